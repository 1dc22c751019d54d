/*
 * Gson model for the active order and the active prescriptions. Both fields are nullable, so a
 * payload that lacks either key yields null for it.
 */
package com.app.cheetay.v2.models.response

import com.app.cheetay.data.bo.Order
import com.app.cheetay.v2.models.pharma.ActivePrescription
import com.google.gson.annotations.SerializedName

data class ActiveItemsResponseData(
    @SerializedName("active_order")
    val activeOrder: Order?,
    @SerializedName("active_prescriptions")
    val activePrescriptions: List<ActivePrescription>?
)
