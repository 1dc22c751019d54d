/*
 * Pairs the chosen delivery mode with its scheduled date, each observable on its own so views can
 * bind to either.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.app.cheetay.v2.common.enums.FilterDeliverySchedule
import java.util.Date

data class DeliveryTypeModel(
    val scheduledTime: MutableLiveData<Date>,
    val deliveryChoice: ObservableField<FilterDeliverySchedule>
)
