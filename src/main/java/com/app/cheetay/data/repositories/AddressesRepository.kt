/*
 * Keeps the user's saved addresses and a city list in LiveData, and wraps the address, city and
 * delivery-area network calls. Each suspend fetch runs its call on the IO dispatcher. It then
 * folds the HTTP result, the body's status and message, and its data into a NetworkResponseState.
 * fetchMyAddress, deleteAddress and addUserAddress change the address cache, and they publish it
 * through updateLiveAddresses. That method runs setAddresses on the main thread, which also writes
 * the list to PreferencesRepository. deleteAddress and addUserAddress edit the cached list in
 * place by casting it to ArrayList, so the stored list must be an ArrayList.
 */
package com.app.cheetay.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.cheetay.application.Constants
import com.app.cheetay.communication.models.Address
import com.app.cheetay.data.network.AddressAddResponse
import com.app.cheetay.data.network.AddressesResponse
import com.app.cheetay.data.network.CitiesResponse
import com.app.cheetay.data.network.DeliveryAreaResponse
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.NetworkResponseState
import com.app.cheetay.extensions.getString
import com.app.cheetay.v2.models.address.Addresses
import com.app.cheetay.v2.models.address.DeliveryArea

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressesRepository {
    companion object {
        private var instance: AddressesRepository? = null

        /**
         * Returns the one shared instance, creating and storing it on the first call.
         */
        fun getInstance(): AddressesRepository {
            return instance ?: AddressesRepository().also {
                instance = it
            }
        }
    }

    private val networkManager: NetworkManager = NetworkManager.getInstance()
    /**
     * Starts as an empty mutable list and is not exposed here; setCities refills this same list
     * object.
     */
    private val _cities: MutableLiveData<MutableList<DeliveryArea>> = MutableLiveData(ArrayList())

    /**
     * Replaces the list's contents in place without assigning a new value, so observers of _cities
     * are not notified of the change.
     */
    fun setCities(citiesList: List<DeliveryArea>) {
        _cities.value?.let {
            it.clear()
            it.addAll(citiesList)
        }
    }

    private val _addresses: MutableLiveData<List<Address>> = MutableLiveData()
    val addresses: LiveData<List<Address>> = _addresses

    /**
     * A null list is ignored. Otherwise the list is published and persisted. Assigning value must
     * happen on the main thread, which is why updateLiveAddresses switches to Dispatchers.Main.
     */
    fun setAddresses(addressesList: List<Address>?) {
        addressesList?.let {
            _addresses.value = it
            PreferencesRepository.getInstance().setAddresses(it)
        }
    }

    suspend fun fetchDeliveryAreas(
        latitude: Double,
        longitude: Double
    ): NetworkResponseState<List<DeliveryArea>> {
        return withContext(Dispatchers.IO) {
            val addressesResponse = networkManager.execute(
                networkManager.getDeliveryAreas(
                    latitude,
                    longitude
                )
            )
            val data: DeliveryAreaResponse? = addressesResponse.body()
            // With no parseable body, status becomes false and the message falls back to the raw
            // response text from getString().
            NetworkResponseState(
                addressesResponse.isSuccessful,
                data?.status ?: false,
                data?.message ?: addressesResponse.getString(),
                data?.data
            )
        }
    }

    suspend fun fetchMyAddress(): NetworkResponseState<Addresses> {
        return withContext(Dispatchers.IO) {
            val addressesResponse = networkManager.execute(networkManager.getAddresses())
            val response: AddressesResponse? = addressesResponse.body()
            val addresses = response?.data
            // The cache changes only when the HTTP call succeeded, the body is present with status
            // true and data is present; a null userAddresses list leaves the cache as it was.
            if (addressesResponse.isSuccessful && response != null && response.status && addresses != null) {
                addresses.userAddresses?.let { updateLiveAddresses(it) }
            }

            NetworkResponseState(
                addressesResponse.isSuccessful,
                response?.status ?: false,
                response?.message ?: addressesResponse.getString(),
                addresses
            )
        }
    }

    /**
     * Returns the cities without storing them in _cities.
     */
    suspend fun fetchCities(): NetworkResponseState<List<DeliveryArea>> {
        return withContext(Dispatchers.IO) {
            val citiesResponse = networkManager.execute(networkManager.getCities())
            val response: CitiesResponse? = citiesResponse.body()
            val cities = response?.data

            NetworkResponseState(
                citiesResponse.isSuccessful,
                response?.status ?: false,
                response?.message ?: citiesResponse.getString(),
                cities
            )
        }
    }

    suspend fun fetchCityDeliveryAreas(
        cityId: Int,
        query: String
    ): NetworkResponseState<List<DeliveryArea>> {
        return withContext(Dispatchers.IO) {
            val citiesResponse = networkManager.execute(networkManager.getCityDeliveryAreas(cityId, query))
            val response: CitiesResponse? = citiesResponse.body()
            val cities = response?.data
            NetworkResponseState(
                citiesResponse.isSuccessful,
                response?.status ?: false,
                response?.message ?: citiesResponse.getString(),
                cities
            )
        }
    }

    suspend fun addAddress(body: HashMap<String, Any>): NetworkResponseState<Address> {
        return withContext(Dispatchers.IO) {
            val addressesResponse = networkManager.execute(networkManager.addAddress(body))
            val response: AddressAddResponse? = addressesResponse.body()
            val address = response?.data

            NetworkResponseState(
                addressesResponse.isSuccessful,
                response?.status ?: false,
                response?.message ?: addressesResponse.getString(),
                address
            )
        }
    }

    suspend fun updateAddress(
        addressId: Int,
        body: HashMap<String, Any>
    ): NetworkResponseState<Address> {
        return withContext(Dispatchers.IO) {
            val addressesResponse = networkManager.execute(networkManager.updateAddress(addressId, body))
            val response: AddressAddResponse? = addressesResponse.body()
            val address = response?.data

            NetworkResponseState(
                addressesResponse.isSuccessful,
                response?.status ?: false,
                response?.message ?: addressesResponse.getString(),
                address
            )
        }
    }

    suspend fun deleteAddress(addressId: Int): Constants.LOADING_STATE {
        val deleteResponse = withContext(Dispatchers.IO) {
            var res: NetworkResponse<out Any>
            val call = networkManager.deleteAddress(addressId)
            val response = networkManager.execute(call)
            val responseBody = response.body()
            // Success needs both an HTTP success code and a non-null body; otherwise the HTTP
            // status message is carried instead.
            res = if (response.isSuccessful && responseBody != null) {
                NetworkResponse(true, data = responseBody)
            } else {
                NetworkResponse(
                    false,
                    message = response.message()
                )
            }

            if (res.success && res.data != null) {
                // Remove the deleted address from the cached list in place
                if (!addresses.value.isNullOrEmpty()) {
                    // If several cached addresses share addressId, the last match is the one
                    // removed.
                    var toBeDeleted: Address = Address()
                    (addresses.value as ArrayList<Address>).forEach {
                        if (it.id == addressId) {
                            toBeDeleted = it
                        }
                    }
                    (addresses.value as ArrayList<Address>).remove(toBeDeleted)
                }
            }

            res
        }

        // This check runs after the removal. For example, deleting id 1 from a cache holding only
        // address 1 leaves it empty, so FAILURE is returned even though the server call succeeded.
        return if (deleteResponse.success && !addresses.value.isNullOrEmpty()) {
            val addr = UserRepository.getInstance().currentAddress.value
            if (addr != null
                && addr.id == addressId
            ) {
                // If the deleted address was the current one, the first remaining address takes
                // its place; the non-empty check above guarantees index 0 exists.
                UserRepository.getInstance().setCurrentAddress((addresses.value as ArrayList<Address>)[0])
            }
            // Republishes the same list object that was edited in place, so observers and
            // preferences see the removal.
            updateLiveAddresses(addresses.value as ArrayList<Address>)
            Constants.LOADING_STATE.SUCCESS
        } else Constants.LOADING_STATE.FAILURE
    }

    private fun updateLiveAddresses(addresses: List<Address>) {
        // Returns at once; setAddresses runs later on the main thread, so the LiveData value is
        // not reassigned when the caller resumes.
        GlobalScope.launch(Dispatchers.Main) {
            setAddresses(addresses)
        }
    }

    /**
     * A null address is ignored. For a guest user the list is cleared first, so the new address
     * ends up as the only entry.
     */
    fun addUserAddress(address: Address?, isGuestUser: Boolean = false) {
        address?.let {
            if (addresses.value == null) {
                // setAddresses assigns the value synchronously, so the cast on the next lines sees
                // this new list only when this runs on the main thread.
                setAddresses(ArrayList())
            }
            if (isGuestUser) {
                (addresses.value as ArrayList<Address>).clear()
            }
            (addresses.value as ArrayList<Address>).add(it)
            updateLiveAddresses(addresses.value as ArrayList<Address>)
        }
    }

    /**
     * Uses postValue, so it can be called from any thread; the empty lists are applied later on
     * the main thread, and _cities gets a new list object.
     */
    fun clearData() {
        _addresses.postValue(ArrayList())
        _cities.postValue(ArrayList())
    }
}
