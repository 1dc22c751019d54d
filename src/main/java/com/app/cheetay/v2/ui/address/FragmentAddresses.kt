/*
 * Lists the user's addresses, lets them pick, edit, delete or add one, or use the device location,
 * and stores the pick as the current address. The view model belongs to the host activity, so the
 * selection, address list and nearby-area state are shared with other screens of that activity.
 * setupListeners wires three observers. The address list fills the rows, the selected address
 * decides whether nearby delivery areas are fetched, and the areas fill a radio group. The save
 * button then reads that state and finishes the activity, opens the dashboard or opens the
 * add-address page.
 */
package com.app.cheetay.v2.ui.address

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.communication.models.Address
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.LocationRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentAddressesBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.ui.widgets.AppSupportRadioButton
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.communication.MultiPurposeClickListener
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.address.DeliveryArea
import com.app.cheetay.v2.ui.address.viewmodels.AddressesViewModel
import com.app.cheetay.v2.ui.cart.adapters.AddressOptionAdapter
import com.app.cheetay.v2.utils.NavigationUtils

class FragmentAddresses : AppSupportFragment(), MultiPurposeClickListener<Address> {
    private lateinit var binding: FragmentAddressesBinding

    // Shared with the host activity
    private val viewModel: AddressesViewModel by lazy {
        // Throws IllegalStateException when the fragment has no activity. The lazy value is first
        // read in onCreateView through showToolbar, when an activity is present.
        fun <T : ViewModel> initViewModel(fragment: Fragment, clazz: Class<T>): T {
            return fragment.activity?.let { activity ->
                val factory = activity.getViewModelFactory()
                getViewModel(factory, activity, clazz)
            } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        }
        initViewModel(this, AddressesViewModel::class.java)
    }
    /**
     * Built with this fragment as its listener, so row taps, edits and deletes come back to
     * onListItemClick, onUpdateItemClick and onDeleteItemClick below.
     */
    private val addressAdapter = AddressOptionAdapter(this)
    private val locationRepository = LocationRepository.getInstance()

