/*
 * Loads pages of wallet transaction history from WalletRepository for Paging, using the filter
 * value current at load time and page numbers starting at 1. Each load posts LOADING and then
 * SUCCESS, EMPTY or FAILURE to the shared state. It sets showRecentTransactions to true for the
 * first page and for any later load whose key is 1 or less. The first page is fetched on the
 * calling Paging thread, and later pages run in the supplied scope on the IO dispatcher.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.data.repositories.WalletRepository
import com.app.cheetay.v2.models.WalletTransactionHistory
import com.app.cheetay.v2.ui.wallet.WalletTransaction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalletTransactionDataSource(
    private val loadingState: MutableLiveData<LOADING_STATE>,
    private val showRecentTransactions: MutableLiveData<Boolean>,
    private val repository: WalletRepository = WalletRepository.getInstance(),
    private val viewModelScope: CoroutineScope,
    private val transactionFilter: MutableLiveData<WalletTransaction?>
) : PageKeyedDataSource<Int, WalletTransactionHistory>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, WalletTransactionHistory>
    ) {

        loadingState.postValue(LOADING_STATE.LOADING)
        showRecentTransactions.postValue(true)

        val walletTransactionHistory =
            repository.getWalletTransactionHistory(
                transactionFilter.value,
                1,
                params.requestedLoadSize
            )

        // Non-null data means SUCCESS even if its results list is empty. A successful call without
        // data means EMPTY, and anything else means FAILURE.
        loadingState.postValue(
            when {
                walletTransactionHistory.data != null -> LOADING_STATE.SUCCESS
                walletTransactionHistory.success -> LOADING_STATE.EMPTY
                else -> LOADING_STATE.FAILURE
            }
        )

        if (walletTransactionHistory.success) {
            // A null previous key disables backward paging. A next of 0 becomes null to end
            // paging, so next 2 leads to loadAfter with key 2.
            walletTransactionHistory.data?.let { data ->
                callback.onResult(
                    data.results,
                    null,
                    data.next.takeIf { it != 0 }
                )
            }

        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, WalletTransactionHistory>
    ) {

        loadingState.postValue(LOADING_STATE.LOADING)

        // For page 2 and later this posts false.
        showRecentTransactions.postValue(params.key <= 1)

        // The request runs on the IO dispatcher inside the view model's scope, so if that scope is
        // cancelled the callback is not invoked.
        viewModelScope.launch(Dispatchers.IO) {

            val walletTransactionHistory =
                repository.getWalletTransactionHistory(
                    transactionFilter.value,
                    params.key,
                    params.requestedLoadSize
                )
            loadingState.postValue(
                when {
                    walletTransactionHistory.data != null -> LOADING_STATE.SUCCESS
                    walletTransactionHistory.success -> LOADING_STATE.EMPTY
                    else -> LOADING_STATE.FAILURE
                }
            )
            if (walletTransactionHistory.success) {
                walletTransactionHistory.data?.let { data ->
                    callback.onResult(
                        data.results,
                        data.next.takeIf { it != 0 }
                    )
                }
            }

        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, WalletTransactionHistory>
    ) = Unit
}
