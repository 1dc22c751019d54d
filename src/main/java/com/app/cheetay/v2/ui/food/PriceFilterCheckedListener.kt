/*
 * Whenever the watched button changes, sets the chip's checked state back to the view model's
 * price filter flag, ignoring the new value; null counts as unchecked.
 */
package com.app.cheetay.v2.ui.food

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

internal class PriceFilterCheckedListener(
    private val chip: Chip,
    private val fragment: DashboardPartnerFragment
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        chip.isChecked = fragment.viewModel.priceFilterActivatedCheck.value ?: false
    }
}
