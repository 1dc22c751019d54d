/*
 * Holds the delivery filter state: a choice of delivery mode plus a scheduled time, wrapped in one
 * observable model the UI binds to. setValue stores the choice and then, for a scheduled choice,
 * copies the time out of currentFilters into the model and into the day picker. getTimeStamp
 * builds a time from selectedHours and selectedMinutes and the picked day, and timeConflictExist
 * checks it against now and pushes the result to timeConflict.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

import android.text.format.DateUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.extensions.getTimeInSeconds
import com.app.cheetay.v2.common.enums.DeliveryScheduleDays
import com.app.cheetay.v2.common.enums.FilterDeliverySchedule
import com.app.cheetay.v2.ui.dashBoard.filters.interfaces.IFilter
import java.util.Calendar
import java.util.Date

class DeliveryTypeFilterViewModel : ViewModel(),
    IFilter<ObservableField<DeliveryTypeModel>, FilterDeliverySchedule> {

    /**
     * Supplies the today/tomorrow choice that both setDeliveryChoiceTime writes and getTimeStamp
     * reads.
     */
    val deliveryScheduleTimerViewModel = DeliveryScheduleTimerViewModel()
    var selectedHours = 0
    var selectedMinutes = 0
    var currentFilters: SearchRestaurantRequest? = null
    val timeConflict: MutableLiveData<Boolean> = MutableLiveData(false)
    private val filterValue: ObservableField<DeliveryTypeModel> = ObservableField(
        DeliveryTypeModel(
            scheduledTime = MutableLiveData(Date()),
            deliveryChoice = ObservableField(FilterDeliverySchedule.NONE)
        )
    )
    override fun getFilterValue() = filterValue

    /**
     * Only the choice and time are reset, while selectedHours, selectedMinutes and the day picker
     * keep their values.
     */
    override fun reset() {
        filterValue.get()?.let {
            it.deliveryChoice.set(FilterDeliverySchedule.NONE)
            it.scheduledTime.value = Date()
        }
    }

    override fun setValue(value: FilterDeliverySchedule) {
        filterValue.get()?.deliveryChoice?.set(value)
        // Must run after the choice is set, since it only acts when the new choice is SCHEDULE.
        setDeliveryChoiceTime()
    }

    override fun getValue(): FilterDeliverySchedule {
        return filterValue.get()?.deliveryChoice?.get() ?: FilterDeliverySchedule.NONE
    }

    private fun setDeliveryChoiceTime() {
        filterValue.get()?.run {
            currentFilters?.scheduleLater?.let {
                // A scheduleLater of -1 is skipped, so the model keeps its current time.
                if (deliveryChoice.get() == FilterDeliverySchedule.SCHEDULE && it != -1L) {
                    // scheduleLater is in seconds
                    val timeMs = it * 1000
                    // For example, a scheduleLater of 5 becomes 5000 ms, and the day picker gets
                    // TODAY only if that instant falls on the current date.
                    if (DateUtils.isToday(timeMs)) {
                        deliveryScheduleTimerViewModel.setValue(DeliveryScheduleDays.TODAY)
                    } else {
                        deliveryScheduleTimerViewModel.setValue(DeliveryScheduleDays.TOMORROW)
                    }
                    scheduledTime.value = Date(timeMs)
                }
            }
        }
    }

    fun timeConflictExist(): Boolean {
        val currentCalendar = Calendar.getInstance()
        // Any choice other than SCHEDULE never conflicts; both sides are compared through
        // getTimeInSeconds.
        return if (getValue() == FilterDeliverySchedule.SCHEDULE && getTimeStamp() < currentCalendar.getTimeInSeconds()) {
            timeConflict.postValue(true)
            true
        } else {
            timeConflict.postValue(false)
            false
        }
    }

    fun getTimeStamp(): Long {
        val currentCalendar = Calendar.getInstance()
        // Starts from now and replaces only the hour and minute, so picking 14:30 with TOMORROW
        // gives tomorrow at 14:30.
        currentCalendar.apply {
            set(Calendar.HOUR_OF_DAY, selectedHours)
            set(Calendar.MINUTE, selectedMinutes)
            if (deliveryScheduleTimerViewModel.getValue() == DeliveryScheduleDays.TOMORROW)
                add(
                    Calendar.DAY_OF_YEAR, 1
                )
        }
        return currentCalendar.getTimeInSeconds()
    }

    override fun logEvent(parameterName: String) {
        filterValue.get()?.let {
            // The caller's parameterName is not used, and nothing is tracked while the choice is
            // NONE.
            if(it.deliveryChoice.get() != FilterDeliverySchedule.NONE) {
                EventsManager.trackEvent { applyFilter(Constants.Filters.DELIVERY, it.deliveryChoice.get()?.value ?: "") }
            }
        }
    }

}
