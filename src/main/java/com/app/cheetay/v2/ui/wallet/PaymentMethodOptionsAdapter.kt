/*
 * Shows payment methods as a radio-button list that tracks one selected method. In init the
 * adapter registers its own click listener with the base class and overrides
 * setOnItemClickListener to store the caller's listener separately. As a result, callers hear only
 * about clicks that change the selection, and only after the old and new rows are redrawn. Each
 * row is checked when its item equals selectedPaymentMethod.
 */
package com.app.cheetay.v2.ui.wallet

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.app.cheetay.R
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.helper.RecyclerViewHolder
import com.app.cheetay.helper.RecyclerViewOnItemClickListener
import com.app.cheetay.ui.widgets.AppSupportRadioButton
import com.app.cheetay.v2.enums.Payment

class PaymentMethodOptionsAdapter(context: Context) :
    RecyclerBaseAdapter<Payment, PaymentMethodOptionsAdapter.ViewHolder>(context) {
    /**
     * Holds the caller's listener, because the base listener slot is already taken in init.
     */
    private var onPaymentMethodClickListener: RecyclerViewOnItemClickListener<Payment, RecyclerBaseAdapter<Payment, ViewHolder>>? = null

    /**
     * Can be preset from outside, but setting it directly does not redraw any rows.
     */
    var selectedPaymentMethod: Payment? = null

    init {
        super.setOnItemClickListener(object :
            RecyclerViewOnItemClickListener<Payment, RecyclerBaseAdapter<Payment, ViewHolder>> {
            override fun onItemClick(
                adapter: RecyclerBaseAdapter<Payment, ViewHolder>,
                view: View,
                position: Int,
                item: Payment
            ) {
                // The old row is found by identity. For example, with items [A, B, C] and A
                // selected, tapping C gives 0, so rows 0 and 2 redraw; tapping A again matches the
                // position and nothing happens.
                val previousPosition = if (selectedPaymentMethod != null)
                    data.indexOfFirst { it === selectedPaymentMethod }
                else -1
                if (previousPosition != position) {
                    selectedPaymentMethod = item
                    // Skips the old-row redraw when the previous selection is no longer in data.
                    if (previousPosition != -1 && previousPosition < itemCount)
                        adapter.notifyItemChanged(previousPosition)
                    adapter.notifyItemChanged(position)
                    onPaymentMethodClickListener?.onItemClick(adapter, view, position, item)
                }
            }
        })
    }

    /**
     * Because this is overridden, later calls never replace the internal listener set in init.
     */
    override fun setOnItemClickListener(listener: RecyclerViewOnItemClickListener<Payment, RecyclerBaseAdapter<Payment, ViewHolder>>?) {
        this.onPaymentMethodClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater
            .inflate(R.layout.list_item_wallet_top_up_payment_option, parent, false)
        return ViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            // Positions where getItem returns null are left unbound.
            holder.bind(position, it, it == selectedPaymentMethod)
        }
    }

    class ViewHolder(
        adapter: PaymentMethodOptionsAdapter,
        itemView: View
    ) : RecyclerViewHolder<Payment>(adapter, itemView) {
        fun bind(position: Int, item: Payment, isChecked: Boolean) {
            super.bind(position, item)
            itemView.findViewById<AppSupportRadioButton>(R.id.payment_option_radio_button).setText(item.label)
            itemView.findViewById<AppSupportRadioButton>(R.id.payment_option_radio_button).isChecked = isChecked
        }
    }
}
