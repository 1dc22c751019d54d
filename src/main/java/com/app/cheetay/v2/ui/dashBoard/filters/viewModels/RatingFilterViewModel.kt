/*
 * Keeps the selected rating as an observable integer that starts at -1 but resets to 0. Picking
 * the same rating twice steps it down by one, and logEvent reports the stored rating, not its
 * parameter.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.v2.ui.dashBoard.filters.interfaces.IFilter

class RatingFilterViewModel : ViewModel(), IFilter<ObservableInt, Int> {

    private val filterValue: ObservableInt = ObservableInt(-1)
    override fun getFilterValue() = filterValue

    override fun reset() {
        filterValue.set(0)
    }

    override fun setValue(value: Int) {
        // selecting the current rating again lowers it by one
        if(filterValue.get() == value) {
            // For example, tapping 4 while 4 is set leaves 3, and tapping 1 while 1 is set leaves
            // 0.
            filterValue.set(value - 1)
        }else {
            filterValue.set(value)
        }
    }

    override fun getValue(): Int {
        return filterValue.get()
    }

    override fun logEvent(eventParameter: String) {
        EventsManager.trackEvent { applyFilter(Constants.Filters.RATING, getValue().toString()) }
    }
}
