/*
 * Wallet home screen: it shows the balance, offers top-up, send and request actions, and lists
 * paginated transaction history that can be filtered to debits, credits or all. Action chips only
 * ask the shared activity-scoped ViewModel to navigate. Filtering is a loop: a chip change calls
 * onFilterTransactions, which sets the filter in the ViewModel. The transactionFilter observer
 * then invalidates the data factory, and the resulting paged list reaches setupPaging's observer.
 * That observer submits the list to the adapter and may scroll back to the top.
 */
package com.app.cheetay.v2.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.setPriceText
import com.app.cheetay.ui.widgets.MaterialSupportChip
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class WalletDashboardFragment : AppSupportFragment() {

    // Shared with the hosting activity
    private val viewModel: WalletViewModel by lazy {
        val hostActivity = activity ?: throw IllegalStateException(
            "ViewModel can be accessed only when Fragment is attached"
        )
        getViewModel(hostActivity.getViewModelFactory(), hostActivity, WalletViewModel::class.java)
    }

    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to the
     * new RecyclerView in setupViews.
     */
    private val transactionHistoryAdapter: WalletTransactionHistoryAdapter by lazy(::WalletTransactionHistoryAdapter)

    override fun getViewResourceId(): Int =
        R.layout.fragment_wallet_dashboard

    override fun getTitleResId(): Int? =
        R.string.title_wallet_dashboard

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        requireView().findViewById<Chip>(R.id.top_up_button).setOnClickListener {
            viewModel.navigateToTopUp()
        }
        requireView().findViewById<Chip>(R.id.send_credits_button).setOnClickListener {
            viewModel.navigateToSendCredits()
        }
        requireView().findViewById<Chip>(R.id.request_credits_button).setOnClickListener {
            viewModel.navigateToRequestCredits()
        }
        requireView().findViewById<RecyclerView>(R.id.transactions_list).apply {
            adapter = transactionHistoryAdapter
        }
        // Any check change, including clearing every chip, recomputes the filter from the current
        // chip states.
        requireView().findViewById<ChipGroup>(R.id.filter_transactions_container).setOnCheckedChangeListener { _, _ ->
            onFilterTransactions()
        }
    }

    private fun setupObservers() {
        viewModel.wallet.observe(viewLifecycleOwner) { wallet ->
            if (wallet == null) return@observe
            requireView().findViewById<TextView>(R.id.balance_view).setPriceText(wallet.balance)
        }
        setupPaging()
        // The filter chips hide only on FAILURE. The list stays visible while the chips show or
        // while the adapter still holds items. For example, FAILURE with 5 loaded rows keeps the
        // list and hides the chips, while FAILURE with 0 rows hides both.
        viewModel.transactionsState.observe(viewLifecycleOwner) { state ->
            requireView().findViewById<ChipGroup>(R.id.filter_transactions_container).visibility =
                if (state != Constants.LOADING_STATE.FAILURE) View.VISIBLE else View.GONE
            requireView().findViewById<RecyclerView>(R.id.transactions_list).visibility =
                if (requireView().findViewById<ChipGroup>(R.id.filter_transactions_container).visibility == View.VISIBLE ||
                        transactionHistoryAdapter.itemCount > 0
                ) View.VISIBLE else View.GONE
        }
        viewModel.transactionFilter.observe(viewLifecycleOwner) {
            // Invalidating the current data source makes paging rebuild the list under the new
            // filter; if the factory value is null, nothing reloads.
            viewModel.walletTransactionDataFactory.value?.invalidate()
        }
    }

    private fun onFilterTransactions() {
        // The debits chip is checked first, so it wins if both are somehow checked; with neither
        // checked the filter falls back to ALL.
        val transaction = when {
            requireView().findViewById<MaterialSupportChip>(R.id.filter_debits_button).isChecked -> WalletTransaction.DEBIT
            requireView().findViewById<MaterialSupportChip>(R.id.filter_credits_button).isChecked -> WalletTransaction.CREDIT
            else -> WalletTransaction.ALL
        }
        viewModel.setTransactionsFilter(transaction)
    }

    private fun setupPaging() {
        viewModel.walletPaginatedData.observe(viewLifecycleOwner) {
            // The position is read before submitList so it reflects where the user was. With no
            // LinearLayoutManager the default 1 counts as "not at top". An empty list yields -1,
            // which counts as at top.
            val isHistoryOnTop =
                (requireView().findViewById<RecyclerView>(R.id.transactions_list).layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition() ?: 1
            transactionHistoryAdapter.submitList(it)
            // Example: first visible row 3 with the recent flag false gives no scroll. Row 0, or
            // the flag set, scrolls, but only when the adapter reports items.
            if ((isHistoryOnTop < 1 || viewModel.showRecentTransactions.value == true) && transactionHistoryAdapter.itemCount > 0) {
                // Posting queues the scroll behind the current work on the view's thread instead
                // of running it inside the observer.
                requireView().findViewById<RecyclerView>(R.id.transactions_list).post {
                    requireView().findViewById<RecyclerView>(R.id.transactions_list).smoothScrollToPosition(
                        0
                    )
                }
                // Clearing the flag means later page loads scroll only when the user is already at
                // the top.
                viewModel.setShowRecentTransactions(false)
            }
        }
    }

    companion object {
        fun newInstance() = WalletDashboardFragment()
    }
}
