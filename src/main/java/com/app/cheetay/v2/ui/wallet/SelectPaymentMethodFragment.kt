/*
 * Lists payment methods taken from the host activity's WalletViewModel and lets the user pick one.
 * onViewCreated asks for the list first, then wires the views, then registers observers. A tap on
 * the adapter only writes the choice into the view model. The selectedPaymentMethod observer then
 * copies it back into the adapter and switches the next button on or off. So the data flows one
 * way: view model, observers, adapter. The next button acts only when a card is the current
 * choice.
 */
package com.app.cheetay.v2.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.helper.RecyclerViewOnItemClickListener
import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.widget.ScreenInfo

class SelectPaymentMethodFragment : AppSupportFragment() {

    override fun getTitleResId(): Int? = R.string.title_select_payment_method

    /**
     * Created with the host activity as owner and factory source, so it throws if read while the
     * fragment is detached.
     */
    private val viewModel: WalletViewModel by lazy {
        val hostActivity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(getViewModelFactory(hostActivity), hostActivity, WalletViewModel::class.java)
    }
    private val paymentMethodsAdapter: PaymentMethodOptionsAdapter by lazy { PaymentMethodOptionsAdapter(contextOrThrow) }

    override fun getViewResourceId(): Int = R.layout.fragment_select_payment_method

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetching before the observers exist loses no result, because LiveData hands the latest
        // value to an observer when it is added.
        viewModel.fetchPaymentMethods()
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        // ScreenInfo follows the loading state, and its click handler fetches the methods again.
        requireView().findViewById<ScreenInfo>(R.id.payment_options_screen_info)
            .init(viewLifecycleOwner, viewModel.paymentMethodsState, View.OnClickListener { viewModel.fetchPaymentMethods() })
        with(requireView().findViewById<RecyclerView>(R.id.payment_options_list)) {
            adapter = paymentMethodsAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        paymentMethodsAdapter.setOnItemClickListener(object : RecyclerViewOnItemClickListener<Payment, RecyclerBaseAdapter<Payment, PaymentMethodOptionsAdapter.ViewHolder>> {
            override fun onItemClick(
                adapter: RecyclerBaseAdapter<Payment, PaymentMethodOptionsAdapter.ViewHolder>,
                itemView: View,
                position: Int,
                item: Payment
            ) {
                // The adapter's highlight is not changed here. It changes when the
                // selectedPaymentMethod observer below fires.
                viewModel.setSelectedPaymentMethod(item)
            }
        })
        requireView().findViewById<Button>(R.id.next_button).setOnClickListener {
            // Any choice other than CARD leaves the button click with no effect.
            when (viewModel.selectedPaymentMethod.value) {
                Payment.CARD -> viewModel.navigateToTopUpPaymentMethodCard()
                else -> {}
            }
        }
    }

    private fun setupObservers() {
        viewModel.paymentMethods.observe(viewLifecycleOwner, object : Observer<List<Payment>?> {
            override fun onChanged(payments: List<Payment>?) {
                paymentMethodsAdapter.clear()
                // The contents are replaced in full, and a null list is treated as empty.
                paymentMethodsAdapter.addAll(payments ?: emptyList())
                paymentMethodsAdapter.notifyDataSetChanged()
            }
        })
        viewModel.selectedPaymentMethod.observe(viewLifecycleOwner, object : Observer<Payment?> {
            override fun onChanged(payment: Payment?) {
                // Skips the full redraw when the adapter already shows this choice, for example
                // when the adapter's own click set it.
                if (paymentMethodsAdapter.selectedPaymentMethod != payment) {
                    paymentMethodsAdapter.selectedPaymentMethod = payment
                    paymentMethodsAdapter.notifyDataSetChanged()
                }
                // The button is enabled only while some method is chosen, and a null choice
                // disables it.
                requireView().findViewById<Button>(R.id.next_button).isEnabled = payment != null
            }
        })
    }

    companion object {
        fun newInstance(): SelectPaymentMethodFragment = SelectPaymentMethodFragment()
    }
}
