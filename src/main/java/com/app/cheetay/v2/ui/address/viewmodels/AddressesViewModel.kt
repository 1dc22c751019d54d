/*
 * Holds the state behind the address screens: navigation between the saved-address list, the
 * add-address form, the location check and the pin-setting pages, plus the addresses, cities and
 * delivery areas fetched from AddressesRepository. Navigation is a LiveData of Event strings, and
 * start() reads the latest one to decide whether to load saved addresses or cities. Each fetch
 * launches in viewModelScope, marks screenState LOADING, awaits a suspend repository call, then
 * sets SUCCESS, EMPTY or FAILURE and publishes the data. Silent variants write to separate
 * LiveData so the visible lists stay untouched. Address objects are built either from a
 * DeliveryArea or from addressBody plus currentArea.
 */
package com.app.cheetay.v2.ui.address.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event
import com.app.cheetay.communication.models.Address
import com.app.cheetay.data.repositories.AddressesRepository
import com.app.cheetay.data.repositories.LocationRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.address.DeliveryArea
import kotlinx.coroutines.launch

class AddressesViewModel(
    private val repository: AddressesRepository = AddressesRepository.getInstance(),
    private val locationRepository: LocationRepository = LocationRepository.getInstance()
) : ViewModel() {

    /**
     * Navigation targets carried as Event content in navigate; start() acts only on the
     * saved-address and add-address targets.
     */
    object Events {
        const val NAVIGATE_TO_SAVED_ADDRESS_PAGE = "NAVIGATE_TO_SAVED_ADDRESS_PAGE"
        const val NAVIGATE_TO_ADD_ADDRESS_PAGE = "NAVIGATE_TO_ADD_ADDRESS_PAGE"
        const val NAVIGATE_TO_CHECK_LOCATION_PAGE = "NAVIGATE_TO_CHECK_LOCATION_PAGE"
        const val NAVIGATE_TO_SET_LOCATION_PAGE = "NAVIGATE_TO_SET_LOCATION_PAGE"
    }

    private val _navigate = MutableLiveData<Event<String>>()
    val navigate: LiveData<Event<String>>
        get() = _navigate

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = _errorMessage

    private var _userAddress = MutableLiveData<List<Address>>()
    val userAddress: LiveData<List<Address>>
        get() = _userAddress

    private var _silentUserAddress = MutableLiveData<List<Address>>()
    val silentUserAddress: LiveData<List<Address>>
        get() = _silentUserAddress

    private val _showToolbar = MutableLiveData<Boolean>()
    val showToolbar: MutableLiveData<Boolean>
        get() = _showToolbar

    var message = MutableLiveData<String>()

    var addressBody = HashMap<String, Any>()

    var userAddressStr = MutableLiveData<String>()
    var cartFlow = false

    var firstFlow = false

    var addresses = ArrayList<Address>()
    var cities = ArrayList<DeliveryArea>()

    private var _nearbyAreas = MutableLiveData<List<DeliveryArea>>()
    val nearbyAreas: LiveData<List<DeliveryArea>>
        get() = _nearbyAreas

    private var _silentNearbyAreas = MutableLiveData<List<DeliveryArea>>()
    val silentNearbyAreas: LiveData<List<DeliveryArea>>
        get() = _silentNearbyAreas

    private var _deliveryAreas = MutableLiveData<List<DeliveryArea>>()
    val deliveryAreas: LiveData<List<DeliveryArea>>
        get() = _deliveryAreas

    private val _currentAddress = MutableLiveData<Address>()
    val currentAddress: LiveData<Address>
        get() = _currentAddress

    private val _selectedAddress = MutableLiveData<Address>()
    val selectedAddress: LiveData<Address>
        get() = _selectedAddress

    var currentArea = DeliveryArea()

    private var _addAddress = MutableLiveData<Address>()
    val addAddress: LiveData<Address>
        get() = _addAddress
    var deleteStatus = MutableLiveData<Constants.LOADING_STATE>()

    var screenState = MutableLiveData<Constants.LOADING_STATE>()
    var statusFetchCities = MutableLiveData<Constants.LOADING_STATE>()

    var reload = MutableLiveData<Boolean>()
    var sourcePage: String? = ""

    /**
     * Content of the last navigation event, or null before any navigation has happened.
     */
    val currentPage get() = _navigate.value?.peekContent()

    fun navigateToAddressesPage() {
        // Clears any earlier pick so the list page opens with nothing selected.
        _selectedAddress.value = null
        _navigate.value = Event.create(Events.NAVIGATE_TO_SAVED_ADDRESS_PAGE)
    }

    fun navigateToLocationEnablePage() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_CHECK_LOCATION_PAGE)
    }

    fun navigateToSetPinLocationPage() {
        _navigate.value = Event.create(Events.NAVIGATE_TO_SET_LOCATION_PAGE)
        // Empties the delivery-area list so the pin page does not show results from an earlier
        // search.
        _deliveryAreas.value = ArrayList()
    }

    fun navigateToAddAddressPage(item: Address) {
        // A fresh map replaces the old one, so fields typed in an earlier form session do not
        // carry over.
        addressBody = HashMap<String, Any>()
        _deliveryAreas.value = ArrayList()
        // currentAddress is set synchronously before the navigation is posted, so an observer
        // reacting to the navigation already sees the address.
        _currentAddress.value = item
        _navigate.postValue(Event.create(Events.NAVIGATE_TO_ADD_ADDRESS_PAGE))
    }

    fun start() {
        // Reloads data for whichever page the last navigation pointed at; any other page, or no
        // navigation yet, does nothing.
        when (_navigate.value?.peekContent()) {
            Events.NAVIGATE_TO_SAVED_ADDRESS_PAGE -> fetchMyAddress()
            Events.NAVIGATE_TO_ADD_ADDRESS_PAGE -> fetchCities()
            else -> {
            }
        }
    }

    fun setCurrentAddress(item: Address) {
        _currentAddress.value = item
    }

    fun setSelectedAddress(item: Address) {
        // postValue lets this be called off the main thread, but the new value becomes visible
        // only after the main loop runs.
        _selectedAddress.postValue(item)
    }

    /**
     * Looks up an area by id in the silent or the visible nearby list and turns it into an Address
     * with id -1; the loop does not break, so the last match wins, and a blank Address is returned
     * when the list is null or nothing matches.
     */
    fun getNearbyAddress(id: Int, isSilentAdd: Boolean = false): Address {
        var nearbyAddress = Address()
        if (isSilentAdd) {
            _silentNearbyAreas.value?.let {
                for (area in it) {
                    if (area.id == id) { nearbyAddress = getAddressFromArea(-1, area) }
                }
            }
        } else {
            _nearbyAreas.value?.let {
                for (area in it) {
                    if (area.id == id) { nearbyAddress = getAddressFromArea(-1, area) }
                }
            }
        }
        return nearbyAddress
    }

    /**
     * Returns a blank Address when area.id is 0; otherwise copies the ids and name, prefers the
     * device coordinates from LocationRepository over the area's own, and uses the area name as
     * the location only when streetAddress is empty, e.g. streetAddress "" with name "X" gives
     * location "X".
     */
    fun getAddressFromArea(id: Int, area: DeliveryArea, label: String = "Current_loc"): Address {
        val address = Address()
        if (area.id != 0) {
            address.id = id
            address.areaId = area.id
            address.cityId = area.cityId
            address.label = label
            address.latitude = LocationRepository.getInstance().latitude ?: area.latitude
            address.longitude = LocationRepository.getInstance().longitude ?: area.longitude
            address.location = if (area.streetAddress.isEmpty()) area.name else area.streetAddress
            address.areaName = area.name
        }
        return address
    }

    /**
     * Builds an Address with id -2 from currentArea and the form map; when currentArea.id is
     * nonzero, addressBody must hold "label", "line1" and "instructions" as strings, because the
     * casts throw on a missing or non-string value.
     */
    val localAddress: Address get() {
        val address = Address()
        if (currentArea.id != 0) {
            address.id = -2
            address.areaId = currentArea.id
            address.cityId = currentArea.cityId
            address.label = addressBody["label"] as String
            address.latitude = currentArea.latitude
            address.longitude = currentArea.longitude
            address.location = addressBody["line1"] as String
            address.areaName = currentArea.name
            address.instructions = addressBody["instructions"] as String
        }
        return address
    }

    fun resetCurrentAddress() {
        // Nulling both lets observers tell a reset apart from an empty result.
        _deliveryAreas.value = null
        _addAddress.value = null
    }

    /**
     * isSilentFetch sends the result to silentNearbyAreas instead of nearbyAreas, so a background
     * refresh does not change what the visible list observes.
     */
    fun fetchDeliveryAreas(
        latitude: Double,
        longitude: Double,
        isSilentFetch: Boolean = false,
    ) {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val status = repository.fetchDeliveryAreas(latitude, longitude)
            if (status.isSuccessful) {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here after the suspend call returns.
                screenState.value = Constants.LOADING_STATE.SUCCESS
                // A response that succeeds but carries a false status flag leaves screenState at
                // SUCCESS and publishes nothing.
                if (status.status) {
                    if (status.data != null) {
                        if (isSilentFetch) {
                            _silentNearbyAreas.value = status.data
                        } else {
                            _nearbyAreas.value = status.data
                        }
                    } else {
                        screenState.value = Constants.LOADING_STATE.EMPTY
                    }
                }
            } else {
                screenState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    fun fetchMyAddress(isSilentFetch: Boolean = false) {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val status = repository.fetchMyAddress()
            if (status.isSuccessful) {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (status.status) {
                    if (status.data != null) {
                        if (isSilentFetch) {
                            // Observers first receive an empty list and then the fetched one.
                            _silentUserAddress.value = ArrayList()
                            _silentUserAddress.value = status.data!!.userAddresses
                        } else {
                            _userAddress.value = ArrayList()
                            _userAddress.value = status.data!!.userAddresses
                            // Only the visible fetch moves to the list page, which also clears
                            // selectedAddress; the silent fetch stays on the current page.
                            navigateToAddressesPage()
                        }
                    }
                }
            } else {
                screenState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    /**
     * Same publish-then-navigate path as a non-silent fetchMyAddress, but with a list supplied by
     * the caller instead of a network call.
     */
    fun setUserAddresses(addressesList: List<Address>) {
        _userAddress.value = ArrayList()
        _userAddress.value = addressesList.toMutableList()
        navigateToAddressesPage()
    }

    fun fetchCities() {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val status = repository.fetchCities()
            if (status.isSuccessful) {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (status.status) {
                    if (status.data != null) {
                        // cities is cleared and refilled in place, so callers holding this list
                        // see the new contents, and the repository is handed the same list.
                        cities.clear()
                        cities.addAll(status.data!!)
                        repository.setCities(cities)
                    } else {
                        screenState.value = Constants.LOADING_STATE.EMPTY
                    }
                }
                // statusFetchCities reports SUCCESS whenever the call itself succeeded, even if
                // the status flag was false or the data was null.
                statusFetchCities.postValue(Constants.LOADING_STATE.SUCCESS)
            } else {
                screenState.postValue(Constants.LOADING_STATE.FAILURE)
                statusFetchCities.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    fun fetchCityDeliveryAreas(cityId: Int, query: String) {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val status = repository.fetchCityDeliveryAreas(cityId, query)
            if (status.isSuccessful) {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (status.status) {
                    if (status.data != null) {
                        // Posted rather than set, so the new areas reach observers on the next
                        // main-loop pass.
                        _deliveryAreas.postValue(status.data)
                    }
                }
            } else {
                screenState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    fun addAddress(body: HashMap<String, Any>) {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val status = repository.addAddress(body)
            if (status.isSuccessful) {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (status.status) {
                    if (status.data != null) {
                        // A new address is published through addAddress; no list is refetched
                        // here.
                        _addAddress.value = status.data
                    } else {
                        screenState.value = Constants.LOADING_STATE.EMPTY
                    }
                }
            } else {
                screenState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    fun updateAddress(addressId: Int, body: HashMap<String, Any>) {
        viewModelScope.launch {
            screenState.postValue(Constants.LOADING_STATE.LOADING)
            val status = repository.updateAddress(addressId, body)
            if (status.isSuccessful) {
                screenState.value = Constants.LOADING_STATE.SUCCESS
                if (status.status) {
                    if (status.data != null) {
                        _addAddress.value = status.data
                        // If the edited address is the one UserRepository holds as current, the
                        // updated copy is pushed there so the stored current address matches the
                        // server.
                        if (UserRepository.getInstance().addressId == addressId) {
                            UserRepository.getInstance().setCurrentAddress(_addAddress.value)
                        }
                    } else {
                        screenState.value = Constants.LOADING_STATE.EMPTY
                    }
                }
            } else {
                screenState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    fun performDeleteAddress(address: Address) {
        // LOADING is posted before launching; the repository's LOADING_STATE result then replaces
        // it once the delete completes.
        deleteStatus.postValue(Constants.LOADING_STATE.LOADING)
        viewModelScope.launch {
            deleteStatus.postValue(repository.deleteAddress(address.id))
        }
    }

    /**
     * Replaces the list reference instead of copying, then signals reload so observers redraw from
     * addresses.
     */
    fun setData(data: ArrayList<Address>) {
        addresses = data
        reload.postValue(true)
    }

    /**
     * The return inside the inline forEachIndexed exits the whole function at the first match; -1
     * means no city has that id.
     */
    fun getCityIdxById(id: Int): Int {
        cities.forEachIndexed { index, deliveryArea ->
            if (deliveryArea.id == id) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the first city with the id, or a new DeliveryArea when none matches, so callers
     * never get null.
     */
    fun getCityById(id: Int): DeliveryArea {
        cities.forEach { deliveryArea ->
            if (deliveryArea.id == id) {
                return deliveryArea
            }
        }
        return DeliveryArea()
    }

    /**
     * Returns the first area in the given list with the id, or a new DeliveryArea when none
     * matches.
     */
    fun getAreaIdxById(areas: List<DeliveryArea>, id: Int): DeliveryArea {
        areas.forEach { area ->
            if (area.id == id) { return area }
        }
        return DeliveryArea()
    }

    val locationRepo: LocationRepository get() {
        return locationRepository
    }

    fun resetDeliveryAreas() {
        _deliveryAreas.value = ArrayList()
    }

    fun resetNearbyAreas() {
        _nearbyAreas.value = ArrayList()
        _nearbyAreas.value = ArrayList()
    }

    /**
     * Defaults to showing the toolbar when called without an argument.
     */
    fun showToolbar(show: Boolean = true) {
        _showToolbar.value = show
    }
}
