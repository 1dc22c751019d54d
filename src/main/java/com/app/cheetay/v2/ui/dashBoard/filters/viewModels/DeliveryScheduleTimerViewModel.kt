/*
 * Holds the chosen schedule day in an ObservableField for data binding. It starts at TODAY and
 * reset returns it there. It keeps no other state and logs nothing.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.app.cheetay.v2.common.enums.DeliveryScheduleDays
import com.app.cheetay.v2.ui.dashBoard.filters.interfaces.IFilter

class DeliveryScheduleTimerViewModel : ViewModel() , IFilter<ObservableField<DeliveryScheduleDays>,DeliveryScheduleDays> {


    override fun getFilterValue() = filterValue

    private val filterValue = ObservableField(DeliveryScheduleDays.TODAY)

    override fun reset() {
        filterValue.set(DeliveryScheduleDays.TODAY)
    }

    override fun setValue(value: DeliveryScheduleDays) {
        filterValue.set(value)
    }

    /**
     * Falls back to TODAY if null was written through the holder, so callers always get a day.
     */
    override fun getValue() = filterValue.get() ?: DeliveryScheduleDays.TODAY

}
