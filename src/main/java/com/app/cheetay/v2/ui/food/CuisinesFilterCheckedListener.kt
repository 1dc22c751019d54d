package com.app.cheetay.v2.ui.food

import android.widget.CompoundButton

import com.google.android.material.chip.Chip

/**
 * The isChecked argument is ignored; the chip follows cuisinesFilterActivatedCheck only.
 */
class CuisinesFilterCheckedListener(
        private val chip: Chip,
        private val fragment: DashboardPartnerFragment
) : CompoundButton.OnCheckedChangeListener {

    // The chip always mirrors the view model's filter state, not the user's toggle
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null filter value leaves the chip unchecked.
        chip.isChecked = fragment.viewModel.cuisinesFilterActivatedCheck.value ?: false
    }
}
