/*
 * Builds wallet transaction data sources for Paging. Each new source gets the view model's
 * coroutine scope and the same shared LiveData for loading state, the recent-transactions flag and
 * the active filter. Each created source is published through walletTransactionsDataSourceLiveData
 * so that invalidate() can reach it.
 */
package com.app.cheetay.v2.ui.data_sources

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.v2.models.WalletTransactionHistory
import com.app.cheetay.v2.ui.wallet.WalletTransaction

import kotlinx.coroutines.CoroutineScope

class WalletTransactionDataFactory(
    private val viewModelScope: CoroutineScope,
    private val loadingState: MutableLiveData<LOADING_STATE>,
    private val showRecentTransactions: MutableLiveData<Boolean>,
    private val transactionFilter: MutableLiveData<WalletTransaction?>
) : DataSource.Factory<Int, WalletTransactionHistory>() {

    var walletTransactionsDataSourceLiveData = MutableLiveData<WalletTransactionDataSource>()

    override fun create(): DataSource<Int, WalletTransactionHistory> {
        val source =
            WalletTransactionDataSource(
                loadingState,
                showRecentTransactions,
                viewModelScope = viewModelScope,
                transactionFilter = transactionFilter
            )
        walletTransactionsDataSourceLiveData.postValue(source)
        return source
    }

    fun invalidate() {
        // Invalidating makes Paging call create() again for a fresh source. Nothing happens if no
        // source has been set yet.
        walletTransactionsDataSourceLiveData.value?.invalidate()
    }
}
