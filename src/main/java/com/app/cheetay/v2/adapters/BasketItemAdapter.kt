/*
 * Binds basket products into list_item_basket_product rows through a generic binding type that
 * subclasses can reuse. Each bind sets the binding variables and flushes them, then configures the
 * row's QuantityPicker. The picker is collapsed when the list is not editable, capped for
 * dangerous items, and forwards quantity changes and locks to the optional UpdateProductInCart
 * callback. Rows read the base RecyclerViewAdapter's data list by position.
 */
package com.app.cheetay.v2.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerViewAdapter
import com.app.cheetay.v2.models.order.BasketProduct
import com.app.cheetay.v2.ui.cart.callbacks.UpdateProductInCart
import com.app.cheetay.v2.widget.QuantityPicker

open class BasketItemAdapter<V: ViewDataBinding> internal constructor(
    context: Context,
    data: List<BasketProduct>,
    protected val manageQuantityCallback: UpdateProductInCart?,
    protected val isEditable: Boolean = false,
    protected val isTiffinBasket: Boolean? = false,
    protected val isPrescriptionOrder: Boolean? = false
) : RecyclerViewAdapter<BasketProduct, BasketItemAdapter<V>.BasketItemViewHolder<V>>(context, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder<V> {
        val binding: V = DataBindingUtil.inflate(inflater, R.layout.list_item_basket_product, parent, false)
        return BasketItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder<V>, position: Int) {
        holder.bind(position, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    open inner class BasketItemViewHolder<HV: ViewDataBinding>(adapter: BasketItemAdapter<HV>, internal var binding: HV) : RecyclerViewAdapter.ViewHolder<BasketProduct>(adapter, binding.root) {

        override fun bind(position: Int, item: BasketProduct) {
            super.bind(position, item)
            // Data binding variable ids: product, editable flag, tiffin flag
            binding.setVariable(4, item)
            binding.setVariable(11, this@BasketItemAdapter.isEditable)
            binding.setVariable(13, isTiffinBasket)
            // This applies the variables immediately instead of on the next frame, so a recycled
            // row never briefly shows the previous product.
            binding.executePendingBindings()

            quantityHandling(binding, item, position)
        }

        /**
         * This is open so a subclass can replace the picker setup while keeping the binding steps
         * in bind.
         */
        protected open fun quantityHandling(binding: HV, item: BasketProduct, position: Int) {
            if (!isEditable) {
                binding.root.findViewById<QuantityPicker>(R.id.quantityPicker).setCollapsed(true)
            }

            // A null isPrescriptionOrder counts as false; for a dangerous item with quantity 3,
            // the picker cannot go above 3.
            if (item.isDangerous(isPrescriptionOrder == true))
                binding.root.findViewById<QuantityPicker>(R.id.quantityPicker).setMaximumQuantityLimit(item.quantity)
            else
                binding.root.findViewById<QuantityPicker>(R.id.quantityPicker).resetQuantityLimits()

            binding.root.findViewById<QuantityPicker>(R.id.quantityPicker).addQuantityListener(object : QuantityPicker.QuantityListener {
                override fun onQuantityUpdated(newQuantity: Int) {
                    if (newQuantity > 0) {
                        // Unchanged values are not forwarded; if the picker reports 2 and the
                        // stored quantity is already 2, no update is sent.
                        if (newQuantity != this@BasketItemAdapter.data[position].quantity)
                            manageQuantityCallback?.onQuantityUpdate(this@BasketItemAdapter.data[position].id, newQuantity)
                    } else {
                        // Zero or below is never sent to the callback; the picker is simply reset
                        // to 1.
                        binding.root.findViewById<QuantityPicker>(R.id.quantityPicker).quantity = 1
                    }
                }

                override fun onQuantityLocked(newQuantity: Int) {
                    manageQuantityCallback?.onQuantityLocked(this@BasketItemAdapter.data[position], newQuantity)
                }
            })
        }
    }


}
