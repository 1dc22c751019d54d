/*
 * Gives the cart screens suspend functions that each run one cart, promo, checkout or delivery
 * request through NetworkManager on a background dispatcher and turn the HTTP response and its
 * body into a result object. Every request function follows the same path: it builds the call with
 * networkManager, executes it inside withContext(dispatcher), then reads the body's status,
 * message and data. When the body or a field is absent, status falls back to false and the message
 * falls back to response.getString(). Most functions return NetworkResponseState, which keeps HTTP
 * success and the body's status apart, while getSimSimToken and fetchBasketPromiseTime return
 * NetworkResponse with a single success flag. The class also holds a current basket in a LiveData
 * that callers push through setCartDetail, and the companion hands out one cached instance.
 */
package com.app.cheetay.v2.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.cheetay.communication.models.Checkout
import com.app.cheetay.communication.models.UpdateDeliveryTime
import com.app.cheetay.data.network.APIResponse
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.NetworkResponseState
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.getString
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.models.order.PromiseTime
import com.app.cheetay.v2.models.simsim.SimSimTokenInfo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both dependencies are constructor parameters with defaults, so a caller can pass a different
 * dispatcher or NetworkManager, while getInstance builds one with Dispatchers.IO and the shared
 * NetworkManager.
 */
class CartRepository(private val dispatcher: CoroutineDispatcher = Dispatchers.IO, private val networkManager: NetworkManager = NetworkManager.getInstance()) {
    /**
     * Only setCartDetail writes this, and cartDetail exposes it read-only. The fetch functions
     * return their basket instead of storing it, so observers see only baskets passed to
     * setCartDetail.
     */
    private val _cartDetail = MutableLiveData<Basket>()
    val cartDetail: LiveData<Basket>
        get() = _cartDetail

    /**
     * Assigns value directly, which LiveData allows only on the main thread. Calling this from the
     * IO dispatcher used by the request functions would throw, so switch back before passing a
     * fetched basket.
     */
    fun setCartDetail(basket : Basket) {
        _cartDetail.value = basket
    }

