/*
 * Shows a list of Ramadan packages, each row with a quantity picker that adds, updates or deletes
 * the package in the basket through a PackageAdapterCallback. Each row reads its starting quantity
 * from the callback on bind and records it in the item. When a picker change is rejected, the
 * picker is put back to that recorded quantity. Basket calls receive this adapter as a
 * NotifyUpdatesCallback together with the row position. notifyMe then re-binds that row, so it
 * reads the quantity again from the callback.
 */
package com.app.cheetay.ramadan.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.core.RecyclerBaseAdapter
import com.app.cheetay.databinding.ItemRamadanPackageBinding
import com.app.cheetay.helper.RecyclerViewHolder
import com.app.cheetay.ramadan.model.RamadanPackage
import com.app.cheetay.ui.widgets.MaterialQuantityPicker
import com.app.cheetay.v2.ui.store.NotifyUpdatesCallback

class
RamadanPackagesAdapter(context: Context, packages: ArrayList<RamadanPackage>, val callback: PackageAdapterCallback?) :
    RecyclerBaseAdapter<RamadanPackage, RamadanPackagesAdapter.ViewHolder>(context, packages), NotifyUpdatesCallback {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemRamadanPackageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_ramadan_package,
            parent, false
        )
        return ViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows whose item is null are not bound.
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(position, currentItem)
        }
    }

    // Holds the row binding; the listeners installed in bind refer to the item bound at that time.
    inner class ViewHolder(val binding: ItemRamadanPackageBinding, val adapter: RamadanPackagesAdapter) :
        RecyclerViewHolder<RamadanPackage>(adapter, binding.root) {

        override fun bind(position: Int, item: RamadanPackage) {
            super.bind(position, item)
            // The quantity comes from the callback by stock record, or 0 when there is no
            // callback.
            val quantity = callback?.getProductQuantityForRecord(item.stockRecordID) ?: 0
            // Stores the starting quantity on the item, because the increment and decrement
            // handlers put the picker back to this value when canAddToBasket is false.
            item.orderQuantity = quantity
            binding.packageItem = item
            binding.executePendingBindings()
            binding.quantityPicker.quantity = quantity
            binding.quantityPicker.setCollapsed(true)
            // Out-of-stock packages get a disabled picker.
            binding.quantityPicker.isEnabled = item.inStock
            binding.quantityPicker.resetQuantityLimits()
            binding.containerPackageDetails.setOnClickListener {
                // Passes the picker's current value, which can differ from the quantity read at
                // bind time once the user has changed it.
                callback?.onViewAllItemsOptionClick(item, binding.quantityPicker.quantity)
            }
            // The row is highlighted only while its quantity is above zero, for example 2 gives
            // the highlighted background and 0 gives the disabled border.
            handleItemHighlight(quantity > 0)
            binding.quantityPicker.setOnQuantityChangeListener(object : MaterialQuantityPicker.QuantityChangeListener {
                override fun onQuantityUpdated(quantity: Int) {
                    handleItemHighlight(quantity > 0)
                }

                override fun onQuantityIncremented(quantity: Int) {
                    super.onQuantityIncremented(quantity)
                    callback?.run {
                        if (canAddToBasket()) {
                            // A new quantity of 1 means the package was not in the basket yet, so
                            // it is added; higher values, such as going from 2 to 3, update the
                            // existing line.
                            if (quantity == 1) {
                                addProductToBasket(item, this@RamadanPackagesAdapter, adapterPosition, quantity)
                                handleItemHighlight(true)
                            } else {
                                // The adapter and adapterPosition are passed so the callback can
                                // call notifyMe and refresh this row.
                                updateProductFromBasket(item, quantity, this@RamadanPackagesAdapter, adapterPosition)
                            }
                        } else {
                            binding.quantityPicker.quantity = item.orderQuantity
                        }
                    }
                }

                override fun onQuantityDecremented(quantity: Int) {
                    super.onQuantityDecremented(quantity)
                    callback?.run {
                        if (canAddToBasket()) {
                            // Going down to 0 removes the line from the basket; any other value,
                            // such as 3 to 2, only updates it.
                            if (quantity == 0) {
                                deleteProductFromBasket(item, this@RamadanPackagesAdapter, adapterPosition)
                                handleItemHighlight(false)
                            } else {
                                updateProductFromBasket(item, quantity, this@RamadanPackagesAdapter, adapterPosition)
                            }
                        } else {
                            binding.quantityPicker.quantity = item.orderQuantity
                        }
                    }
                }

                override fun onQuantityLocked(quantity: Int) {
                    super.onQuantityLocked(quantity)
                    callback?.run {
                        showQuantityLocked(item, quantity)
                    }
                }
            })
        }

        /**
         * Switches the row container between the highlighted background and the disabled border.
         */
        fun handleItemHighlight(highlight: Boolean) {
            if (highlight) {
                binding.containerPackageDetails.setBackgroundResource(R.drawable.bg_ramadan_package_item)
            } else {
                binding.containerPackageDetails.setBackgroundResource(R.drawable.ramadan_item_border_disabled)
            }
        }
    }

    // Implemented by the screen's view model; it decides whether basket changes are allowed and
    // performs them.
    interface PackageAdapterCallback {
        fun canAddToBasket(): Boolean
        fun getProductQuantityForRecord(stockRecordId: Int): Int
        fun addProductToBasket(
            item: RamadanPackage,
            notifyMeUpdatesCallback: NotifyUpdatesCallback,
            position: Int,
            quantity: Int
        )

        fun updateProductFromBasket(
            item: RamadanPackage, quantity: Int,
            notifyMeUpdatesCallback: NotifyUpdatesCallback, position: Int
        )

        fun deleteProductFromBasket(
            item: RamadanPackage,
            notifyMeUpdatesCallback:
            NotifyUpdatesCallback, position: Int
        )

        fun onViewAllItemsOptionClick(item: RamadanPackage, quantity: Int)
        fun showQuantityLocked(storeItem: RamadanPackage, quantity: Int)
    }

    // Re-binds the row at the given position, which reads its quantity again from
    // getProductQuantityForRecord.
    override fun notifyMe(position: Int) {
        notifyItemChanged(position)
    }
}
