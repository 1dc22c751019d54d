/*
 * A bound service that, once a client binds and calls subscribeToLocationUpdates, checks the
 * device location settings and then streams a cached fix followed by fresh high-accuracy fixes.
 * Each fix is written as a "lat,lng" string into the shared LocationRepository. Clients connect
 * through startLocationService, which binds only when location permission is held, and
 * BIND_AUTO_CREATE creates the service on demand. The binder hands back the service instance, so
 * the client calls subscribe and unsubscribe on it directly. Each subscribe disposes the previous
 * chain, so one stream is live at a time.
 */
package com.app.cheetay.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.app.cheetay.data.repositories.LocationRepository
import com.app.cheetay.v2.utils.PermissionUtils
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider
import pl.charmas.android.reactivelocation2.ReactiveLocationProviderConfiguration
import timber.log.Timber

class LocationUpdatesService : Service() {

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so it is a process-wide flag for whether an
         * instance currently exists.
         */
        var isServiceStarted = false

        fun startLocationService(context: Context, locationServiceConnection: ServiceConnection) {

            // Without permission nothing is bound, and the connection's callbacks never fire.
            if (PermissionUtils.hasLocationPermission(context)) {
                val serviceIntent = Intent(context, LocationUpdatesService::class.java)
                context.bindService(
                    serviceIntent,
                    locationServiceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        }
    }

    private val binder = LocalBinder()

    /**
     * Holds the one active settings-then-location chain; it is replaced on each subscribe and
     * disposed on unsubscribe.
     */
    private var locationUpdatesDisposable: Disposable? = null
    private val locationRepository = LocationRepository.getInstance()

    override fun onCreate() {
        super.onCreate()
        isServiceStarted = true
    }


    override fun onDestroy() {
        super.onDestroy()
        isServiceStarted = false
    }


    fun subscribeToLocationUpdates() {
        val locationProvider = ReactiveLocationProvider(
            applicationContext,
            ReactiveLocationProviderConfiguration.builder()
                .setRetryOnConnectionSuspended(true)
                .build()
        )
        // setNumUpdates(2) ends the update stream after two fixes, so the chain finishes by itself
        // instead of running until it is disposed.
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(2)
            .setFastestInterval(5000L)

        // Disposing first stops repeated subscribe calls from stacking parallel location streams.
        locationUpdatesDisposable?.dispose()

        locationUpdatesDisposable = locationProvider?.checkLocationSettings(
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build()
        )
            ?.flatMap(Function { locationSettingsResult ->
                if (!PermissionUtils.hasLocationPermission(this@LocationUpdatesService)) {
                    // Permission can be revoked after binding, and throwing inside flatMap sends
                    // the error to the subscriber's error handler, where it is logged.
                    throw SecurityException("No Location Permission")
                }
                // startWith emits the last known location first, so a cached fix, when one exists,
                // reaches the repository before the fresh ones.
                locationProvider.getUpdatedLocation(locationRequest)
                    .startWith(locationProvider.lastKnownLocation)
            })
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map { location -> location }
            ?.subscribe({ location ->
                location?.let {
                    // For example, latitude 24.86 and longitude 67.01 are stored as "24.86,67.01".
                    locationRepository.latLng = "${location.latitude},${location.longitude}"
                }

            }, { throwable ->
                Timber.e(throwable)
            })


    }

    fun unSubscribeFromLocationService() {
        locationUpdatesDisposable?.dispose()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }


    inner class LocalBinder : Binder() {
        // Return this instance of LocationUpdatesService so clients can call public methods
        val service: LocationUpdatesService
            get() = this@LocationUpdatesService
    }
}
