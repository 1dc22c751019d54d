/*
 * Holds the minimum and maximum delivery time as two ObservableInts inside one ObservableField.
 * Binding can then observe each bound separately, and -1 marks a bound as unset. The value can be
 * set and read as a Pair. logEvent reports the filter to EventsManager.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.v2.ui.dashBoard.filters.interfaces.IFilter

class DeliveryTimeFilterViewModel : ViewModel() ,IFilter<ObservableField<Pair<ObservableInt, ObservableInt>>,Pair<Int,Int>> {

    override fun getFilterValue() = minMaxValue
    /**
     * setValue and reset mutate the inner ints and never replace the pair. Views bound to each
     * ObservableInt therefore see every change.
     */
    private val minMaxValue = ObservableField<Pair<ObservableInt, ObservableInt>>(Pair(ObservableInt(-1), ObservableInt(-1)))

    override fun setValue(value: Pair<Int, Int>) {
        minMaxValue.get()?.let {
            it.first.set(value.first)
            it.second.set(value.second)
        }
    }

    override fun reset() {
        minMaxValue.get()?.let {
            it.first.set(-1)
            it.second.set(-1)
        }
    }

    /**
     * Convenience overload that forwards both bounds as one Pair.
     */
    fun setValue(minTime:Int, maxTime:Int) {
        setValue(Pair(minTime, maxTime))
    }

    override fun getValue(): Pair<Int, Int> {
        return minMaxValue.get()?.let {
            Pair(it.first.get(), it.second.get())
        } ?: Pair(-1, -1)
    }

    /**
     * Overrides the no-op default. AllFilterViewModel passes "min-max/distance" as the parameter.
     */
    override fun logEvent(eventParameter:String) {
        EventsManager.trackEvent {
            val event = eventParameter
            applyFilter(Constants.Filters.DELIVERY_TIME, event)
        }
    }

}
