/*
 * Lets the user choose, save or delete a stored payment card from a list backed by a
 * CardsViewModel that the host activity also holds. When the view is created it wires the adapter,
 * the listeners and the LiveData observers, preselects the card saved in preferences, and then
 * asks the view model to fetch cards. loadData hands the fetched list to the adapter, and
 * refreshData only redraws it. A delete goes through a confirmation dialog to the view model, and
 * apiCallState then drives the progress bar and the result dialogs. Saving writes the chosen card
 * to UserRepository and preferences, then finishes the activity.
 */
package com.app.cheetay.v2.ui.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.communication.CustomerInfoCallback
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.communication.MultiPurposeClickListener
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.cart.adapters.CardOptionsAdapter
import com.app.cheetay.v2.ui.customer.ActivityCustomerInfo
import com.app.cheetay.v2.ui.payment.viewmodels.CardsViewModel
import kotlinx.android.synthetic.main.fragment_cart_payment_options.*

class FragmentCardSelection : AppSupportFragment(), MultiPurposeClickListener<CardDetail> {

    override fun getViewResourceId() = R.layout.fragment_cart_payment_options

    // View model shared with the host activity
    private val viewModel: CardsViewModel by lazy {
        // The view model is resolved lazily, so its first use must happen while the fragment is
        // attached; otherwise this throws IllegalStateException.
        val fragmentActivity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(fragmentActivity.getViewModelFactory(), fragmentActivity, CardsViewModel::class.java)
    }

    // Stays null until a row is tapped or preferences supply a card; Save does nothing while it is
    // null.
    private var selectedCardDetail: CardDetail? = null
    // This is null when the host context does not implement CustomerInfoCallback, and then the
    // title update in onResume is skipped.
    private val customerInfoCallback by lazy { context as? CustomerInfoCallback }

    override fun onDeleteItemClick(view: View, item: CardDetail, position: Int) {
        val alertMessageDialog = AlertMessageDialog.newInstance(
            null,
            getString(R.string.delete_account_card),
            getString(R.string.yes),
            getString(R.string.no)
        )

        alertMessageDialog.showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
            override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                // Only the positive button deletes the card. The result comes back later through
                // apiCallState, not from this call.
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.deleteUserCard(item.id)
                }
            }
        })
    }

    override fun onUpdateItemClick(view: View, item: CardDetail, position: Int) {
    }

    override fun onListItemClick(view: View, item: CardDetail, position: Int) {
        // Only the in-memory choice changes here, and every row is redrawn; nothing is stored
        // until Save is pressed.
        selectedCardDetail = item
        cardOptionsAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        customerInfoCallback?.onSetTitle(getString(R.string.navigation_title_payment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupListeners()
        setupObservers()
        // The saved card is read before the fetch, so it is already the selection when the list
        // arrives.
        setupCurrentCard()
        viewModel.fetchMyCards()
    }

    private fun setupViews() {
        title_view.visibility = View.GONE
        next_button.text = getString(R.string.save)
        payment_options_list.adapter = cardOptionsAdapter
        payment_options_list.addItemDecoration(DividerItemDecoration(payment_options_list.context, RecyclerView.VERTICAL))
    }

    private fun setupListeners() {
        next_button.setOnClickListener {
            // A selected card with id 0 is rejected with a toast. A null selection falls through
            // to the else branch, where let skips, so Save does nothing without any message.
            if (selectedCardDetail != null && selectedCardDetail?.id == 0) {
                Toast.makeText(
                    context,
                    getString(R.string.message_select_card),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                selectedCardDetail?.let {
                    val userRepo = UserRepository.getInstance()
                    userRepo.setCurrentCard(it)
                    // The card is stored both in the repository and in preferences;
                    // setupCurrentCard later reads the preferences copy back.
                    PreferenceUtils.saveCard(context, it)
                    activity?.finish()
                }
            }
        }
    }

    private fun setupObservers() {
        // The info view follows screenState, and its retry click fetches the cards again.
        payment_options_screen_info.init(viewLifecycleOwner, viewModel.screenState, View.OnClickListener {
            viewModel.fetchMyCards()
        })

        viewModel.screenState.observe(viewLifecycleOwner, Observer {
            // Save is shown only once the card list has loaded successfully.
            next_button.visibility = if (it == Constants.LOADING_STATE.SUCCESS) View.VISIBLE else View.GONE
        })

        viewModel.apiCallState.observe(viewLifecycleOwner, Observer {
            when (it) {
                Constants.LOADING_STATE.LOADING -> showInternalProgress()
                Constants.LOADING_STATE.FAILURE -> {
                    showMessage(viewModel.message ?: getString(R.string.error_message_server_error))
                }
                Constants.LOADING_STATE.NO_INTERNET -> {
                    showMessage(getString(R.string.no_internet))
                }
                Constants.LOADING_STATE.SUCCESS -> {
                    // After a successful delete, the selection is reloaded from preferences, which
                    // drops any unsaved tap, and then the list is fetched again.
                    setupCurrentCard()
                    showMessage(getString(R.string.card_deleted_success))
                    viewModel.fetchMyCards()
                }
                else -> hideInternalProgress()
            }
        })

        viewModel.refreshData.observe(viewLifecycleOwner, Observer {
            if (it) {
                cardOptionsAdapter.notifyDataSetChanged()
            }
        })

        viewModel.loadData.observe(viewLifecycleOwner, Observer {
            if (it) {
                cardOptionsAdapter.setData(viewModel.getUserCards())
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_payment_cards, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add-card item pushes CardTransactionsFragment onto the host, which must be an
        // ActivityCustomerInfo for the cast to work.
        if (item.itemId == R.id.add_payment_option) {
            (activity as ActivityCustomerInfo).addFragment(CardTransactionsFragment.newInstance())
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showInternalProgress() {
        progress_bar.visibility = View.VISIBLE
    }

    private fun hideInternalProgress() {
        progress_bar.visibility = View.GONE
    }

    private fun showMessage(message: String) {
        context?.let {
            AlertMessageDialog.newInstance(null, message, getString(R.string.ok)).showDialog(childFragmentManager)
        }

        hideInternalProgress()
        // Resetting to NONE means a re-attached observer is handed NONE rather than the old
        // result, so the same dialog does not appear twice.
        viewModel.apiCallState.value = Constants.LOADING_STATE.NONE
    }

    // The adapter is built when the fragment is constructed and reports row clicks back to this
    // fragment.
    var cardOptionsAdapter = CardOptionsAdapter(this, true)

    private fun setupCurrentCard() {
        // This overwrites the current selection with whatever preferences hold, including any
        // value that replaces a tap.
        selectedCardDetail = PreferenceUtils.getSelectedCard(context)
    }

    companion object {
        fun newInstance(): FragmentCardSelection {
            return FragmentCardSelection()
        }
    }
}
