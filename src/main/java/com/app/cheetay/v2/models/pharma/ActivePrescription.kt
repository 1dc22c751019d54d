/*
 * Describes a prescription sent to a partner pharmacy and feeds the tracking card view through the
 * DataProvider getters, which derive from the deserialized fields.
 */
package com.app.cheetay.v2.models.pharma

import com.app.cheetay.ui.widgets.PrescriptionTrackingCardView
import com.google.gson.annotations.SerializedName

import java.util.Calendar

data class ActivePrescription(
    @SerializedName("id") val id: Long,
    @SerializedName("partner") val partner: ActivePrescriptionPartner,
    @SerializedName("reference_number") val referenceNumber: String,
    @SerializedName("special_instructions") val specialInstructions: String?,
    @SerializedName("is_seen_by_roger") val isSeenByRoger: Boolean?,
    @SerializedName("expiry_at") val expiryAt: Long?,
    @SerializedName("status") val status: ActivePrescriptionStatus?,
    @SerializedName("rejection_reason") val rejectionReason: String?,
) : PrescriptionTrackingCardView.DataProvider {

    override val pharmacyName: String
        get() = partner.name
    /**
     * With no expiry from the server, this returns the current time on every read, so the value
     * moves between calls.
     */
    override val expiryTime: Long
        get() = expiryAt ?: Calendar.getInstance().timeInMillis
    /**
     * True only when the rejection reason has non-whitespace text; null, empty or blank give
     * false.
     */
    override val isFeedbackReceived: Boolean
        get() = !rejectionReason.isNullOrBlank()
    override val feedback: String?
        get() = rejectionReason
}
