/*
 * Lets the user choose an exact point inside a circular area on a Google Map and saves it as an
 * address. onViewCreated reads the circle's center and radius from the view model's addressBody.
 * It seeds currentLat/currentLong from the current address, or from a background geocode of the
 * address text, when that point falls inside the circle, then requests the map. onMapReady sets up
 * padding and the my-location button, and setMapData draws the circle and treats the camera target
 * as the pin, easing the camera back when it drifts outside. currentLat/currentLong are the shared
 * state, with 0.0 meaning no pin, and the add button reads them to add, update or store the
 * address locally.
 */
package com.app.cheetay.v2.ui.address

import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.os.HandlerCompat
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.AddressesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentConfirmPinLocationBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.ui.address.viewmodels.AddressesViewModel
import com.app.cheetay.v2.utils.NavigationUtils
import com.app.cheetay.v2.utils.PermissionUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ln

/**
 * Lets the user pin an exact location on a map inside the circle of the selected area.
 * Use the [FragmentConfirmPinLocation.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentConfirmPinLocation : AppSupportFragment(), OnMapReadyCallback {

    /**
     * Created through the activity's view-model factory with the activity passed as the second
     * argument; the first access throws IllegalStateException if the fragment is not attached.
     */
    private val viewModel: AddressesViewModel by lazy {
        getViewModel(
            activity?.getViewModelFactory()
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached"),
            activity ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached"),
            AddressesViewModel::class.java
        )
    }

    private lateinit var mBinding: FragmentConfirmPinLocationBinding
    private var myAnim: Animation? = null
    var map: GoogleMap? = null
    /**
     * Pin chosen by the user; a value of 0.0 in either coordinate is treated as no pin by both the
     * add button and setMapData.
     */
    var currentLat = 0.0
    var currentLong = 0.0
    /**
     * Center of the area circle; stays 0.0 when addressBody lacks a Double under the key.
     */
    private var areaLat = 0.0
    private var areaLong = 0.0
    /**
     * Radius in meters, matching both CircleOptions.radius and Location.distanceBetween; 1500 is
     * kept when addressBody has no Double "radius".
     */
    private var radius = 1500.0

    override fun getViewResourceId(): Int {
        return R.layout.fragment_confirm_pin_location
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.showToolbar()
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_confirm_pin_location,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Switched to SUCCESS on the first camera-idle callback in setMapData, so loading covers
        // map setup.
        viewModel.screenState.value = Constants.LOADING_STATE.LOADING

        myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce)
        val supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        (viewModel.addressBody["radius"] as? Double)?.let {
            // Only Double values are applied; other types, such as the BigDecimal the add button
            // writes for latitude and longitude, leave the defaults.
            radius = it
        }

        (viewModel.addressBody["latitude"] as? Double)?.let {
            areaLat = it
        }

        (viewModel.addressBody["longitude"] as? Double)?.let {
            areaLong = it
        }

        // A saved point outside the circle is ignored, so the camera then starts at the circle
        // center.
        viewModel.currentAddress.value?.let {
            if (isMarkerInsideCircle(
                    LatLng(areaLat, areaLong),
                    LatLng(it.latitude, it.longitude),
                    radius
                )
            ) {
                currentLat = it.latitude
                currentLong = it.longitude
            }
        }

        // Runs after the current-address check, so a geocoded point inside the circle overrides
        // it, unless the user has moved the pin meanwhile. Points outside the circle are ignored,
        // leaving the location unset.
        val addressStr = viewModel.userAddressStr.value ?: ""
        val startLat = currentLat
        val startLong = currentLong
        // Geocoder does a blocking lookup, so it runs on its own thread; view.post brings the
        // result back to the main thread, where currentLat and the map are also changed by camera
        // callbacks.
        Thread {
            val reverseGeoCode = getLocationFromAddress(addressStr)
            view.post {
                reverseGeoCode?.let {
                    if (currentLat == startLat && currentLong == startLong && isMarkerInsideCircle(
                            LatLng(areaLat, areaLong),
                            reverseGeoCode,
                            radius
                        )
                    ) {
                        currentLat = reverseGeoCode.latitude
                        currentLong = reverseGeoCode.longitude
                        // If the map is not ready yet, only the coordinates change, and setMapData
                        // later moves the camera to them.
                        map?.moveCamera(CameraUpdateFactory.newLatLng(reverseGeoCode))
                    }
                }
            }
        }.start()


        supportMapFragment.getMapAsync(this)
        mBinding.btnAddAddress.setOnClickListener {
            if (currentLat != 0.0 && currentLong != 0.0) {

                if (isMarkerInsideCircle(
                        LatLng(areaLat, areaLong),
                        LatLng(currentLat, currentLong),
                        radius
                    )
                ) {
                    // The radius is dropped so it is not sent with the address, and coordinates
                    // are rounded half-even to 8 decimals, e.g. 74.35874321987 becomes
                    // 74.35874322.
                    viewModel.addressBody.remove("radius")
                    viewModel.addressBody["latitude"] =
                        BigDecimal(currentLat).setScale(8, RoundingMode.HALF_EVEN)
                    viewModel.addressBody["longitude"] =
                        BigDecimal(currentLong).setScale(8, RoundingMode.HALF_EVEN)
                    if (SessionRepository.getInstance().isUserLoggedIn()) {
                        // Ids 0, -1 and -2 are handled as an address not yet saved on the server
                        // and are added; any other id updates that address. If currentAddress is
                        // null, every comparison fails and the let sends nothing.
                        if (viewModel.currentAddress.value?.id == 0 ||
                            viewModel.currentAddress.value?.id == -1 ||
                            viewModel.currentAddress.value?.id == -2
                        )
                            viewModel.addAddress(viewModel.addressBody)
                        else {
                            viewModel.currentAddress.value?.let {
                                viewModel.updateAddress(it.id, viewModel.addressBody)
                            }
                        }
                    } else {
                        // Signed-out path: the pin is written into currentArea and the local
                        // address is stored in the repository instead of being sent to the server.
                        viewModel.currentArea.latitude = currentLat
                        viewModel.currentArea.longitude = currentLong
                        AddressesRepository.getInstance().addUserAddress(
                            viewModel.localAddress,
                            true
                        )
                        // With addressId 0 the local address becomes current and the dashboard
                        // opens; otherwise it becomes current only when the area id is nonzero and
                        // addressId is -2, and the addresses page is shown.
                        if (UserRepository.getInstance().addressId == 0) {
                            UserRepository.getInstance().setCurrentAddress(viewModel.localAddress)
                            NavigationUtils.getInstance().startDashboardActivity(contextOrThrow)
                        } else {
                            if (viewModel.currentArea.id != 0 && UserRepository.getInstance().addressId == -2)
                                UserRepository.getInstance().setCurrentAddress(viewModel.localAddress)
                            viewModel.navigateToAddressesPage()
                        }
                    }
                } else {
                    Toast.makeText(
                        contextOrThrow,
                        "Please select your location inside circle",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    contextOrThrow,
                    "Please select your exact location",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Asks for up to 5 matches and uses the first; returns null when the fragment is detached, the
     * list is null or empty, or the lookup throws IOException. Runs off the main thread from
     * onViewCreated.
     */
    private fun getLocationFromAddress(strAddress: String): LatLng? {
        val coder = Geocoder(context ?: return null)
        val address: MutableList<Address>?
        var p1: LatLng? = null
        try {
            address = coder.getFromLocationName(strAddress, 5)
            if (address == null) {
                return null
            }
            if (address.isNotEmpty()) {
                val location = address[0]
                p1 = LatLng(
                    location.latitude,
                    location.longitude
                )
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return p1
    }

    /**
     * setMapData runs even when googleMap is null; its map calls are then skipped by the safe
     * calls, so no circle or listeners are installed.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        this.map = googleMap
        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        val permissionGranted = PermissionUtils.hasLocationPermission(requireContext())

        // isMyLocationEnabled requires location permission, so the padding and my-location setup
        // are gated on it.
        if (permissionGranted) {
            val typedValue = TypedValue()
            if (requireActivity().theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    typedValue, true
                )
            ) {
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics
                )

                // Top padding by the action bar height moves the map's controls and camera center
                // below the toolbar area.
                googleMap?.setPadding(0, actionBarHeight, 0, 0)
            }
            this.map?.isMyLocationEnabled = true

            val lat = viewModel.locationRepo.latitude ?: 0.0
            val lng = viewModel.locationRepo.longitude ?: 0.0

            // The my-location button is shown only when the last known device location lies inside
            // the circle; a missing fix counts as 0.0, 0.0.
            this.map?.uiSettings?.isMyLocationButtonEnabled =
                isMarkerInsideCircle(LatLng(areaLat, areaLong), LatLng(lat, lng), radius)
        }
        setMapData(areaLat, areaLong, radius)
    }

    private fun setMapData(latitude: Double, longitude: Double, radius: Double) {
        val latLng = LatLng(latitude, longitude)
        var lastLoc = latLng

        val circleOptions = CircleOptions()
            .center(latLng)
            .radius(radius)
            .strokeWidth(3f)
            .strokeColor(Color.WHITE)
            .fillColor(Color.parseColor("#B3FFFFFF"))
            .clickable(true)

        val dynamicCircle = map?.addCircle(circleOptions)

        map?.setOnCircleClickListener {
            dynamicCircle?.strokeColor = dynamicCircle?.strokeColor ?: 0xFFFFFF
        }

        // Ensures the loading state is cleared only once, on the first idle.
        var isShown = true

        // Starts at the seeded pin if there is one, otherwise at the circle center.
        map?.moveCamera(
            CameraUpdateFactory.newLatLng(
                if (currentLat != 0.0 && currentLong != 0.0) LatLng(currentLat, currentLong)
                else circleOptions.center
            )
        )
        map?.animateCamera(CameraUpdateFactory.zoomTo(getZoomLevel(dynamicCircle).toFloat()), 1000, null)

        // Keeps zoom and rotate gestures from panning, so a zoom leaves the target, and therefore
        // the pin, where it was.
        map?.uiSettings?.isScrollGesturesEnabledDuringRotateOrZoom = false

        map?.uiSettings?.isTiltGesturesEnabled = false

        // Taken when each camera move starts and compared at idle: equal zoom means a pan, which
        // commits the pin; a zoom-only change does not.
        var lastZoom = map?.cameraPosition?.zoom

        map?.setOnCameraMoveStartedListener {
            lastZoom = map?.cameraPosition?.zoom
        }

        map?.setOnCameraMoveCanceledListener {
            lastZoom = map?.cameraPosition?.zoom
        }

        map?.setOnCameraIdleListener {
            // The camera target is the pin position; the screen marker stays centered over it.
            val target = map?.cameraPosition?.target
            if (isShown) {
                viewModel.screenState.value = Constants.LOADING_STATE.SUCCESS
                isShown = false
            }

            target?.let {
                val zoom = map?.cameraPosition?.zoom ?: 0f
                if (isMarkerInsideCircle(latLng, target, radius)) {
                    // lastLoc starts at the circle center and follows every idle target inside the
                    // circle, giving the snap-back destination.
                    lastLoc = target
                    if (lastZoom == zoom) {
                        currentLat = target.latitude
                        currentLong = target.longitude
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLng(
                                LatLng(
                                    target.latitude,
                                    target.longitude
                                )
                            )
                        )
                    }
                } else {
                    // Outside the circle the pin is not committed; after 300 ms the camera
                    // animates back to lastLoc over 500 ms, whose own idle then commits that point
                    // if the zoom is unchanged.
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(target, zoom),
                        1000,
                        null
                    )
                    // Move back to the last position that was inside the circle
                    HandlerCompat.postDelayed(Handler(), {
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(lastLoc, zoom),
                            500,
                            null
                        )
                    }, null, 300)
                }
            }
        }
    }

    /**
     * Moves the marker linearly from its current position to toPosition over 300 ms, reposting
     * every 16 ms; at elapsed 150 ms t is 0.5, giving the midpoint. When t reaches 1 it hides the
     * marker if hideMarker is set. Throws NullPointerException if the map is not ready.
     */
    private fun animateMarker(marker: Marker, toPosition: LatLng, hideMarker: Boolean) {
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        val proj = map?.projection ?: throw NullPointerException()
        val startPoint = proj.toScreenLocation(marker.position)
        // The start point is converted to screen coordinates and back through the same projection
        // before interpolation.
        val startLatLng = proj.fromScreenLocation(startPoint)
        val duration: Long = 300

        val interpolator = LinearInterpolator()

        handler.post(object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - start
                val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                val lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude
                val lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude
                marker.position = LatLng(lat, lng)
                if (t < 1.0) {
                    // Post again 16ms later
                    handler.postDelayed(this, 16)
                } else {
                    marker.isVisible = !hideMarker
                }
            }
        })
    }

    internal fun isMarkerInsideCircle(
        centerLatLng: LatLng, draggedLatLng: LatLng,
        radius: Double
    ): Boolean {
        val results = FloatArray(1)
        Location.distanceBetween(
            centerLatLng.latitude, centerLatLng.longitude, draggedLatLng.latitude,
            draggedLatLng.longitude, results
        )
        // results[0] holds the distance in meters, and the comparison is strict, so a point
        // exactly on the edge counts as outside; with radius 1500, a distance of 1499.6 is inside.
        return radius > results[0]
    }

    // Picks a zoom level that fits the circle on screen, 15 when there is no circle
    fun getZoomLevel(circle: Circle?): Int {
        var zoomLevel = 15
        circle?.let {
            // The radius is padded by half so that the whole circle plus some margin fits on
            // screen.
            val radius = it.radius + it.radius / 2
            val scale = radius / 500
            // Each zoom step halves the scale, so the level is 18 minus log2 of the padded radius
            // over 500. For radius 1500: 2250 / 500 = 4.5, log2 of 4.5 is about 2.17, and 15.83
            // truncates to 15. For radius 500 the result is 17.
            zoomLevel = (18 - ln(scale) / ln(2.0)).toInt()
        }
        return zoomLevel
    }

    companion object {
        fun newInstance() =
            FragmentConfirmPinLocation()
    }
}
