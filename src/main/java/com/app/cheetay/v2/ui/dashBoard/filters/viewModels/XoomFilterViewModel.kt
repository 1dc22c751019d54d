package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.ui.dashBoard.filters.interfaces.IFilter

/**
 * Holds a single on/off filter as an observable boolean that starts and resets to false. Unlike
 * the other filters here, its tracking call is logXoomEvent, which takes a partner category and
 * sends the flag as "true" or "false" along with a screen name derived from that category.
 */
class XoomFilterViewModel : ViewModel(), IFilter<ObservableBoolean, Boolean> {

    private val filterValue: ObservableBoolean = ObservableBoolean(false)
    override fun getFilterValue() = filterValue

    override fun reset() {
        filterValue.set(false)
    }

    override fun setValue(value: Boolean) {
        filterValue.set(value)
    }

    override fun getValue(): Boolean {
        return filterValue.get()
    }

    fun logXoomEvent(partnerCategory: PartnerCategory?) {
        EventsManager.trackEvent { applyFilter(Constants.Filters.XOOM, filterValue.get().toString(), getScreenName(partnerCategory)) }
    }

    private fun getScreenName(partnerCategory: PartnerCategory?): String? {
        // A null category, or any category other than the three below, gives a null screen name.
        return partnerCategory?.let {
            when (it) {
                PartnerCategory.FOOD -> "HomepageFood"
                PartnerCategory.PHARMA -> "HomepagePharma"
                PartnerCategory.PANTRY -> "HomepagePantry"
                else -> null
            }
        }
    }
}
