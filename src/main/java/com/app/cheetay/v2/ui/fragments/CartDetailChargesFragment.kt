/*
 * Shows the active cart's price breakdown from the shared CartViewModel and lets the user apply or
 * remove a promo code and pick a tip. onViewCreated wires the views, then observes
 * promoErrorMessage, tipAmount and activeCart. showCharges redraws the charge rows on each
 * activeCart change. The promo field has three states set both by clicks here and by the basket:
 * hidden behind the add link, open for typing, and locked on the applied voucher.
 */
package com.app.cheetay.v2.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AppBindingFragment
import com.app.cheetay.extensions.obtainSharedViewModel
import com.app.cheetay.extensions.setPriceText
import com.app.cheetay.v2.dialog.AlertMessageBottomSheetDialog
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.ui.cart.CartViewModel
import com.app.cheetay.v2.ui.cart.grocery.GroceryCartDetailChargesFragment
import com.app.cheetay.v2.widget.PromoCode

/**
 * The charges of the active cart with its promo code and tip. CheckoutFragment adds a new instance
 * for each cart it shows; subclasses only change the layout, which keeps the same view ids.
 */
open class CartDetailChargesFragment<VB : ViewDataBinding> : AppBindingFragment<VB>() {

    // Shared with the host activity and the checkout screen
    private val viewModel: CartViewModel by obtainSharedViewModel()

    override fun getViewResourceId(): Int = R.layout.fragment_cart_detail_charges

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val promoCode = view.findViewById<PromoCode>(R.id.promoCode)
        val addPromoCode = view.findViewById<View>(R.id.addPromoCode)
        // The field starts hidden; it opens through the add link or when showCharges finds an
        // applied voucher.
        promoCode.isVisible = false
        // The promo section is left out when the arguments ask so (Ramadan carts).
        addPromoCode.isVisible = arguments?.getBoolean(GroceryCartDetailChargesFragment.SHOW_PROMO, true) ?: true
        // Opening clears any old text and shows cross and apply without the tick, which is the
        // editable state.
        addPromoCode.setOnClickListener {
            addPromoCode.isVisible = false
            promoCode.setText("")
            promoCode.setButtonVisibility(cross = true, apply = true, tick = false)
            promoCode.isVisible = true
        }
        promoCode.addApplyListener(object : PromoCode.ApplyListener {
            // The code goes as typed; what shows next depends on the basket update or
            // promoErrorMessage.
            override fun onApplyClick(code: String) = viewModel.addPromoCode(code)
        })
        // The cross removes an applied voucher; without one it closes the promo input.
        promoCode.addCancelListener(object : PromoCode.CancelListener {
            override fun onCancelClick() {
                // Only the first voucher is removed. With no voucher in the active cart, the run
                // block closes the input and brings the add link back.
                viewModel.activeCart.value?.vouchers?.firstOrNull()?.let { viewModel.removePromoCode(it.code) }
                    ?: run {
                        promoCode.isVisible = false
                        addPromoCode.isVisible = true
                    }
            }
        })
        viewModel.promoErrorMessage.observe(viewLifecycleOwner, EventObserver {
            // Only a failed result shows its message, and a null message is passed as an empty
            // string.
            if (!it.status) promoCode.setErrorText(it.message ?: "")
        })

        view.findViewById<SeekBar>(R.id.tipSeekBar).apply {
            // Starts at the shared tip, with null as 0, so a recreated view keeps the choice. The
            // value is set before the listener, so it does not write back.
            progress = viewModel.tipAmount.value ?: 0
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // fromUser is not checked, so every change is written; the tipAmount observer
                    // then updates the labels.
                    viewModel.tipAmount.value = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        // The tip is sent with the checkout; it is not part of the cart total.
        viewModel.tipAmount.observe(viewLifecycleOwner) { tip ->
            view.findViewById<TextView>(R.id.tipAmount).setPriceText(tip.toFloat())
            view.findViewById<TextView>(R.id.tip).setPriceText(tip.toFloat())
            // Example: moving the bar to 50 shows 50 in both labels and reveals tipContainer;
            // moving back to 0 hides it again.
            view.findViewById<View>(R.id.tipContainer).isVisible = tip > 0
        }

        view.findViewById<View>(R.id.deliveryFeeInstruction).setOnClickListener {
            // childFragmentManager ties the sheet to this fragment.
            AlertMessageBottomSheetDialog.newInstance(
                getString(R.string.why_delivery_fee),
                getString(R.string.delivery_fee_instruction),
                getString(R.string.got_it)
            ).showDialog(childFragmentManager)
        }
        // A null basket leaves the last charges on screen.
        viewModel.activeCart.observe(viewLifecycleOwner) { basket -> basket?.let { view.showCharges(it) } }
    }

    private fun View.showCharges(basket: Basket) {
        val price = basket.price
        findViewById<TextView>(R.id.subTotal).setPriceText(price.subTotalExclTax)
        findViewById<TextView>(R.id.deliveryFee).apply {
            // A fee of exactly 0 shows the free label instead of a zero price.
            if (basket.deliveryFee.fee == 0) setText(R.string.delivery_fee_free_label)
            else setPriceText(basket.deliveryFee.fee.toFloat())
        }
        findViewById<TextView>(R.id.discount).setPriceText(price.totalDiscount.toFloat())
        findViewById<TextView>(R.id.markup).setPriceText(price.markupPrice)
        // The markup and tax rows show only for positive amounts, though their text is set either
        // way.
        findViewById<View>(R.id.markup_container).isVisible = price.markupPrice > 0
        findViewById<TextView>(R.id.tax).setPriceText(price.salesTax.toFloat())
        findViewById<View>(R.id.tax_container).isVisible = price.salesTax > 0
        // The wallet part shows only while partial payment from the wallet is on.
        findViewById<TextView>(R.id.walletBalance).setPriceText(basket.walletDeduction)
        findViewById<View>(R.id.walletBalanceContainer).isVisible =
            basket.showWalletOption && viewModel.isPartialPayment.value == true && basket.walletDeduction > 0
        // price.total is shown as given; the wallet deduction is not subtracted here.
        findViewById<TextView>(R.id.total).setPriceText(price.total.toFloat())
        findViewById<TextView>(R.id.cashback).apply {
            text = price.cashbackMessage ?: ""
            // A null or empty cashback message clears the text and hides the view.
            isVisible = !price.cashbackMessage.isNullOrEmpty()
        }
        // An applied voucher is shown locked, with the cross to remove it.
        basket.vouchers.firstOrNull()?.let { voucher ->
            findViewById<View>(R.id.addPromoCode).isVisible = false
            findViewById<PromoCode>(R.id.promoCode).apply {
                isVisible = true
                setText(voucher.code)
                // No apply button and a tick mark the locked state. Without a voucher this block
                // does nothing, so an input the user opened stays open across basket updates.
                setButtonVisibility(cross = true, apply = false, tick = true)
            }
        }
    }

    companion object {
        /**
         * No arguments are set, so the promo section shows, and the layout is
         * fragment_cart_detail_charges.
         */
        fun newInstance(): CartDetailChargesFragment<*> = CartDetailChargesFragment<ViewDataBinding>()
    }
}
