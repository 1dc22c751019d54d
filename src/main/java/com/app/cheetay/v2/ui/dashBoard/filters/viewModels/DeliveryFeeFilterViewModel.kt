/*
 * Holds the delivery fee choice in an ObservableInt for data binding. -1 is the unset value, used
 * at start and restored by reset.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import com.app.cheetay.v2.ui.dashBoard.filters.interfaces.IFilter

class DeliveryFeeFilterViewModel : ViewModel(), IFilter<ObservableInt,Int> {

    private val filterValue = ObservableInt(-1)
    override fun getFilterValue() = filterValue
    override fun getValue() = filterValue.get()
    override fun reset() {
        filterValue.set(-1)
    }
    override fun setValue(value: Int) {
        filterValue.set(value)
    }

}
