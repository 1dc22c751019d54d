/*
 * Wraps wallet-related network calls in suspend functions that run on an injectable dispatcher and
 * turn each raw response into a NetworkResponse with data, a success flag and a message. A shared
 * LiveData holds the latest wallet: getWallet and topUpBalance post into it, setWalletBalance
 * edits it in place, and getPaymentMethods reads its partnerId, so the wallet should be loaded
 * before payment methods are requested. Most calls succeed only when the HTTP status is successful
 * and the body's status flag is true. The message falls back from the body message to the
 * response's string form.
 */
package com.app.cheetay.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.cheetay.data.network.APIResponse
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkRedirectResponse
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.PaymentMethodListData
import com.app.cheetay.data.network.WalletTransactionHistoryResponseBody
import com.app.cheetay.extensions.getString
import com.app.cheetay.v2.models.Wallet
import com.app.cheetay.v2.models.WalletShare
import com.app.cheetay.v2.models.payment.UserCardsResponse
import com.app.cheetay.v2.ui.wallet.WalletTransaction

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val networkManager: NetworkManager = NetworkManager.getInstance(),
) {
    companion object {
        private var instance: WalletRepository? = null
        /**
         * Builds one shared instance with the default dispatcher and network manager on first
         * call, then returns that same instance afterwards.
         */
        fun getInstance(): WalletRepository {
            if (instance == null) instance = WalletRepository()
            return instance!!
        }
    }

    private val _wallet = MutableLiveData<Wallet>()
    val wallet: LiveData<Wallet> = _wallet

    /**
     * Changes the balance on the current wallet object and reassigns that same object so observers
     * are notified. If no wallet has been loaded, observers are sent null again. It uses value
     * rather than postValue, so it must be called on the main thread.
     */
    fun setWalletBalance(balance: Float) {
        _wallet.value?.balance = balance
        _wallet.value = _wallet.value
    }

    suspend fun getWallet(): NetworkResponse<Wallet> = withContext(dispatcher) {
        val response = networkManager.execute(networkManager.getWalletBalance())
        val walletData = response.body()?.data
        // Uses postValue because this runs on the background dispatcher. Only non-null data
        // replaces the cached wallet, so a failed call keeps the previous one.
        walletData?.let { _wallet.postValue(walletData) }
        return@withContext NetworkResponse(
            data = walletData,
            success = response.isSuccessful && response.body()?.status == true,
            message = response.body()?.message ?: response.getString()
        )
    }

    /**
     * Not a suspend function and does not switch dispatcher, so the request runs on the caller's
     * thread. A null transactions argument sends a null type. Pages hold 20 items unless pageSize
     * is given.
     */
    fun getWalletTransactionHistory(
        transactions: WalletTransaction?,
        page: Int,
        pageSize: Int = 20
    ): NetworkResponse<WalletTransactionHistoryResponseBody> {
        val response = networkManager.execute(
            networkManager.getWalletTransactionHistory(
                transactions?.type,
                page,
                pageSize
            )
        )
        return NetworkResponse(
            data = response.body()?.data,
            success = response.isSuccessful && response.body()?.status == true,
            message = response.body()?.message ?: response.getString()
        )
    }

    suspend fun getPaymentMethods(
    ): NetworkResponse<PaymentMethodListData> = withContext(dispatcher) {
        val response = networkManager.execute(
            networkManager.getPaymentMethods(
                wallet.value?.partnerId?.toInt() ?: -1
            )
        )
        // Unlike the other calls, success here depends only on the HTTP status, data is the whole
        // body, and the message is always the response's string form.
        return@withContext NetworkResponse(
            data = response.body(),
            success = response.isSuccessful,
            message = response.getString() ?: response.getString()
        )
    }

    suspend fun getSavedCards(): NetworkResponse<UserCardsResponse> =
        withContext(dispatcher) {
            val response = networkManager.execute(networkManager.getPaymentCards())
            return@withContext NetworkResponse(
                data = response.body()?.data,
                success = response.isSuccessful && response.body()?.status == true,
                message = response.body()?.message ?: response.getString()
            )
        }

    suspend fun topUpBalance(amount: Int, cardId: Int, cvvCode: String):
            NetworkRedirectResponse<Wallet> = withContext(dispatcher) {
        val response = networkManager.execute(
            networkManager.topUpBalanceToWallet(
                amount,
                cardId,
                cvvCode
            )
        )
        val wallet = response.body()?.data
        // A returned wallet with partnerId -1 is not cached, so the existing wallet stays in
        // place.
        if (wallet != null && wallet.partnerId != -1L){
            _wallet.postValue(wallet)
        }
        // A 302 carries the redirect target in the error body
        val isRedirect = response.code() == 302
        // Reading the error body with string() consumes it, so it can be read only once.
        val redirectUrl = if (isRedirect) response.errorBody()?.string() else null
        return@withContext NetworkRedirectResponse(
            redirect = isRedirect,
            url = redirectUrl,
            response = NetworkResponse(
                success = response.isSuccessful && response.body()?.status == true,
                message = response.body()?.message ?: if (!isRedirect) response.getString() else null,
                data = wallet
            )
        )
    }

    suspend fun shareCredits(amount: Int, emailOrPhone: String): NetworkResponse<WalletShare> =
        withContext(dispatcher) {
            val response = networkManager.execute(networkManager.shareCredits(amount, emailOrPhone))
            // Success also requires a fullName in the reply. For example, shareCredits(500, x)
            // with a fullName yields WalletShare(500, x, fullName); without one, success is false
            // and data is null.
            return@withContext NetworkResponse(
                success = response.isSuccessful &&
                        response.body()?.status == true &&
                        response.body()?.data?.fullName != null,
                message = response.body()?.message ?: response.getString(),
                data = if (response.body()?.data?.fullName != null)
                    WalletShare(amount, emailOrPhone, response.body()?.data?.fullName!!) else null
            )
        }

    suspend fun sendCredits(amount: Int, emailOrPhone: String): NetworkResponse<Wallet> =
        withContext(dispatcher) {
            val response = networkManager.execute(networkManager.sendCredits(amount, emailOrPhone))
            return@withContext NetworkResponse(
                success = response.isSuccessful && response.body()?.status == true,
                message = response.body()?.message ?: response.getString(),
                data = response.body()?.data
            )
        }

    suspend fun requestCredits(amount: Int, emailOrPhone: String): NetworkResponse<APIResponse> =
        withContext(dispatcher) {
            val response =
                networkManager.execute(networkManager.requestCredits(amount, emailOrPhone))
            // Returns only success and message, with no data.
            return@withContext NetworkResponse(
                success = response.isSuccessful && response.body()?.status == true,
                message = response.body()?.message ?: response.getString(),
            )
        }

    suspend fun getRequestedCreditsInfo(token: String): NetworkResponse<WalletShare> =
        withContext(dispatcher) {
            val response =
                networkManager.execute(networkManager.getRequestedCreditsInfo(token))
            return@withContext NetworkResponse(
                data = response.body()?.data,
                success = response.isSuccessful && response.body()?.status == true,
                message = response.body()?.message ?: response.getString()
            )
        }
}
