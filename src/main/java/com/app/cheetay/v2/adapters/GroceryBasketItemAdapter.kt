/*
 * Binds grocery basket rows and wires each row's quantity picker to the basket callback. The
 * picker is collapsed when the basket is not editable. Dangerous items are capped at their current
 * quantity, and other items get their limits reset. Locked quantities are reported together with
 * the item. A changed positive quantity is reported with the item's id, while a quantity of zero
 * or below is pushed back to 1 instead of being reported.
 */
package com.app.cheetay.v2.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.databinding.ListItemBasketGroceryProductBinding
import com.app.cheetay.ui.widgets.MaterialQuantityPicker
import com.app.cheetay.v2.models.order.BasketProduct
import com.app.cheetay.v2.ui.cart.callbacks.UpdateProductInCart

class GroceryBasketItemAdapter(
    context: Context,
    data: List<BasketProduct>,
    callback: UpdateProductInCart?,
    isEditable: Boolean = false,
    isTiffinBasket: Boolean? = false,
    isPrescriptionOrder: Boolean? = false
) :
    BasketItemAdapter<ListItemBasketGroceryProductBinding>(
        context,
        data,
        callback,
        isEditable,
        isTiffinBasket,
        isPrescriptionOrder
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasketItemViewHolder<ListItemBasketGroceryProductBinding> {
        val binding = DataBindingUtil.inflate<ListItemBasketGroceryProductBinding>(
            inflater,
            R.layout.list_item_basket_grocery_product,
            parent,
            false
        )
        return GroceryItemViewHolder(this, binding)
    }

    /**
     * notifyItemChanged makes RecyclerView rebind and redraw this row, so its view is restored
     * from the current data.
     */
    fun reverseSwipe(position: Int) {
        notifyItemChanged(position)
    }

    open inner class GroceryItemViewHolder(
        adapter: GroceryBasketItemAdapter,
        binding: ListItemBasketGroceryProductBinding
    ) : BasketItemViewHolder<ListItemBasketGroceryProductBinding>(adapter, binding) {

        override fun quantityHandling(
            binding: ListItemBasketGroceryProductBinding,
            item: BasketProduct,
            position: Int
        ) {
            // Only the read-only case is set here; the picker is not expanded again for editable
            // rows.
            if (!isEditable) {
                binding.root.findViewById<MaterialQuantityPicker>(R.id.quantityPicker)
                    .setCollapsed(true)
            }
            //set limited quantity for dangerous product
            if (item.isDangerous(isPrescriptionOrder == true)) {
                binding.root.findViewById<MaterialQuantityPicker>(R.id.quantityPicker)
                    .setMaximumQuantityLimit(item.quantity)
            } else {
                binding.root.findViewById<MaterialQuantityPicker>(R.id.quantityPicker)
                    .resetQuantityLimits()
            }
            binding.root.findViewById<MaterialQuantityPicker>(R.id.quantityPicker)
                .quantity = item.quantity
            binding.root.findViewById<MaterialQuantityPicker>(R.id.quantityPicker)
                .setOnQuantityChangeListener(object :
                    MaterialQuantityPicker.QuantityChangeListener {
                    override fun onQuantityLocked(quantity: Int) {
                        manageQuantityCallback?.onQuantityLocked(
                            data[position],
                            quantity
                        )
                    }

                    override fun onQuantityUpdated(quantity: Int) {
                        // Updates are sent only when the quantity differs from the stored one. For
                        // example, if the stored quantity is 2, picking 2 again sends nothing,
                        // while picking 4 sends the item's id with 4.
                        if (quantity > 0) {
                            if (quantity != data[position].quantity) {
                                manageQuantityCallback?.onQuantityUpdate(
                                    data[position].id,
                                    quantity
                                )
                            }
                        } else {
                            // Going below 1 is not treated as a removal here. The picker is simply
                            // set back to 1, and the callback is not called.
                            binding.root.findViewById<MaterialQuantityPicker>(R.id.quantityPicker)
                                .quantity = 1
                        }
                    }
                })
        }
    }
}
