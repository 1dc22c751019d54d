/*
 * Runs a form for adding or editing a delivery address: the user picks a city from a spinner,
 * types an area into an autocomplete field that asks the view model for matching delivery areas,
 * and then enters a street, a label and instructions. The fields are shared between listeners:
 * selectedCity and selectedArea hold the current picks, currentAddress tells add mode (id 0) from
 * edit mode, and the observable flags re-run checkSaveState on every assignment. onViewCreated
 * wires the listeners, loads currentAddress from the view model, starts the city fetch and then
 * observes results. A successful city load fills the spinner, and in edit mode it triggers an area
 * fetch that preselects the saved area. Save places a request body on the view model and moves on
 * to the pin-location page, while delete first asks for confirmation in a dialog.
 */
package com.app.cheetay.v2.ui.address

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.communication.models.Address
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentAddAddressDetailsBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.ui.adapters.CitiesSpinnerArrayAdapter
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.adapters.AddressSpinnerAdapter
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.address.DeliveryArea
import com.app.cheetay.v2.ui.address.viewmodels.AddressesViewModel
import kotlin.properties.Delegates

class AddAddressDetailFragment : AppSupportFragment() {
    private var cityAdapter: CitiesSpinnerArrayAdapter? = null
    private lateinit var mBinding: FragmentAddAddressDetailsBinding
    /**
     * Resolved lazily on first access, using the host activity and its factory, so it throws
     * IllegalStateException if it is touched before the fragment is attached.
     */
    internal val viewModel: AddressesViewModel by lazy {
        val activity = this.activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(activity.getViewModelFactory(), activity, AddressesViewModel::class.java)
    }
    /**
     * Stays null until setCitiesSpinner runs. After that, an id of 0 is what the checks in this
     * class treat as no valid pick.
     */
    private var selectedCity: DeliveryArea? = null
    /**
     * Cleared to a fresh DeliveryArea whenever the area text is edited, so only a pick from the
     * dropdown or the edit-mode preselection leaves a non-zero id here.
     */
    private var selectedArea: DeliveryArea? = null
    /**
     * Holds only "Home", "Work" or "Other", as mapped from the radio group. The custom text
     * replaces "Other" only at save time.
     */
    private var addressLabel: String = "Home"
    /**
     * Keeps its default until manageSaveOperation copies the view model's address into it. Its id
     * then picks add (0), the special -1 handling, or a normal edit.
     */
    private var currentAddress: Address = Address()
    private var isAreaFilled by Delegates.observable(false) { _, _, _ ->
        checkSaveState()
    }
    private var isStreetFilled by Delegates.observable(false) { _, _, _ ->
        checkSaveState()
    }
    /**
     * Starts true because the custom label field is hidden at first, and a hidden field counts as
     * filled.
     */
    private var isCustomFilled by Delegates.observable(true) { _, _, _ ->
        checkSaveState()
    }
    private var areaAdapter: AddressSpinnerAdapter? = null
    /**
     * Set when editing and cleared once the deliveryAreas observer finds the saved area. While it
     * is true, city spinner selections are ignored.
     */
    private var cityFirstEditLoad = false

