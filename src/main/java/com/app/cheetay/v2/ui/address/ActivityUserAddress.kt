/*
 * Routes the user to the right address screen when the activity opens, then reacts to the results.
 * onCreate copies the intent extras into the view model, may ask for GPS, installs the observers
 * and calls setupViews. setupViews chooses, from login state, the saved preference address and
 * location permission, whether to load saved addresses, look up the device location or show the
 * location page. Results come back through the view model's LiveData, which set the current
 * address and open the dashboard, or swap fragments into R.id.content. The location lookup binds
 * LocationUpdatesService and reads coordinates five seconds later; onDestroy cancels that pending
 * lookup and unbinds.
 */
package com.app.cheetay.v2.ui.address

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.os.HandlerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.analytics.TraceableScreen
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.communication.models.Address
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.data.repositories.AddressesRepository
import com.app.cheetay.data.repositories.LocationRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.ActivityUserAddressBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.replaceFragmentInActivity
import com.app.cheetay.services.LocationUpdatesService
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.address.DeliveryArea
import com.app.cheetay.v2.ui.address.viewmodels.AddressesViewModel
import com.app.cheetay.v2.utils.NavigationUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

import pub.devrel.easypermissions.EasyPermissions

class ActivityUserAddress : AppSupportActivity(), EasyPermissions.PermissionCallbacks,
    TraceableScreen {
    /**
     * Created on first access; that first access happens in onCreate, after super.onCreate has
     * run.
     */
    private val viewModel by lazy {
        getViewModel(
            getViewModelFactory(this),
            this,
            AddressesViewModel::class.java
        )
    }
    private val locationRepository = LocationRepository.getInstance()
    /**
     * Passed to startResolutionForResult in turnGPSOn and matched in onActivityResult to tell the
     * GPS dialog's result apart.
     */
    private val REQUEST_CHECK_SETTINGS = 214

    private lateinit var mBinding: ActivityUserAddressBinding

    /**
     * Assigned only in onServiceConnected; reading it before the first connection throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationUpdatesService: LocationUpdatesService
    /**
     * Follows the connection callbacks; getUserLocationAddAddress reads it to choose between a
     * first bind and a rebind.
     */
    var isServiceConnected = false
    /**
     * Set as soon as a bind is requested, before any connection arrives; onDestroy unbinds only
     * when it is true.
     */
    private var isServiceBound = false
    /**
     * The no-argument Handler uses the looper of the creating thread, here the main thread, so the
     * delayed lookup may set LiveData values directly.
     */
    private val lookupHandler = Handler()

    private val locationServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as LocationUpdatesService.LocalBinder
            locationUpdatesService = binder.service
            locationUpdatesService.subscribeToLocationUpdates()
            isServiceConnected = true
        }

        // Android calls this when a bound service's connection is lost, such as when its process
        // dies; unbindService does not trigger it.
        override fun onServiceDisconnected(name: ComponentName) {
            locationUpdatesService.unSubscribeFromLocationService()
            isServiceConnected = false
        }
    }

    override fun getScreenName() = "AddressBook"

    override fun getScreenNameOverride(): String? = null

    /**
     * LOC_SIGNUP_PERMISSION is matched in the EasyPermissions callbacks; LOC_SERVICE_PERMISSION is
     * matched in onActivityResult.
     */
    companion object {
        internal var LOC_SIGNUP_PERMISSION = 110
        internal var LOC_SERVICE_PERMISSION = 112
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_user_address) as ActivityUserAddressBinding
        setUpToolBar(mBinding.topToolbar)

        // Missing extras default to false, and a missing source page to an empty string.
        viewModel.firstFlow = intent.getBooleanExtra("FIRST_FLOW", false)
        viewModel.cartFlow = intent.getBooleanExtra("CART_ADDRESS_FLOW", false)
        viewModel.sourcePage = intent.getStringExtra("SOURCE_ADDRESS_FLOW") ?: ""

        viewModel.screenState.value = Constants.LOADING_STATE.LOADING
        // The GPS prompt is skipped only for a first-flow user who is logged in. For example,
        // firstFlow true and logged out, with permission granted and GPS off, shows the prompt. It
        // also needs permission granted and GPS off. Its result reaches onActivityResult, which
        // reruns setupViews on RESULT_OK.
        if ((!viewModel.firstFlow || !SessionRepository.getInstance().isUserLoggedIn())
            && locationRepository.isLocationPermissionGranted() && !locationRepository.isGPSEnabled()
        )
            turnGPSOn()

        // Observers are installed before setupViews so they are in place when the routing starts
        // its requests.
        setupObserver()
        setupViews()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs from onCreate, from the retry button and from onActivityResult, so it can run more than
     * once. A logged-in user always gets a saved-address fetch or the location page. A logged-out
     * user with a saved preference address gets either an empty address list or goes straight to
     * the dashboard. A logged-out user without one gets a location lookup or the location page.
     */
    private fun setupViews() {
        if (SessionRepository.getInstance().isUserLoggedIn()) {
            if (viewModel.firstFlow) {
                if (locationRepository.isLocationPermissionGranted())
                    viewModel.fetchMyAddress(true)
                else
                    viewModel.navigateToLocationEnablePage()
            } else
                viewModel.fetchMyAddress(false)
        } else {
            // A preference address id of 0 is treated as no saved address.
            if (PreferenceUtils.getAddress(applicationContext).id != 0) {
                // When the repository's addressId is -1 or -2, the saved address is not reused and
                // an empty list is shown.
                if (UserRepository.getInstance().addressId == -1
                    || UserRepository.getInstance().addressId == -2
                ) viewModel.setUserAddresses(arrayListOf())
                else {
                    UserRepository.getInstance()
                        .setCurrentAddress(PreferenceUtils.getAddress(applicationContext))
                    NavigationUtils.getInstance().callDashboardActivity(applicationContext)
                }
            } else {
                if (locationRepository.isLocationPermissionGranted())
                    getUserLocationAddAddress()
                else
                    viewModel.navigateToLocationEnablePage()
            }
        }
    }

    /**
     * Asks for high-accuracy location settings and handles only failure. RESOLUTION_REQUIRED opens
     * the system dialog. Every other status code is ignored, and so is success.
     */
    fun turnGPSOn() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        result.addOnFailureListener(OnFailureListener { e ->
            val statusCode = (e as ApiException).statusCode
            if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try { // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    val rae = e as ResolvableApiException
                    rae.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                } catch (sie: IntentSender.SendIntentException) {
                    sie.printStackTrace()
                }
            }
        })
    }

    /**
     * Forwarding to EasyPermissions is what turns the raw result into the onPermissionsGranted and
     * onPermissionsDenied calls below.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For LOC_SERVICE_PERMISSION the result code is not checked; only whether location is now
        // enabled decides. For REQUEST_CHECK_SETTINGS, RESULT_OK is needed.
        if (requestCode == LOC_SERVICE_PERMISSION && locationRepository.isLocationEnabled()) {
            setupViews()
        } else if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK)
            setupViews()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A denied signup permission still loads the saved addresses, passing true as on the
        // first-flow path.
        if (requestCode == LOC_SIGNUP_PERMISSION)
            viewModel.fetchMyAddress(true)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == LOC_SIGNUP_PERMISSION)
            getUserLocationAddAddress()
    }

    /**
     * With a connected service and a known latLng, the lookup runs at once. Otherwise the service
     * is bound, or rebound when connected but without a fix. The lookup is then posted 5000 ms
     * later. Each call on the delayed path posts another lookup, and pending ones are cleared only
     * in onDestroy. Example: first call with no service binds it, and five seconds later
     * getNearbyAddress reads whatever coordinates the repository then has.
     */
    fun getUserLocationAddAddress() {
        viewModel.screenState.value = Constants.LOADING_STATE.LOADING
        if (isServiceConnected && locationRepository.latLng != null)
            getNearbyAddress()
        else {
            if (!isServiceConnected)
                LocationUpdatesService.startLocationService(this, locationServiceConnection)
            else if (isServiceConnected && locationRepository.latLng == null) {
                unbindService(locationServiceConnection)
                LocationUpdatesService.startLocationService(this, locationServiceConnection)
            }
            isServiceBound = true
            // Give the location service time to deliver a location before looking it up
            HandlerCompat.postDelayed(lookupHandler, Runnable {
                getNearbyAddress()
            }, null, 5000)
        }
    }

    /**
     * Clears the loading state first. If both formatted coordinates exist, delivery areas are
     * fetched and the answer arrives through silentNearbyAreas. Otherwise the toast is shown only
     * when the current page is already the check-location page, and the location page is requested
     * in every case.
     */
    private fun getNearbyAddress() {
        viewModel.screenState.value = Constants.LOADING_STATE.SUCCESS
        val formattedLatitude = locationRepository.formattedLatitude
        val formattedLongitude = locationRepository.formattedLongitude
        if (formattedLatitude != null && formattedLongitude != null)
            viewModel.fetchDeliveryAreas(formattedLatitude, formattedLongitude, true)
        else {
            if (viewModel.currentPage == "NAVIGATE_TO_CHECK_LOCATION_PAGE") {
                Toast.makeText(
                    applicationContext,
                    "Unable to get your location please add address manually by click on not now",
                    Toast.LENGTH_SHORT
                ).show()
            }
            viewModel.navigateToLocationEnablePage()
        }
    }

    /**
     * Removing the callbacks keeps a pending five-second lookup from running against a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        lookupHandler.removeCallbacksAndMessages(null)
        // Unbinding a connection that is not bound throws IllegalArgumentException, so unbind only
        // when the flag says a bind was requested.
        if (isServiceBound) {
            unbindService(locationServiceConnection)
            isServiceBound = false
        }
    }

    private fun setupObserver() {
        // Binds the status view to screenState; its retry button reruns the routing in setupViews.
        mBinding.screenInfo.init(this, viewModel.screenState,
            View.OnClickListener { v ->
                when (v.id) {
                    // Retry reruns the whole routing in setupViews.
                    R.id.btn_retry -> setupViews()
                }
            })

        viewModel.errorMessage.observe(this, EventObserver { message ->
            val dialog = AlertMessageDialog.newInstance(
                null,
                message,
                getString(R.string.ok)
            )
            dialog.showDialog(supportFragmentManager)
        })

        // A non-empty list acts only in the first flow: its first entry becomes the current
        // address and is added to the repository before the dashboard opens. In other flows a
        // non-empty list does nothing here. A null or empty list leads to a location lookup if
        // permission is granted, else to the location page, in any flow.
        viewModel.silentUserAddress.observe(this, object : Observer<List<Address>?> {
            override fun onChanged(value: List<Address>?) {
                if (value != null && value.isNotEmpty()) {
                    if (viewModel.firstFlow) {
                        UserRepository.getInstance().setCurrentAddress(value.first())
                        AddressesRepository.getInstance().addUserAddress(value.first())

                        NavigationUtils.getInstance().callDashboardActivity(applicationContext)
                    }
                } else {
                    if (locationRepository.isLocationPermissionGranted())
                        getUserLocationAddAddress()
                    else
                        viewModel.navigateToLocationEnablePage()
                }
            }
        })

        // Null is ignored. An empty list shows a toast and an empty address list. Otherwise the
        // first area's id builds a nearby address. It is used only if its id is -1 and no
        // preference address is saved, meaning id 0. Example: areas [id 7] give an address with id
        // -1 and the preference id is 0, so it becomes current and the dashboard opens. Any other
        // combination shows the location page.
        viewModel.silentNearbyAreas.observe(this, object : Observer<List<DeliveryArea>?> {
            override fun onChanged(value: List<DeliveryArea>?) {
                if (value == null)
                    return
                else if (value.size == 0) {
                    Toast.makeText(
                        applicationContext,
                        "No Area Found on your Current Location, Please Add Address Manually!",
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.setUserAddresses(arrayListOf())
                } else {
                    val nearbyAddress = viewModel.getNearbyAddress(value.first().id, true)
                    if (nearbyAddress.id == -1 && PreferenceUtils.getAddress(applicationContext).id == 0) {
                        UserRepository.getInstance().setCurrentAddress(nearbyAddress)
                        NavigationUtils.getInstance().callDashboardActivity(applicationContext)
                    } else
                        viewModel.navigateToLocationEnablePage()
                }

            }
        })

        // Maps each page key to a fragment placed in R.id.content; unknown keys are ignored.
        viewModel.navigate.observe(this, EventObserver { page ->
            when (page) {
                "NAVIGATE_TO_CHECK_LOCATION_PAGE" -> {
                    replaceFragmentInActivity(
                        this@ActivityUserAddress,
                        FragmentLocationPermissionRequired.newInstance(),
                        R.id.content
                    )
                }

                "NAVIGATE_TO_SAVED_ADDRESS_PAGE" -> {
                    // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears every back
                    // stack entry, so the saved-address list starts from an empty stack.
                    supportFragmentManager.popBackStackImmediate(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    replaceFragmentInActivity(
                        this@ActivityUserAddress,
                        FragmentAddresses.newInstance(),
                        R.id.content
                    )
                }

                "NAVIGATE_TO_ADD_ADDRESS_PAGE" -> {
                    val fragment = AddAddressDetailFragment.newInstance()
                    replaceFragmentInActivity(
                        this@ActivityUserAddress, fragment, R.id.content, fragment.name
                    )
                }

                "NAVIGATE_TO_SET_LOCATION_PAGE" -> {
                    val fragment = FragmentConfirmPinLocation.newInstance()
                    replaceFragmentInActivity(
                        this@ActivityUserAddress, fragment, R.id.content, fragment.name
                    )
                }
            }
        })

        // firstFlow is checked before cartFlow, so with both set the dashboard path wins. The cart
        // path saves the address and finishes, returning to the caller. The plain path only logs
        // the city, area and label, then reloads the address list.
        viewModel.addAddress.observe(this, object : Observer<Address?> {
            override fun onChanged(value: Address?) {
                if (value != null) {
                    if (viewModel.firstFlow) {
                        UserRepository.getInstance().setCurrentAddress(value)
                        EventsManager.getInstance().addNewAddress(viewModel.sourcePage)
                        AddressesRepository.getInstance().addUserAddress(value)

                        NavigationUtils.getInstance().callDashboardActivity(applicationContext)
                    } else if (viewModel.cartFlow) {
                        UserRepository.getInstance().setCurrentAddress(value)
                        EventsManager.getInstance().addNewAddress(viewModel.sourcePage)
                        AddressesRepository.getInstance().addUserAddress(value)
                        finish()
                    } else {
                        EventsManager.getInstance().addNewAddress(
                            viewModel.sourcePage, value.cityName,
                            value.areaName, value.label
                        )
                        viewModel.fetchMyAddress()
                    }
                }
            }
        })

        // Both null and false hide the toolbar with GONE, removing its space from the layout.
        viewModel.showToolbar.observe(this,
            object : Observer<Boolean?> {
                override fun onChanged(value: Boolean?) {
                    mBinding.topToolbar.root.visibility =
                        if (value == true) View.VISIBLE else View.GONE
                }
            })
    }
}