    /**
     * The default areaId is read from UserRepository on each call that omits it, so it follows the
     * user's current area, and a null area is passed on as is.
     */
    suspend fun fetchSavedCartsDetails(areaId: Int? = UserRepository.getInstance().areaId): NetworkResponseState<List<Basket>> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.getSavedCartsDetails(areaId))
        // isSuccessful and status stay separate: an HTTP success whose body says status false
        // yields isSuccessful true and status false, so a caller checking only one flag can
        // misread the outcome.
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString(),
            data = response.body()?.data
        )
    }

    /**
     * Every default here reads the user's state at call time: with no current address value the
     * address id is null, and bankCardId is widened to Long. Only isSelfPickup and
     * includeSavedCount must be given.
     */
    suspend fun fetchActiveCartDetails(
        areaId: Int? = UserRepository.getInstance().areaId,
        selectedAddressId: Int? = UserRepository.getInstance().currentAddress.value?.id,
        bankcard: Long? = UserRepository.getInstance().bankCardId?.toLong(),
        isSelfPickup: Boolean,
        includeSavedCount: Boolean, isPartialPayment: Boolean = false) : NetworkResponseState<Basket> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.getActiveCartDetails(areaId, selectedAddressId, bankcard, isSelfPickup, includeSavedCount, isPartialPayment))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString(),
            data = response.body()?.data
        )
    }

    /**
     * Toggle, delete and clear calls pass no data, so only the two flags and the message carry the
     * outcome. The message comes from the body when present and otherwise from
     * response.getString().
     */
    suspend fun toggleCartStatus(basketId: Long, status: String) : NetworkResponseState<APIResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.toggleCartStatus(basketId, status))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString()
        )
    }

    suspend fun togglePrescriptionPreference(basketId: Long, prescriptionPreference: String) : NetworkResponseState<APIResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.togglePrescriptionPreference(basketId, prescriptionPreference))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString()
        )
    }

    suspend fun deleteSavedCart(basketId: Long) : NetworkResponseState<APIResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.deleteSavedCart(basketId))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString()
        )
    }

    suspend fun clearCart(basketId: Long) : NetworkResponseState<APIResponse> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.clearCart(basketId))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString()
        )
    }

    /**
     * Unlike fetchActiveCartDetails, areaId and addressId have no defaults and must be passed,
     * though null is accepted. The basket is requested with the same pickup, bankcard, saved-count
     * and partial-payment options as the active cart fetch.
     */
    suspend fun updateProductQuantity(lineId: Int, quantity: Int, areaId: Int?, addressId: Int?, bankcard: Long? = UserRepository.getInstance().bankCardId?.toLong(), isSelfPickup: Boolean, includeSavedCount: Boolean = false, isPartialPayment: Boolean = false) : NetworkResponseState<Basket> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.updateProductQuantityDetails(lineId, quantity, areaId, addressId, bankcard, isSelfPickup, includeSavedCount, isPartialPayment))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString(),
            data = response.body()?.data
        )
    }

    /**
     * Takes the same options as updateProductQuantity and returns the basket from the body, or
     * null data when the body is missing.
     */
    suspend fun deleteProductFromCart(lineId: Int, areaId: Int?, addressId: Int?, bankcard: Long? = UserRepository.getInstance().bankCardId?.toLong(), isSelfPickup: Boolean, includeSavedCount: Boolean = false, isPartialPayment: Boolean = false) : NetworkResponseState<Basket> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.deleteProductFromCart(lineId, areaId, addressId, bankcard, isSelfPickup, includeSavedCount, isPartialPayment))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString(),
            data = response.body()?.data
        )
    }

    /**
     * Here isPartialPayment has no default, unlike in the quantity functions, so every caller must
     * state it; the body map is forwarded untouched.
     */
    suspend fun addPromoCode(body: HashMap<String, String>, areaId: Int?, addressId: Int?, bankcard: Long? = UserRepository.getInstance().bankCardId?.toLong(), isSelfPickup: Boolean, includeSavedCount: Boolean = false, isPartialPayment: Boolean) : NetworkResponseState<Basket> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.addPromoCode(body, areaId, addressId, bankcard, isSelfPickup, includeSavedCount, isPartialPayment))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString(),
            data = response.body()?.data
        )
    }

    suspend fun removePromoCode(body: HashMap<String, String>, areaId: Int?, addressId: Int?, bankcard: Long? = UserRepository.getInstance().bankCardId?.toLong(), isSelfPickup: Boolean, includeSavedCount: Boolean = false, isPartialPayment: Boolean) : NetworkResponseState<Basket> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.removePromoCode(body, areaId, addressId, bankcard, isSelfPickup, includeSavedCount, isPartialPayment))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString(),
            data = response.body()?.data
        )
    }

    /**
     * The checkout body is a free-form map sent as given. The result is a list of Checkout
     * entries, null when the body or its data is absent.
     */
    suspend fun performCheckout(body: HashMap<String, Any>) : NetworkResponseState<List<Checkout>> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.performCheckout(body))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString(),
            data = response.body()?.data
        )
    }

    /**
     * scheduleLaterTimeStamp is forwarded as a string without parsing, so its format is whatever
     * the caller builds.
     */
    suspend fun updateDeliveryTime(basketId: Long, scheduleLaterTimeStamp: String, isSelfPickup: Boolean) : NetworkResponseState<UpdateDeliveryTime> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.updateDeliveryTime(basketId, scheduleLaterTimeStamp, isSelfPickup))
        return@withContext NetworkResponseState(
            isSuccessful = response.isSuccessful,
            status = response.body()?.status ?: false,
            message = response.body()?.message ?: response.getString(),
            data = response.body()?.data
        )
    }

    /**
     * success here is only the body's status and response.isSuccessful is not consulted; with a
     * null body, success is false and the message comes from getString().
     */
    suspend fun getSimSimToken(number : String) : NetworkResponse<SimSimTokenInfo> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.generateSimSimToken(number))
        val data = response.body()?.data
        val status = response.body()?.status ?: false
        val message = response.body()?.message ?: response.getString()
        return@withContext NetworkResponse(
            success = status,
            message = message,
            data = data
        )
    }

    /**
     * areaId is a non-null Int here. The arguments go to getBasketPromiseTime in the order
     * basketId, areaId, the reverse of this signature.
     */
    suspend fun fetchBasketPromiseTime(areaId: Int = UserRepository.getInstance().areaId, basketId: Long) : NetworkResponse<PromiseTime> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.getBasketPromiseTime(basketId, areaId))
        // data is read whether or not the HTTP call succeeded, so any body present on a failed
        // call still reaches the caller next to success false.
        val info = response.body()?.data
        // The body's status only counts when the HTTP call itself succeeded
        var status: Boolean = false
        if (response.isSuccessful) {
            status = response.body()?.status ?: false
        }
        val message = response.body()?.message ?: response.getString()
        return@withContext NetworkResponse(
            success = status,
            message = message,
            data = info
        )
    }

    companion object {
        /**
         * Filled on the first getInstance call and reused afterwards, so every caller of
         * getInstance shares this repository and its cartDetail value.
         */
        private var cachedInstance : CartRepository? = null
        fun getInstance() : CartRepository {
            // The let block stores the new instance before returning it, so later calls take the
            // cached one instead of building another.
            return cachedInstance ?: CartRepository().let {
                cachedInstance = it
                it
            }
        }
    }
}