    @Suppress("ProtectedInFinal")
    protected fun checkSaveState() {
        // Add mode needs a position above 0, because index 0 is the inserted "choose city"
        // placeholder. Edit mode only needs a position other than -1 (nothing selected). For
        // example, in add mode with every text field filled but the spinner at 0, the button stays
        // disabled. mBinding must already be inflated; the flags are only assigned from listeners
        // attached in setupViews.
        mBinding.save.isEnabled =
            isAreaFilled && isStreetFilled && isCustomFilled && mBinding.citySpinner.selectedItemPosition > if (currentAddress.id != 0) {
                -1
            } else {
                0
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.showToolbar()
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_address_details, container, false
        )
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume so the menu is rebuilt and onPrepareOptionsMenu can hide the
        // payment item.
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.add_payment_option)?.isVisible = false
    }

    /**
     * The order matters: the views and watchers must exist before manageSaveOperation sets text
     * and labels, and the observers are attached last so they see the loaded currentAddress.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        manageSaveOperation()
        manageCities()
        setupObservers()
    }

    private fun setupViews() {
        mBinding.addressArea.clearFocus()
        cityAdapter = CitiesSpinnerArrayAdapter(
            contextOrThrow, R.layout.cities_spinner_layout,
            ArrayList<DeliveryArea>()
        )
        mBinding.citySpinner.adapter = cityAdapter
        areaAdapter = AddressSpinnerAdapter(
            contextOrThrow, R.layout.cities_spinner_layout,
            ArrayList<DeliveryArea>()
        )
        // Changing visibility changes what counts as filled, so checkIsCustomFilled is re-run on
        // each switch.
        mBinding.rgLabel.setOnCheckedChangeListener { group, checkedId ->
            mBinding.ilCustom.visibility =
                if (checkedId == mBinding.labelOther.id) View.VISIBLE else View.GONE
            checkIsCustomFilled()

            addressLabel = if (checkedId == mBinding.labelHome.id) {
                "Home"
            } else if (checkedId == mBinding.labelWork.id) {
                "Work"
            } else {
                "Other"
            }
        }
        // Clicking an already checked radio button does not fire the group's change listener, so
        // this click shows the custom field again directly.
        mBinding.labelOther.setOnClickListener {
            mBinding.ilCustom.visibility = View.VISIBLE
            checkIsCustomFilled()
        }
        // An entry with id 0 is replaced by a blank area so it stays invalid. A real entry has its
        // name written back into the field.
        mBinding.addressArea.setOnItemClickListener { parent, v, position, id ->
            selectedArea = parent?.getItemAtPosition(position) as DeliveryArea
            if (selectedArea?.id == 0) {
                selectedArea = DeliveryArea()
            } else {
                mBinding.addressArea.clearFocus()
                mBinding.addressArea.setText(selectedArea?.name)
            }
        }
        // When focus leaves a non-blank field that holds no recognised area, an error is shown.
        // The event is then always forwarded to the input layout's own focus handling.
        mBinding.addressArea.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && mBinding.addressArea.text.isNotBlank()) {
                if (selectedArea?.id == 0) {
                    mBinding.ilArea.error = getString(R.string.error_we_don_not_recognize_this_area)
                }
            }
            mBinding.ilArea.onFocusChange(v, hasFocus)
        }

        mBinding.addressArea.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) = Unit
            // A positive after count means characters are being inserted. Typing while the city is
            // still the placeholder wipes the text and flags the city. A null selectedCity does
            // not trigger this, because null?.id is not 0.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (selectedCity?.id == 0 && after > 0 && mBinding.addressArea.hasFocus()) {
                    cityRequired()
                }
            }

            // Any focused edit invalidates the previous area pick. count is the number of
            // characters just inserted, so typing one letter (count 1) fetches areas, while
            // pasting 15 or more characters skips the fetch. A null city is sent as id 0.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mBinding.addressArea.hasFocus() && selectedCity?.id != 0) {
                    selectedArea = DeliveryArea()
                    if (count < 15) {
                        viewModel.fetchCityDeliveryAreas(
                            selectedCity?.id ?: 0,
                            s.toString()
                        )
                    }
                }
            }

        })
        mBinding.save.setOnClickListener(onSaveClickListener())
        mBinding.update.setOnClickListener(onSaveClickListener())
        mBinding.delete.setOnClickListener(onDeleteAddressClick())
        // Forces a relayout of the instructions field once it is attached
        mBinding.addressInstructions.post { mBinding.addressInstructions.requestLayout() }

        // Replaced by the listener built in setCitiesSpinner once cities load; until then a
        // selection change only re-evaluates the save button.
        mBinding.citySpinner.onItemSelectedListener = citySpinnerItemSelectedListener


        // A second watcher on the same field that also runs for programmatic setText calls, so
        // preselecting or clearing an area updates isAreaFilled.
        mBinding.addressArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                isAreaFilled = s.toString().isNotEmpty()
            }
        })
        // Feeds isStreetFilled; text set by manageSaveOperation also counts as filled.
        mBinding.streetAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                isStreetFilled = s.toString().isNotEmpty()
            }
        })
        mBinding.customLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkIsCustomFilled()
            }
        })
    }

    /**
     * Reads the field's visibility, so it must run after any visibility change. It is true when
     * the field is hidden or holds text.
     */
    private fun checkIsCustomFilled() {
        isCustomFilled = mBinding.ilCustom.visibility != View.VISIBLE ||
                mBinding.customLabel.text.toString().isNotEmpty()
    }

    /**
     * A getter, so each access builds a new listener object.
     */
    private val citySpinnerItemSelectedListener get() = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            checkSaveState()
        }

    }

    /**
     * Checks city, then area text, then area recognition, then street. It stops at the first
     * failure, shows that error and returns false. For example, with a real city and area text
     * typed but never picked, selectedArea has id 0, so the area error shows. A null selectedCity
     * passes the first check.
     */
    private fun getValidation(): Boolean {
        if (selectedCity?.id == 0) {
            cityRequired()
        } else if (mBinding.addressArea.text.isNotBlank()) {
            if (selectedArea?.id == 0) {
                mBinding.ilArea.error = getString(R.string.error_we_don_not_recognize_this_area)
            } else if (mBinding.streetAddress.text.isNotBlank()) {
                return true
            } else {
                mBinding.streetAddress.requestFocus()
                mBinding.ilStreet.error = getString(R.string.warning_required)
            }
        } else {
            mBinding.ilArea.error = getString(R.string.warning_required)
        }
        return false
    }

    /**
     * Even after validation passes, nothing happens unless selectedArea is non-null with a
     * non-zero id.
     */
    private fun onSaveClickListener(): View.OnClickListener = View.OnClickListener {
        if (getValidation()) {
            if (selectedArea != null && selectedArea?.id != 0) {
                viewModel.currentArea = selectedArea!!
                viewModel.currentArea.streetAddress = mBinding.streetAddress.text.toString()
                // An "Other" label with a blank custom field is saved as "Other"; otherwise the
                // trimmed custom text is used.
                viewModel.currentArea.label = if (addressLabel == "Other") {
                    if (mBinding.customLabel.text.toString().isNotBlank()) {
                        mBinding.customLabel.text.toString().trim()
                    } else addressLabel
                } else addressLabel
                // A fresh body is built on each save. The radius falls back to 500.0 when the area
                // has no distanceThreshold.
                viewModel.addressBody = HashMap()
                viewModel.addressBody?.put("delivery_area", selectedArea!!.id)
                viewModel.addressBody?.put("latitude", selectedArea!!.latitude)
                viewModel.addressBody?.put("longitude", selectedArea!!.longitude)
                viewModel.addressBody?.put("radius", selectedArea!!.distanceThreshold ?: 500.0)
                viewModel.addressBody?.put("label", viewModel.currentArea.label)
                viewModel.addressBody?.put("line1", viewModel.currentArea.streetAddress)
                viewModel.addressBody?.put("instructions", mBinding.addressInstructions.text.toString())
                // Edit mode keeps the existing address. Add mode builds one from the area with id
                // -2.
                if (currentAddress.id != 0) {
                    viewModel.setCurrentAddress(currentAddress)
                } else {
                    viewModel.setCurrentAddress(viewModel.getAddressFromArea(-2, viewModel.currentArea))
                }
                // Joined with bare commas, so street "5 Elm Rd", area "North" and city "Central"
                // give "5 Elm Rd,North,Central".
                viewModel.userAddressStr.value =
                    "${viewModel.currentArea.streetAddress},${selectedArea?.name},${selectedCity?.name}"

                viewModel.navigateToSetPinLocationPage()
            }
        }
    }

    /**
     * Acts only on the positive button and only when the view model holds a current address.
     */
    private fun onDeleteAddressClick() = View.OnClickListener {
        val deleteDialog =
            AlertMessageDialog.newInstance(
                message = getString(R.string.delete_account_address),
                positiveButton = getString(R.string.yes),
                negativeButton = getString(R.string.no)
            )
        deleteDialog.showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
            override fun onButtonClick(whichButton: Int, result: Array<out Any?>) {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.currentAddress.value?.let {
                        // Deletion needs a logged-in user, a repository addressId other than -2
                        // and more than one stored address. Each other case shows the same toast.
                        if (SessionRepository.getInstance().isUserLoggedIn()) {
                            if (UserRepository.getInstance().addressId == -2) {
                                Toast.makeText(contextOrThrow, "At least one address is required", Toast.LENGTH_SHORT).show()
                            } else if (PreferenceUtils.getUserAddresses(contextOrThrow) != null &&
                                PreferenceUtils.getUserAddresses(
                                    contextOrThrow
                                ).size > 1
                            ) {
                                viewModel.performDeleteAddress(it)
                            } else {
                                Toast.makeText(contextOrThrow, "At least one address is required", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(contextOrThrow, "At least one address is required", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }


    /**
     * An id of 0 means add mode. A null view-model value falls through to the edit branch with the
     * default Address still in currentAddress.
     */
    private fun manageSaveOperation() {
        if (viewModel.currentAddress.value?.id == 0) {
            mBinding.tvHeading.text = getString(R.string.title_add_address)
            mBinding.save.visibility = View.VISIBLE
            mBinding.btnContainer.visibility = View.GONE
        } else {
            cityFirstEditLoad = true
            viewModel.currentAddress.value?.let { currentAddress = it }

            // Logged in: id -1 keeps the single save button, and any other id shows the
            // update/delete container. Logged out: the single button is relabeled update.
            if (SessionRepository.getInstance().isUserLoggedIn()) {
                when (currentAddress.id) {
                    -1 -> {
                        mBinding.save.visibility = View.VISIBLE
                        mBinding.btnContainer.visibility = View.GONE
                    }
                    else -> {
                        mBinding.save.visibility = View.GONE
                        mBinding.btnContainer.visibility = View.VISIBLE
                        mBinding.tvHeading.text = getString(R.string.title_update_address)
                    }
                }

            } else {
                mBinding.save.visibility = View.VISIBLE
                mBinding.btnContainer.visibility = View.GONE
                mBinding.save.text = getString(R.string.update)
                mBinding.tvHeading.text = getString(R.string.title_update_address)
            }
            // The street is not prefilled for id -1, but the instructions are always prefilled.
            if (currentAddress.id != -1)
                mBinding.streetAddress.setText(currentAddress.location)
            mBinding.addressInstructions.setText(currentAddress.instructions)
            // An empty label returns early and leaves the radio group's default choice.
            if (currentAddress.label?.isEmpty() == true) return
            when (currentAddress.label) {
                "Home" -> {
                    mBinding.labelHome.isChecked = true
                }
                "Work" -> {
                    mBinding.labelWork.isChecked = true
                }
                else -> {
                    mBinding.labelOther.isChecked = true
                    mBinding.ilCustom.visibility = View.VISIBLE
                    checkIsCustomFilled()
                    // The custom text is filled only when the stored label is not "Other" in any
                    // letter case.
                    if (!currentAddress.label.equals("Other", true))
                        mBinding.customLabel.setText(currentAddress.label)
                }
            }
        }
    }

    /**
     * Only starts the fetch; the result arrives through the statusFetchCities observer, which
     * calls setCitiesSpinner.
     */
    private fun manageCities(): Boolean {
        viewModel.fetchCities()
        return false
    }

    private fun setupObservers() {
        viewModel.message.observe(
            viewLifecycleOwner
        ) { message ->
            if (!message.isNullOrEmpty()) {
                Toast.makeText(contextOrThrow, message, Toast.LENGTH_LONG).show()
            }
        }
        viewModel.statusFetchCities.observe(
            viewLifecycleOwner
        ) { status ->
            when (status) {
                Constants.LOADING_STATE.SUCCESS -> {
                    setCitiesSpinner()
                }
                Constants.LOADING_STATE.FAILURE -> {
                    // On failure, the dialog text depends on whether connectivity is reported as
                    // OK.
                    if (SessionRepository.getInstance().isConnectivityOk) {
                        val message = getString(R.string.text_error_cities_list)
                        showDialog(message)
                    } else {
                        showDialog(getString(R.string.no_internet))
                    }
                }
                else -> Unit
            }
        }
        viewModel.deliveryAreas.observe(
            viewLifecycleOwner
        ) { deliveryAreas ->
            if (deliveryAreas != null) {

                // A new adapter is built on each emission from the emitted list.
                areaAdapter = AddressSpinnerAdapter(
                    contextOrThrow, R.layout.cities_spinner_layout,
                    deliveryAreas
                )

                // During the first edit load, the saved area is looked up by id. The flag is
                // cleared only when the found area's id matches, so later emissions keep trying
                // until one does.
                if (currentAddress.id != 0 && cityFirstEditLoad) {
                    if (deliveryAreas.isNotEmpty()) {
                        selectedArea = viewModel.getAreaIdxById(deliveryAreas, currentAddress.areaId)
                        // Focus is cleared before setText so the focus-guarded watcher neither
                        // resets selectedArea nor refetches. The second watcher still updates
                        // isAreaFilled.
                        mBinding.addressArea.clearFocus()
                        mBinding.addressArea.setText(selectedArea?.name)

                        if (selectedArea?.id == currentAddress.areaId) {
                            cityFirstEditLoad = false

                            // In the cart flow, an address with id -1 cannot have its area
                            // changed.
                            if (viewModel.cartFlow && (currentAddress.id == -1)) {
                                mBinding.addressArea.isEnabled = false
                            }
                        }
                    }
                }

                mBinding.addressArea.setAdapter(areaAdapter)
                areaAdapter?.notifyDataSetChanged()

            }
        }
        // After a success, the status is moved to COMPLETED so a re-delivered SUCCESS does not
        // toast and refetch again.
        viewModel.deleteStatus.observe(
            viewLifecycleOwner
        ) { status ->
            when (status) {
                Constants.LOADING_STATE.SUCCESS -> {
                    Toast.makeText(context, getString(R.string.address_deleted_success), Toast.LENGTH_SHORT).show()
                    viewModel.deleteStatus.value = Constants.LOADING_STATE.COMPLETED
                    viewModel.resetCurrentAddress()
                    viewModel.fetchMyAddress()
                }
                Constants.LOADING_STATE.FAILURE -> {
                    Toast.makeText(context, getString(R.string.address_deleted_failure), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Both picks reset to blank placeholders on every successful city load.
     */
    private fun setCitiesSpinner() {
        selectedCity = DeliveryArea()
        selectedArea = DeliveryArea()
        if (currentAddress.id == 0) {
            val newDefaultCity = DeliveryArea()
            viewModel.cities.let {
                // The placeholder is inserted only when index 0 is not already id 0, so a repeated
                // SUCCESS does not add a second one.
                if (it.firstOrNull()?.id != 0) {
                    newDefaultCity.name = getString(R.string.text_choose_city_from_list)
                    newDefaultCity.id = 0
                    viewModel.cities.add(0, newDefaultCity)
                }
            }
        }
        cityAdapter?.setList(viewModel.cities)

        // Edit mode selects the saved city, locks the spinner in the cart flow for id -1, and
        // fetches its areas with an empty query. The deliveryAreas observer then preselects the
        // saved area.
        if (currentAddress.id != 0) {
            mBinding.citySpinner.clearFocus()
            mBinding.citySpinner.setSelection(viewModel.getCityIdxById(currentAddress.cityId))
            selectedCity = viewModel.getCityById(currentAddress.cityId)
            if (viewModel.cartFlow && (currentAddress.id == -1)) {
                mBinding.citySpinner.isEnabled = false
            }
            viewModel.fetchCityDeliveryAreas(currentAddress.cityId, "")
        } else {
            mBinding.citySpinner.setSelection(0)
        }


        // The spinner reports the programmatic selection later through this listener. The
        // cityFirstEditLoad guard stops that report from resetting the preselected area, and it
        // also ignores user picks until the saved area is matched.
        mBinding.citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner's adapter keeps its own copy of the cities, placeholder included, so
                // the picked city is read from it rather than from viewModel.cities.
                val city = cityAdapter!!.getItem(position)!!
                if (city.id != 0) {
                    if (!cityFirstEditLoad) {
                        selectedCity = city
                        selectedCity?.let {
                            if (it.id != 0) {
                                setSpinnerBackground(R.drawable.bg_round_border_add_address)
                                mBinding.cityRequired.visibility = View.GONE
                                viewModel.fetchCityDeliveryAreas(it.id, "")
                                resetAreaSelection()
                            }
                        }
                        // After the first real pick, the placeholder is removed from the view
                        // model's list.
                        if (viewModel.cities[0].id == 0) {
                            viewModel.cities.removeAt(0)
                        }
                    }
                }
            }

            // Clears the areas and any city error styling.
            override fun onNothingSelected(parent: AdapterView<*>) {
                viewModel.resetDeliveryAreas()
                setSpinnerBackground(R.drawable.bg_round_border_add_address)
                mBinding.cityRequired.visibility = View.GONE
            }
        }
        // The area suggestions drop down after a single typed character.
        mBinding.addressArea.threshold = 1
    }

    private fun setSpinnerBackground(res: Int) {
        mBinding.spinnerLayout.setBackgroundResource(res)
    }

    /**
     * Focus is cleared before setText(""), so when this runs from inside the area watcher, the
     * re-entered watcher sees no focus and does not call back here or fetch.
     */
    private fun cityRequired() {
        mBinding.addressArea.clearFocus()
        mBinding.addressArea.setText("")
        mBinding.citySpinner.requestFocus()
        setSpinnerBackground(R.drawable.bg_error_rounded_stroke)
        mBinding.cityRequired.visibility = View.VISIBLE
        mBinding.addressArea.hideKeyboard()
    }

    /**
     * Focus is cleared first so emptying the text does not start an area fetch with an empty query
     * through the focused-edit watcher.
     */
    private fun resetAreaSelection() {
        mBinding.addressArea.clearFocus()
        viewModel.resetDeliveryAreas()
        mBinding.addressArea.setText("")
        selectedArea = DeliveryArea()
    }

    /**
     * An OK-only dialog with no callback.
     */
    private fun showDialog(message: String) {
        val dialog =
            AlertMessageDialog.newInstance(
                message = message,
                positiveButton = getString(R.string.ok)
            )
        dialog.showDialog(childFragmentManager)
    }


    /**
     * The same layout that onCreateView inflates.
     */
    override fun getViewResourceId(): Int = R.layout.fragment_add_address_details

    companion object {
        /**
         * Takes no arguments; the address being edited is read from the view model in
         * manageSaveOperation.
         */
        fun newInstance(): AddAddressDetailFragment = AddAddressDetailFragment()
    }
}
