/*
 * Wraps partner, product, favourite, basket and group-order network calls behind a single shared
 * instance, running each request on the injected dispatcher. Most methods follow one path: execute
 * the call through NetworkManager, read the body, then fold it into a NetworkResponse or
 * NetworkResponseState, taking the message from the body first and from res.getString() otherwise.
 * Location arguments default to UserRepository's current address, read again on every call.
 * fetchPartnerDetails instead reports through LiveData the caller passes in. The selected-partner
 * and group-order fields are public mutable state kept on the shared instance.
 */
package com.app.cheetay.data.repositories

import androidx.lifecycle.MutableLiveData

import com.app.cheetay.application.Constants
import com.app.cheetay.application.Constants.LOADING_STATE.EMPTY
import com.app.cheetay.application.Constants.LOADING_STATE.FAILURE
import com.app.cheetay.application.Constants.LOADING_STATE.SKELETON_LOADING
import com.app.cheetay.application.Constants.LOADING_STATE.SUCCESS
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.APIResponse
import com.app.cheetay.data.network.BranchesResponse
import com.app.cheetay.data.network.CartResponse
import com.app.cheetay.data.network.CommonProductResponse
import com.app.cheetay.data.network.GroupOrderResponse
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.NetworkResponseState
import com.app.cheetay.data.network.PartnerNavigationData
import com.app.cheetay.data.network.RestaurantResponse
import com.app.cheetay.data.network.UserFavoritesListResponse
import com.app.cheetay.extensions.getErrorResponse
import com.app.cheetay.extensions.getString
import com.app.cheetay.v2.models.UserFavorites
import com.app.cheetay.v2.models.commonProduct.CommonProduct
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.models.order.GroupOrder
import com.app.cheetay.v2.models.partner.PartnerInfo
import com.app.cheetay.v2.models.restaurant.Restaurant
import com.app.cheetay.v2.models.restaurant.RestaurantBranch
import com.app.cheetay.v2.models.store.StorePartner

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * The private constructor means instances come only from getInstance, which uses the default IO
 * dispatcher and the shared NetworkManager.
 */
