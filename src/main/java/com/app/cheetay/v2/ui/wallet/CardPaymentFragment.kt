/*
 * Lets the user pick a saved card and pay with it, with all state kept in a WalletViewModel
 * obtained through the host activity. On view creation it requests the saved cards and wires up
 * the retry view, the list and the next button. It then observes savedCards to refill the adapter
 * and selectedCardID to highlight a row and enable the button. A row tap only records the card in
 * the view model. The next button opens a CVV dialog, and that dialog's positive button calls
 * topUpBalance with the current amount, the card id and the entered CVV.
 */
package com.app.cheetay.v2.ui.wallet

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.helper.RecyclerViewOnItemClickListener
import com.app.cheetay.v2.dialog.CVVNumberAlertDialog
import com.app.cheetay.v2.widget.ScreenInfo

class CardPaymentFragment : AppSupportFragment() {

    companion object {
        const val TRANSACTION_TYPE_TOP_UP = "TRANSACTION_TYPE_TOP_UP"

        private const val ARG_TRANSACTION_TYPE = "ARG_TRANSACTION_TYPE"

        /**
         * The type goes into arguments so it survives fragment recreation; any value other than
         * TRANSACTION_TYPE_TOP_UP only changes the next button's label.
         */
        fun newInstance(type: String): CardPaymentFragment {
            val fragment = CardPaymentFragment()
            // Supply input as an arguments
            val bundle = Bundle()
            bundle.putString(ARG_TRANSACTION_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so the first access must happen while attached, otherwise it throws
     * IllegalStateException; after that the same instance is reused.
     */
    private val viewModel by lazy {
        activity?.let {
            it.getViewModelFactory().getViewModel(it, WalletViewModel::class.java)
        } ?: throw IllegalStateException(
            "ViewModel can be accessed only when Fragment is attached"
        )
    }
    private val savedCardsPaymentAdapter by lazy { SavedCardsPaymentAdapter(contextOrThrow) }
    /**
     * Missing arguments or a missing key fall back to the top-up type.
     */
    private val transactionType by lazy { arguments?.getString(ARG_TRANSACTION_TYPE) ?: TRANSACTION_TYPE_TOP_UP }

    override fun getTitleResId() = R.string.title_payment_method_card

    override fun getViewResourceId() = R.layout.fragment_card_payment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required, or onCreateOptionsMenu is never called and the add-card action stays hidden.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observers attach; LiveData hands its latest value to new
        // observers, so a result that arrives early is still delivered.
        viewModel.fetchSavedCards()
        setupViews()
        setupObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_payment_cards, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_payment_option -> {
                // The click is still passed to super, so the return value is whatever the base
                // class decides.
                viewModel.navigateToAddNewCard()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViews() {
        // The widget reflects savedCardsState, and its click handler repeats the card fetch.
        requireView().findViewById<ScreenInfo>(R.id.card_options_screen_info).init(
            viewLifecycleOwner,
            viewModel.savedCardsState,
            View.OnClickListener {
                viewModel.fetchSavedCards()
            }
        )

        val cardOptionsList = requireView().findViewById<RecyclerView>(R.id.card_options_list)
        cardOptionsList.adapter = savedCardsPaymentAdapter
        cardOptionsList.addItemDecoration(
            DividerItemDecoration(
                cardOptionsList.context,
                DividerItemDecoration.VERTICAL
            )
        )
        savedCardsPaymentAdapter.setOnItemClickListener(object :
            RecyclerViewOnItemClickListener<CardDetail, RecyclerBaseAdapter<CardDetail, SavedCardsPaymentAdapter.ViewHolder>> {
            override fun onItemClick(
                adapter: RecyclerBaseAdapter<CardDetail, SavedCardsPaymentAdapter.ViewHolder>,
                view: View,
                position: Int,
                item: CardDetail
            ) {
                // Only the view model is updated; the row highlight changes later, when the
                // selectedCardID observer fires.
                viewModel.setSelectedCard(item)
            }
        })
        if (transactionType == TRANSACTION_TYPE_TOP_UP) {
            requireView().findViewById<Button>(R.id.next_button)
                .setText(R.string.button_top_up)
        } else {
            requireView().findViewById<Button>(R.id.next_button).setText(R.string.button_next)
        }
        requireView().findViewById<Button>(R.id.next_button).setOnClickListener {
            // With no card selected the click does nothing; the observer also keeps the button
            // disabled in that case.
            viewModel.selectedCardID.value?.let {
                showCVVDialog(it)
            }
        }
    }

    private fun setupObservers() {
        viewModel.savedCards.observe(viewLifecycleOwner, Observer {
            // Each emission replaces every row, and a null list leaves the adapter empty.
            savedCardsPaymentAdapter.clear()
            savedCardsPaymentAdapter.addAll(it.orEmpty())
            savedCardsPaymentAdapter.notifyDataSetChanged()
        })
        viewModel.selectedCardID.observe(viewLifecycleOwner, Observer {
            // Redraws only when the id really changes, so re-emitting the same id rebinds nothing.
            if (savedCardsPaymentAdapter.selectedCardID != it) {
                savedCardsPaymentAdapter.selectedCardID = it
                savedCardsPaymentAdapter.notifyDataSetChanged()
            }
            requireView().findViewById<Button>(R.id.next_button).isEnabled = it != null
        })
    }

    private fun showCVVDialog(cardId: Int) {
        // The number for the dialog is looked up in the current list and is null if the list is
        // unloaded or no longer holds this id.
        val cardNumber = viewModel.savedCards.value?.find { cardDetail ->
            cardDetail.id == cardId
        }?.number
        val alertDialog = CVVNumberAlertDialog.newInstance(cardNumber)
        alertDialog.showDialog(parentFragmentManager, object : AlertDialogInterface.Callback {
            override fun onButtonClick(whichButton: Int, data: Array<out Any?>) {
                when (whichButton) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // Only the positive button acts; the amount falls back to 0 if unset, and
                        // the CVV falls back to an empty string if the first datum is not a
                        // String.
                        viewModel.topUpBalance(
                            viewModel.topUpAmount.value ?: 0,
                            cardId,
                            data.firstOrNull() as? String ?: ""
                        )
                    }
                }
            }
        })
    }
}