    companion object {
        fun newInstance(): FragmentAddresses = FragmentAddresses()
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.showToolbar()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_addresses, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = viewModel
        setupListeners()
        // In the cart flow with no stored address id (-1), the button reads "next" from the start.
        // The save handler later compares against this text to choose between saving and opening
        // the add-address page.
        if (viewModel.cartFlow && UserRepository.getInstance().addressId == -1) {
            binding.save.text = getString(R.string.label_next)
        }
        binding.save.setOnClickListener {
            // Id -1 marks the current-location row built by currentLocation. Any other id is a
            // real address, which is saved directly in the last branch.
            if (viewModel.selectedAddress.value?.id == -1) {
                if (binding.rgSelectArea.isVisible) {
                    // The checked radio button id is a DeliveryArea id, because the nearbyAreas
                    // observer gives each button its area's id.
                    val selectedAddress = viewModel.getNearbyAddress(binding.rgSelectArea.checkedRadioButtonId)
                    if (selectedAddress.id != -1) {
                        // Only id 0 in the cart flow with no stored address id takes the
                        // repository's current address. apply relabels that same object "Other" in
                        // place before it is sent to the add-address page. Other non -1 ids end in
                        // the toast.
                        if (selectedAddress.id == 0 && viewModel.cartFlow && UserRepository.getInstance().addressId == -1) {
                            val address = UserRepository.getInstance().currentAddress.value?.apply {
                                label = "Other"
                            }
                            address?.also { viewModel.navigateToAddAddressPage(it) }
                        }
                        else {
                            Toast.makeText(contextOrThrow, "Unable to set Current Address, Please Add New Address Manually.", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Chooses by the button's visible text. The "save" label stores the
                        // address and closes. The "next" label, set above or in onListItemClick,
                        // labels it "Other" and opens the add-address page instead.
                        if (binding.save.text.toString() == getString(R.string.save)) {
                            UserRepository.getInstance().setCurrentAddress(selectedAddress)
                            EventsManager.getInstance().selectAddress(
                                selectedAddress.cityName ?: "N/A", selectedAddress.areaName, selectedAddress.label ?: "N/A"
                            )
                            activity?.finish()
                        } else {
                            selectedAddress.label = "Other"
                            viewModel.navigateToAddAddressPage(selectedAddress)
                        }
                    }
                } else {
                    // With the area group hidden, the current-location address itself is stored.
                    // Missing analytics fields are reported as "N/A".
                    val selectedAddress = viewModel.selectedAddress.value
                    EventsManager.getInstance().selectAddress(
                        selectedAddress?.cityName ?: "N/A", selectedAddress?.areaName ?: "N/A", selectedAddress?.label ?: "N/A"
                    )
                    UserRepository.getInstance().setCurrentAddress(selectedAddress)
                    activity?.finish()
                }
            } else {
                val selectedAddress = viewModel.selectedAddress.value
                EventsManager.getInstance().selectAddress(
                    selectedAddress?.cityName ?: "N/A", selectedAddress?.areaName ?: "N/A", selectedAddress?.label ?: "N/A"
                )
                UserRepository.getInstance().setCurrentAddress(selectedAddress)
                // firstFlow goes on to the dashboard instead of returning to the previous screen.
                if (viewModel.firstFlow) {
                    NavigationUtils.getInstance().callDashboardActivity(contextOrThrow)
                } else {
                    activity?.finish()
                }
            }
        }
    }

    private fun setupListeners() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvMyAddresses.layoutManager = layoutManager
        binding.rvMyAddresses.adapter = addressAdapter
        // Rebuilds the whole row list on each emission. The current-location row comes first when
        // location is enabled and its id is not 0. Otherwise, for a logged-in user with no stored
        // address id, the address kept in preferences comes first. The observed addresses follow.
        viewModel.userAddress.observe(viewLifecycleOwner, Observer<List<Address>> {
            val list = arrayListOf<Address>()
            if (locationRepository.isLocationEnabled() && currentLocation.id != 0) {
                list.add(currentLocation)
            } else if (SessionRepository.getInstance().isUserLoggedIn() && UserRepository.getInstance().addressId == -1) {
                val currentAddress: Address = PreferenceUtils.getAddress(contextOrThrow)
                list.add(currentAddress)
            }
            list.addAll(it)
            // Reached only when neither a first row nor any observed address was added. The
            // preference address is shown. For a logged-out user whose stored address has id -1,
            // the locally saved addresses are appended.
            if (list.isEmpty()) {
                list.addAll(arrayListOf(PreferenceUtils.getAddress(contextOrThrow)))
                if (PreferenceUtils.getUserAddresses(contextOrThrow) != null && !SessionRepository.getInstance().isUserLoggedIn() && PreferenceUtils.getAddress(
                        contextOrThrow
                    ).id == -1
                ) {
                    list.addAll(savedAddress)
                }
            } else {
                if (PreferenceUtils.getUserAddresses(contextOrThrow) != null && !SessionRepository.getInstance().isUserLoggedIn() && PreferenceUtils.getUserAddresses(
                        contextOrThrow
                    ) != null
                ) {
                    list.addAll(savedAddress)
                }
                // When the stored address is the current-location one, an empty selection defaults
                // to the current location. An existing current-location selection with location
                // enabled fetches nearby areas.
                if (PreferenceUtils.getAddress(contextOrThrow).id == -1) {
                    if (viewModel.selectedAddress.value == null) {
                        viewModel.setSelectedAddress(currentLocation)
                    } else {
                        val address = viewModel.selectedAddress.value
                        if (address?.id == -1 && locationRepository.isLocationEnabled()) {
                            showNearbyAreas()
                        }
                    }
                }
            }
            addressAdapter.setData(list)
            viewModel.screenState.value = Constants.LOADING_STATE.SUCCESS
        })

        // A null or empty list hides the area group. Otherwise the group is emptied first so a
        // repeated emission does not duplicate buttons.
        viewModel.nearbyAreas.observe(viewLifecycleOwner, Observer<List<DeliveryArea>?> {
            viewModel.screenState.value = Constants.LOADING_STATE.SUCCESS
            if (it == null) {
                binding.groupSelectAreas.visibility = View.GONE
                return@Observer
            } else if (it.isEmpty()) {
                binding.groupSelectAreas.visibility = View.GONE
            } else {
                binding.groupSelectAreas.visibility = View.VISIBLE
                binding.rgSelectArea.removeAllViews()
                for ((index, item) in it.withIndex()) {
                    // Each button is checked before it is added. RadioGroup then unchecks the
                    // earlier checked child, so a later match wins. Example: areas id 5 then id 9
                    // with stored areaId 9 leaves 9 checked. With areaId 5, the first button stays
                    // checked.
                    val radioButton = layoutInflater.inflate(R.layout.item_select_area, binding.rgSelectArea, false) as? AppSupportRadioButton
                    radioButton?.apply {
                        id = item.id
                        text = item.name
                        if (index == 0) {
                            isChecked = true
                            setDrawable("Current_loc")
                        }
                        if (item.id == UserRepository.getInstance().areaId) {
                            isChecked = true
                        }
                    }
                    binding.rgSelectArea.addView(radioButton)
                }
            }
        })

        // A null selection is ignored. A current-location selection with location enabled fetches
        // areas. Any other id hides the group. Id -1 with location off leaves visibility
        // unchanged.
        viewModel.selectedAddress.observe(viewLifecycleOwner, Observer<Address?> {
            it?: return@Observer
            if (it.id == -1 && locationRepository.isLocationEnabled()) {
                showNearbyAreas()
            } else {
                if (it.id != -1) {
                    binding.groupSelectAreas.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Recomputed from preferences on every read. Entries with id -1 are skipped so a stored
     * current-location entry is not listed twice.
     */
    private val savedAddress: ArrayList<Address>
        get() {
            val addresses = arrayListOf<Address>()
            val userAddresses = PreferenceUtils.getUserAddresses(contextOrThrow)
            if (userAddresses != null) {
                for (address in userAddresses) {
                    if (address.id != -1) {
                        addresses.add(address)
                    }
                }
            }
            return addresses
        }

    /**
     * A new object on each read. Device coordinates are used when both are present. Otherwise the
     * repository's current address supplies them, and if either is 0.0 a bare Address() is
     * returned. Example: no device fix and a current address at (24.8, 67.0) gives the -1 row at
     * those coordinates; (0.0, 67.0) gives Address().
     */
    private val currentLocation: Address
        get() {
            val address = Address().apply {
                id = -1
                location = "Use Current Location"
                label = "Current_loc"
                cityName = ""
                areaName = ""
                cityId = 0
            }
            val mLat = locationRepository.latitude
            val mLng = locationRepository.longitude
            if (mLat != null && mLng != null) {
                address.latitude = mLat
                address.longitude = mLng
            } else {
                UserRepository.getInstance().currentAddress.value?.let {
                    address.latitude = it.latitude
                    address.longitude = it.longitude
                }
                if (address.latitude != 0.0 && address.longitude != 0.0) {
                    return address
                }
                return Address()
            }
            return address
        }

    /**
     * Device coordinates take priority. Without them, user repository coordinates are used only
     * when no address id is stored; otherwise nothing is fetched and the area state stays as it
     * was.
     */
    private fun showNearbyAreas() {
        val mLat = locationRepository.formattedLatitude
        val mLng = locationRepository.formattedLongitude
        if (mLat != null && mLng != null) {
            viewModel.fetchDeliveryAreas(mLat, mLng)
        }
        else if (UserRepository.getInstance().addressId == -1) {
            viewModel.fetchDeliveryAreas(UserRepository.getInstance().getLatitude(), UserRepository.getInstance().getLongitude())
        }
    }

    override fun getViewResourceId(): Int = R.layout.fragment_addresses

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.run {
            inflate(R.menu.menu_payment_cards, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add_payment_option item opens the add-address page with an empty Address. The call
        // to super still runs, so the return value comes from the base class.
        if (item.itemId == R.id.add_payment_option) {
            viewModel.navigateToAddAddressPage(Address())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDeleteItemClick(view: View, item: Address, position: Int) {
        // Deletion happens only after the positive button. It is refused while the view model
        // holds exactly one address.
        val dialogFragment = AlertMessageDialog.newInstance(null, getString(R.string.delete_account_address), getString(R.string.yes), getString(R.string.no))
        dialogFragment.showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
            override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    if (viewModel.addresses.size == 1) {
                        Toast.makeText(context, "You need to have at least one address", Toast.LENGTH_SHORT).show()
                    } else {
                        viewModel.performDeleteAddress(item)
                    }
                }
            }
        })
    }

    override fun onUpdateItemClick(view: View, item: Address, position: Int) {
        viewModel.navigateToAddAddressPage(item)
    }

    override fun onListItemClick(view: View, item: Address, position: Int) {
        // Setting the selection also fires the selectedAddress observer above. The branches below
        // fetch areas for the current-location row, using the row's own coordinates when the
        // repository has no latLng, and clear areas for any other row.
        viewModel.setSelectedAddress(item)
        if (item.id == -1 && locationRepository.isLocationEnabled()) {
            if (locationRepository.latLng != null) {
                showNearbyAreas()
            }
            else {
                viewModel.fetchDeliveryAreas(item.latitude, item.longitude)
            }
        } else {
            viewModel.resetNearbyAreas()
        }
        // Update the button text
        if (viewModel.cartFlow) {
            // Keeps the button text, which the save handler reads, in step with the tapped row in
            // the cart flow.
            binding.save.text = getString(if (item.id == -1) R.string.label_next else R.string.save)
        }
        // Notify about data change
        addressAdapter.notifyDataSetChanged()
    }
}
