/*
 * Screen shown before adding an address, offering two paths: the enable button asks for location
 * permission through the location repository, and the not-now button goes straight to the
 * add-address page with an empty Address. Once permission is granted, the host activity either
 * reads the user's location or asks for GPS to be turned on.
 */
package com.app.cheetay.v2.ui.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.communication.models.Address
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.LocationRepository
import com.app.cheetay.databinding.FragmentEnableLocationBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.ui.address.viewmodels.AddressesViewModel

/**
 * Asks the user to grant location access before adding an address.
 */
class FragmentLocationPermissionRequired : AppSupportFragment() {

    companion object {
        fun newInstance() = FragmentLocationPermissionRequired()
    }

    // Shared with the hosting activity
    private val viewModel: AddressesViewModel by lazy {
        // Built on first use from the activity's factory, so it is the same instance the activity
        // holds; touching it before the fragment is attached throws.
        val activity = activity
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        activity.getViewModelFactory().getViewModel(activity, AddressesViewModel::class.java)
    }

    private val locationRepository = LocationRepository.getInstance()

    private lateinit var mBinding: FragmentEnableLocationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation, so the toolbar is already hidden when this screen's view is
        // built.
        viewModel.showToolbar(false)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_enable_location, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set Screen State to SUCCESS for this fragment
        viewModel.screenState.postValue(Constants.LOADING_STATE.SUCCESS)

        mBinding.enable.setOnClickListener {
            // Passing the fragment lets the permission result come back to onPermissionsGranted
            // below.
            locationRepository.requestLocationPermission(this)
        }

        mBinding.notNow.setOnClickListener {
            viewModel.navigateToAddAddressPage(Address())
        }
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_enable_location
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        // The host must be ActivityUserAddress or the cast throws; with GPS off the location
        // cannot be read yet, so the user is first asked to turn it on.
        if (locationRepository.isGPSEnabled()) {
            (activity as ActivityUserAddress).getUserLocationAddAddress()
        } else {
            (activity as ActivityUserAddress).turnGPSOn()
        }
    }
}
