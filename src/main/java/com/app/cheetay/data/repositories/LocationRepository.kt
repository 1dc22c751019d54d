/*
 * Stores a "lat,lng" string and parses it into coordinates each time they are read. It checks
 * location service, GPS and permission state through the system LocationManager and
 * EasyPermissions, asks for location permissions from a fragment or activity, and tests whether a
 * point lies within a radius of a center. A shared instance is created by init and returned by
 * getInstance. The latLng field is the only mutable state; latitude, longitude and their formatted
 * variants read it on every access.
 */
package com.app.cheetay.data.repositories

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import com.app.cheetay.R
import com.app.cheetay.v2.utils.FormatterUtils
import com.google.android.gms.maps.model.LatLng
import pub.devrel.easypermissions.EasyPermissions

class LocationRepository(private val context: Context) {

    /**
     * Expected form is "lat,lng"; when null, every coordinate getter returns null.
     */
    var latLng: String? = null

    val latitude: Double?
        get() = latLng?.split(",")?.firstOrNull()?.toDoubleOrNull()

    val longitude: Double?
        get() = latLng?.split(",")?.lastOrNull()?.toDoubleOrNull()

    companion object {

        private var instance: LocationRepository? = null

        fun init(context: Context) {
            instance = LocationRepository(context)
        }

        fun getInstance(): LocationRepository {
            // Throws until init has been called.
            return instance ?: throw IllegalStateException("Location repository must be initialized on app start")
        }

        // Request code used by the fragment overload and as the activity overload's default, so
        // permission results can be matched to this request.
        internal var LOC_PERMISSION = 101

        // EasyPermissions.hasPermissions needs every entry granted, so location counts as
        // permitted only when both fine and coarse are held.
        internal var perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun isLocationServiceEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    fun isGPSEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks only the GPS provider, so this can be false while network-based location is on
        // and isLocationServiceEnabled is true.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isLocationPermissionGranted(): Boolean {
        return EasyPermissions.hasPermissions(context, *perms)
    }

    /**
     * True only when location services are on and both the fine- and coarse-location permissions are granted.
     */
    fun isLocationEnabled(): Boolean {
        return isLocationServiceEnabled() && isLocationPermissionGranted()
    }

    fun requestLocationPermission(host: Fragment) {
        // The rationale text comes from string resources, and the request code is always
        // LOC_PERMISSION here.
        EasyPermissions.requestPermissions(
            host, host.getString(R.string.location_permissions_rationale),
            LOC_PERMISSION, *perms)
    }

    fun requestLocationPermission(host: Activity, requestCode: Int = LOC_PERMISSION) {
        EasyPermissions.requestPermissions(
            host,
            host.getString(R.string.location_permissions_rationale),
            requestCode,
            *perms
        )
    }

    /**
     * Distance is in meters and the comparison is strict: with radius 500.0, a distance of 499.9
     * is inside, while exactly 500.0 is outside.
     */
    fun isUserInsideArea(centerLatLng: LatLng, userLatLng: LatLng, radius: Double): Boolean {
        val results = FloatArray(1)

        Location.distanceBetween(
            centerLatLng.latitude,
            centerLatLng.longitude,
            userLatLng.latitude,
            userLatLng.longitude,
            results)
//      Distance in meters
        return radius > results[0]
    }

    val formattedLatitude: Double?
        get() = latitude?.let { FormatterUtils.formatLatLong(it).toDouble() }

    val formattedLongitude: Double?
        get() = longitude?.let { FormatterUtils.formatLatLong(it).toDouble() }

}
