/*
 * Implemented by the category view model and passed through the item adapter to row view models,
 * to report option selections, checks and quantity changes.
 */
package com.app.cheetay.v2.ui.tiffin.callbacks

import com.app.cheetay.v2.models.tiffin.TiffinProduct

interface ManageOptions {
    fun optionSelected(option: TiffinProduct, selectedQty: Int)
    fun optionQuantityChanged(option: TiffinProduct)
    fun optionChecked(option: TiffinProduct)
    fun markSelectedOption(option: TiffinProduct)
    fun getSelectedOption(): TiffinProduct?     // Should be nullable
    fun getCheckedOptions(): TiffinProduct? // Should be nullable
}
