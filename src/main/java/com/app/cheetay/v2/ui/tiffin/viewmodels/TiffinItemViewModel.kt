/*
 * Binds one tiffin product to a list row, picking which controls show from the plan type (weekly,
 * daily or custom) and passing selection and quantity changes to a ManageOptions callback. The
 * parameter constructor fills the lateinit fields, builds the quantity listener and reports a
 * preselected weekly item, so it must run before any getter. Some getters have side effects:
 * reading selection state or daily quantity visibility notifies the callback. Selection and
 * quantity are written straight onto the shared TiffinProduct.
 */
package com.app.cheetay.v2.ui.tiffin.viewmodels

import android.view.View
import androidx.databinding.BaseObservable
import com.app.cheetay.v2.models.tiffin.TiffinProduct
import com.app.cheetay.v2.ui.tiffin.callbacks.ManageOptions
import com.app.cheetay.v2.widget.QuantityPicker

/**
 * With the empty constructor the lateinit fields stay unset, so any getter throws until they are
 * assigned.
 */
open class TiffinItemViewModel : BaseObservable {

    lateinit var itemData: TiffinProduct
    /**
     * Compared against the companion constants; the default 0 equals TYPE_WEEKLY.
     */
    var tiffinType: Int = 0
    lateinit var manageOptionsCallback: ManageOptions
    var maxQty: Int = 0
    var minQty: Int = 0

    lateinit var quantityChangeListener: QuantityPicker.QuantityChangeListener

    // empty constructor
    constructor() {}

    // param constructor
    constructor(option: TiffinProduct, type: Int, callback: ManageOptions, max: Int, min: Int) : this() {
        itemData = option
        tiffinType = type
        manageOptionsCallback = callback
        maxQty = max
        minQty = min
        // Increments and decrements take the same path; a lock event changes nothing.
        quantityChangeListener = object : QuantityPicker.QuantityChangeListener {
            override fun onQuantityIncremented(quantity: Int) {
                handleQuantityChanges(quantity)
            }

            override fun onQuantityDecremented(quantity: Int) {
                handleQuantityChanges(quantity)
            }

            override fun onQuantityLocked(quantity: Int) {

            }

        }

        // Must come after the assignments above, because it reads itemData, tiffinType and the
        // callback.
        markInitialCheckedItem()

    }

    private fun handleQuantityChanges(quantity: Int) {
        itemData.selectedQuantity = quantity
        // A quantity of zero deselects the item, so decrementing from 1 to 0 clears isSelected.
        itemData.isSelected = quantity != 0
        manageOptionsCallback.optionQuantityChanged(itemData)
    }

    private fun markInitialCheckedItem() {
        // The != test uses equals(), so an item the callback already reports as checked is not
        // checked a second time.
        if (itemData.isSelected && tiffinType == TYPE_WEEKLY && manageOptionsCallback.getCheckedOptions() != itemData) {
            manageOptionsCallback.optionChecked(itemData)
        }
    }

    // returns visibility of the select checkbox for optional items of weekly tiffin plans only
    fun getOptionalSelectionCheckVisibility(): Boolean {
        return if (tiffinType != TYPE_WEEKLY)
            false
        else {
            !itemData.required
        }
    }

    fun getTitle(): String {
        return itemData.title
    }

    fun getPrice(): Float {
        return itemData.price
    }

    fun getItemSelected(): Boolean {
        // Reading this during binding also registers a selected item with the callback.
        if (itemData.isSelected) manageOptionsCallback.markSelectedOption(itemData)
        return itemData.isSelected
    }

    open fun getSelectionRadioVisibility(): Int {
        return if (tiffinType == TYPE_CUSTOM)
            View.VISIBLE
        else
            View.GONE
    }

    open fun getPriceVisibility(): Int {
        return if (tiffinType == TYPE_WEEKLY)
            // INVISIBLE keeps the price's space in the layout, whereas GONE would remove it.
            View.INVISIBLE
        else
            View.VISIBLE
    }

    open fun getDescriptionVisibility(): Int {
        return if (tiffinType == TYPE_WEEKLY) //in case of weekly plan
            View.VISIBLE
        else
            View.GONE
    }

    fun getImage(): String? {
        return itemData.displayImage
    }

    open fun getDescription(): String {
        return itemData.description
    }

    fun getQuantityContainerVisibility(): Boolean {
        return if (tiffinType == TYPE_DAILY) {
            if (itemData.isSelected) {
                // Each evaluation for a selected daily item reports its quantity to the callback
                // again.
                manageOptionsCallback.optionQuantityChanged(itemData)
            }
            true
        } else {
            false
        }
    }

    open fun getPlanNameVisibility(): Int {
        return View.VISIBLE
    }

    fun getItemSelectionListener(): View.OnClickListener {
        return View.OnClickListener { v ->
            if (manageOptionsCallback.getSelectedOption() != itemData) {
                itemData.isSelected = !itemData.isSelected

                if (itemData.isSelected) {
                    // Turning an item on starts it at quantity 1, and turning it off sets 0.
                    itemData.selectedQuantity = 1
                }else
                    itemData.selectedQuantity = 0

                manageOptionsCallback.optionSelected(itemData, itemData.selectedQuantity)
            }

        }
    }

    fun getItemCheckedListener(): View.OnClickListener {
        return View.OnClickListener { v ->
            if (manageOptionsCallback.getCheckedOptions() != itemData) {
                itemData.isSelected = !itemData.isSelected

                if (itemData.isSelected) {
                    itemData.selectedQuantity = 1
                }else
                    itemData.selectedQuantity = 0

                manageOptionsCallback.optionChecked(itemData)
            }else{
                manageOptionsCallback.optionChecked(itemData)
            }

        }
    }

    companion object{
        const val TYPE_WEEKLY = 0
        const val TYPE_DAILY = 1
        const val TYPE_CUSTOM = 2
    }
}
