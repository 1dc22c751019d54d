/*
 * Holds the maximum delivery distance in an ObservableFloat for data binding. -1 is the unset
 * value, used at start and restored by reset.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

import androidx.databinding.ObservableFloat
import androidx.lifecycle.ViewModel

import com.app.cheetay.v2.ui.dashBoard.filters.interfaces.IFilter

class DeliveryDistanceFilterViewModel : ViewModel(), IFilter<ObservableFloat,Float> {


    private val filterValue = ObservableFloat(-1f)
    /**
     * Returns the same instance, so values written through binding show up in getValue.
     */
    override fun getFilterValue() = filterValue

    override fun getValue() = filterValue.get()

    override fun setValue(value: Float) {
        filterValue.set(value)
    }

    override fun reset() {
        filterValue.set(-1f)
    }

}
