/*
 * Keeps the selected menu price as one observable integer, starting at -1 and returned to -1 by
 * reset. setValue stores any value unchanged, and logEvent reports the caller's parameter instead
 * of the stored value.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.v2.ui.dashBoard.filters.interfaces.IFilter

class MenuPriceFilterViewModel : ViewModel(), IFilter<ObservableInt, Int> {

    private val filterValue: ObservableInt = ObservableInt(-1)
    override fun getFilterValue() = filterValue

    override fun reset() {
        filterValue.set(-1)
    }

    override fun setValue(value: Int) {
       filterValue.set(value)
    }

    override fun getValue(): Int {
        return filterValue.get()
    }

    override fun logEvent(eventParameter: String) {
        EventsManager.trackEvent { applyFilter(Constants.Filters.PRICE_RANGE, eventParameter) }
    }
}