class PartnerRepository private constructor(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val networkManager: NetworkManager = NetworkManager.getInstance()
) {

    companion object {
        private var instance: PartnerRepository? = null
        fun getInstance(): PartnerRepository {
            // The first call builds the repository and caches it in instance, and later calls
            // return that same object, so every field below is shared by all callers.
            return instance ?: PartnerRepository().also { instance = it }
        }
    }

    // common
    var selectedPartner: BasePartner? = null

    // groupOrder
    var updateGroupOrderDetails: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Nothing in this class reads or writes these group-order fields; callers set and observe them
     * directly.
     */
    var updateGroupOrderBasket: MutableLiveData<Boolean> = MutableLiveData()
    var groupOrderSlug: String? = null
    var groupPartnerCategory: PartnerCategory? = null
    var groupOrderAreaId: Int? = null

    /**
     * The defaults are evaluated per call, so with no current address cityId becomes 1 and areaId
     * becomes 0.
     */
    suspend fun getRestaurantDetails(
        restaurantName: String,
        cityId: Int = UserRepository.getInstance().currentAddress.value?.cityId ?: 1,
        areaId: Int = UserRepository.getInstance().currentAddress.value?.areaId ?: 0
    ): NetworkResponse<Restaurant> {
        return withContext(dispatcher) {
            val res = networkManager.execute(
                networkManager.getRestaurantDetails(
                    restaurantName,
                    cityId,
                    areaId
                )
            )

            val responseBody = res.body()
            val resultData = responseBody?.data

            // Success needs both an HTTP success and non-null data, so a 200 response whose body
            // carries no data is still returned as a failure with the body's message.
            return@withContext if (res.isSuccessful && resultData != null) {
                NetworkResponse(
                    true,
                    data = resultData
                )
            } else {
                // The failure message prefers the server's message and falls back to
                // res.getString() when the body is null, as on an HTTP error.
                NetworkResponse(
                    false,
                    message = responseBody?.message ?: res.getString()
                )
            }
        }
    }

    suspend fun toggleFavouriteRestaurant(
        userId: Int,
        partnerId: Int,
    ): NetworkResponse<APIResponse> {
        return withContext(dispatcher) {
            val res =
                networkManager.execute(networkManager.toggleFavouriteRestaurant(userId, partnerId))
            val responseBody = res.body()
            // Success here depends on the status flag in the body, not on the HTTP code, so a
            // missing body or status yields false.
            val status = responseBody?.status ?: false
            val msg = res.body()?.message ?: res.getString()
            return@withContext NetworkResponse(
                status,
                message = msg
            )
        }
    }

    /**
     * This works like toggleFavouriteRestaurant, but the request body is built entirely by the
     * caller.
     */
    suspend fun toggleFavouriteProduct(body: HashMap<String, Any>): NetworkResponse<APIResponse> {
        return withContext(dispatcher) {
            val res =
                networkManager.execute(networkManager.toggleFavouriteProduct(body))
            val responseBody = res.body()
            val status = responseBody?.status ?: false
            val msg = res.body()?.message ?: res.getString()
            return@withContext NetworkResponse(
                status,
                message = msg
            )
        }
    }

    suspend fun getProductDetails(
        productSlug: String?,
        productId: Int?,
        partnerId: Int?
    ): NetworkResponseState<CommonProduct> {
        return withContext(dispatcher) {
            val addressMap =
                UserRepository.getInstance().getAddressDetailMap()

            // The numeric id wins over the slug, and if both are null an empty string is sent as
            // the identifier.
            val res = networkManager.execute(
                networkManager.getCommonProductDetails(
                    productId ?: productSlug ?: "",
                    partnerId,
                    addressMap.toMutableMap().apply {
                        // toMutableMap copies the address map, so adding "type"="id" affects only
                        // this request. The key is added only when the id was used, which lets the
                        // server tell an id lookup from a slug lookup.
                        if (productId != null)
                            put("type", "id")
                    }
                )
            )
            val responseBody = res.body()

            // The HTTP success and the body's status flag are kept as separate values, so callers
            // can tell a transport failure from a request the server rejected.
            NetworkResponseState(
                res.isSuccessful,
                responseBody?.status ?: false,
                message = responseBody?.message ?: res.getString(),
                data = responseBody?.data
            )
        }
    }

    /**
     * Unlike the other location defaults, areaId and addressId have no fallback and stay null when
     * there is no current address. isForced is passed through unchanged, and the last argument is
     * always false.
     */
    suspend fun addProductToBasket(
        body: HashMap<String, Any>,
        areaId: Int? = UserRepository.getInstance().currentAddress.value?.areaId,
        addressId: Int? =  UserRepository.getInstance().currentAddress.value?.id,
        isForced: Boolean
    ): NetworkResponseState<Basket> {
        return withContext(dispatcher) {
            val res = networkManager.execute(
                networkManager.addProductToBasket(
                    body,
                    areaId,
                    addressId,
                    isForced,
                    false
                )
            )
            val responseBody = res.body()
            val resultData = responseBody?.data

            // errorData carries the parsed error response, so callers can act on server error
            // details beyond the plain message.
            return@withContext NetworkResponseState(
                res.isSuccessful,
                responseBody?.status ?: false,
                message = responseBody?.message ?: res.getString(),
                data = resultData,
                errorData = res.getErrorResponse()
            )
        }
    }

    suspend fun fetchUserFavorites(category: String): NetworkResponseState<UserFavorites> {
        return withContext(dispatcher) {
            val res = networkManager.execute(networkManager.fetchUserFavorites(category))
            val responseBody = res.body()
            NetworkResponseState(
                res.isSuccessful,
                responseBody?.status ?: false,
                message = responseBody?.message ?: res.getString(),
                data = responseBody?.data
            )
        }
    }

    /**
     * The body is returned only on HTTP success; any failure yields null and no message.
     */
    suspend fun fetchMoreInfo(
        partnerId: Int?,
        areaId: Int = UserRepository.getInstance().currentAddress.value?.areaId ?: 0,
    ): PartnerInfo? {
        return withContext(dispatcher) {
            val res =
                networkManager.execute(networkManager.fetchPartnerInfo(partnerId, areaId))
            if (res.isSuccessful) res.body() else null
        }
    }

    suspend fun fetchPartnerDetails(
        requestBody: HashMap<String, Any>,
        viewModelScope: CoroutineScope,
        partnerMutableLiveData: MutableLiveData<StorePartner>,
        loadingState: MutableLiveData<Constants.LOADING_STATE>
    ) {
        // The skeleton state is posted before the request starts, so observers show the
        // placeholder at once.
        loadingState.postValue(SKELETON_LOADING)
        // The job runs in the caller's viewModelScope on this dispatcher and is awaited straight
        // away, so this function suspends until the request finishes, and cancelling that scope
        // cancels the request.
        val loadTask = viewModelScope.async(dispatcher + CoroutineName("partnerDetailsTask")) {
            val res = networkManager.execute(networkManager.getStorePartner(requestBody))
            val response: PartnerNavigationData? = if (res.isSuccessful) res.body() else null
            return@async response
        }
        val response = loadTask.await()
        // The mapping works as follows: a null response (HTTP failure or empty body) gives
        // FAILURE, a response with a partner gives SUCCESS, and a response without one gives
        // EMPTY.
        val state = when {
            response == null -> FAILURE
            response.data.partner != null -> {
                response.data.partner?.apply {
                    // promisedTime arrives beside the partner rather than inside it, so it is
                    // copied onto the partner before the partner is posted.
                    promisedTime = response.data.promisedTime
                }
                partnerMutableLiveData.postValue(response.data.partner)
                SUCCESS
            }
            else -> EMPTY
        }

        // The final state replaces SKELETON_LOADING; in the SUCCESS case the partner is posted
        // first.
        loadingState.postValue(state)
    }

    /**
     * Branches are looked up for the current area, and areaId falls back to 0 when there is no
     * address.
     */
    suspend fun getRestaurantBranchList(
        restaurantSlug: String,
        areaId: Int = UserRepository.getInstance().currentAddress.value?.areaId ?: 0
    ): NetworkResponse<List<RestaurantBranch>> {
        return withContext(dispatcher) {
            val res = networkManager.execute(
                networkManager.getRestaurantBranchList(
                    restaurantSlug,
                    areaId
                )
            )

            val responseBody = res.body()
            val resultData = responseBody?.data

            return@withContext if (res.isSuccessful && resultData != null) {
                NetworkResponse(
                    true,
                    data = resultData
                )
            } else {
                NetworkResponse(
                    false,
                    message = responseBody?.message ?: res.getString()
                )
            }
        }
    }

    /**
     * The restaurant is requested again for an explicitly chosen area, and the result uses the
     * same success rule of HTTP success plus non-null data.
     */
    suspend fun overwriteArea(
        restaurantSlug: String,
        areaId: Int
    ): NetworkResponse<Restaurant> {
        return withContext(dispatcher) {
            val res = networkManager.execute(
                networkManager.overwriteArea(
                    restaurantSlug,
                    areaId
                )
            )

            val responseBody = res.body()
            val resultData = responseBody?.data

            return@withContext if (res.isSuccessful && resultData != null) {
                NetworkResponse(
                    true,
                    data = resultData
                )
            } else {
                NetworkResponse(
                    false,
                    message = responseBody?.message ?: res.getString()
                )
            }
        }
    }

    /**
     * limit and the area are forwarded by name. The returned GroupOrder is the caller's only
     * handle on the new group, because this method does not store it in groupOrderSlug.
     */
    suspend fun getGroupOrderToken(
        limit: Int,
        partnerSlug: String,
        areaId: Int = UserRepository.getInstance().currentAddress.value?.areaId ?: 0
    ): NetworkResponse<GroupOrder> {
        return withContext(dispatcher) {
            val res = networkManager.execute(
                networkManager.getGroupOrderToken(
                    limit = limit,
                    partnerSlug = partnerSlug,
                    areaId = areaId
                )
            )

            val responseBody = res.body()
            val resultData = responseBody?.data

            return@withContext if (res.isSuccessful && resultData != null) {
                NetworkResponse(
                    true,
                    data = resultData
                )
            } else {
                NetworkResponse(
                    false,
                    message = responseBody?.message ?: res.getString()
                )
            }
        }
    }

    /**
     * The token identifies an existing group order, and a failure carries the server's message or
     * the response text.
     */
    suspend fun getGroupOrderTokenDetail(
        token: String
    ): NetworkResponse<GroupOrder> {
        return withContext(dispatcher) {
            val res = networkManager.execute(
                networkManager.getGroupOrderTokenDetail(
                    token = token
                )
            )

            val responseBody = res.body()
            val resultData = responseBody?.data

            return@withContext if (res.isSuccessful && resultData != null) {
                NetworkResponse(
                    true,
                    data = resultData
                )
            } else {
                NetworkResponse(
                    false,
                    message = responseBody?.message ?: res.getString()
                )
            }
        }
    }

    suspend fun cancelGroupOrder(
        token: String
    ): NetworkResponse<APIResponse> {
        return withContext(dispatcher) {
            val res = networkManager.execute(
                networkManager.cancelGroupOrder(
                    token = token
                )
            )
            // As with the favourite toggles, the outcome comes from the body's status flag, and a
            // missing body counts as false.
            return@withContext NetworkResponse(
                res.body()?.status ?: false,
                message = res.body()?.message ?: res.getString(),
            )
        }
    }
}
