/*
 * Base for an order's tracking data. Gson maps the status, the partner-delivery flag and message,
 * and the wallet and payment-method split from the annotated JSON keys. Each subclass supplies the
 * order number, partner category, summary text and promised time.
 */
package com.app.cheetay.data.models

import com.app.cheetay.data.enums.OrderState
import com.app.cheetay.data.enums.PartnerCategory
import com.google.gson.annotations.SerializedName

abstract class OrderTracking(
    @SerializedName("order_status")
    val orderState: OrderState? = OrderState.INVALID,
    @SerializedName("delivery_by_partner")
    val deliveredByPartner: Boolean = false,
    @SerializedName("delivery_by_partner_mesage")
    val partnerDeliveryMessage: String? = null,
    @SerializedName("wallet_deduction")
    val walletDeductionAmount: Float? = 0F,
    @SerializedName("payment_method")
    val paymentMethod: String? = "",
    @SerializedName("amount_paid_from_payment_method")
    val amountPaidViaPaymentMethod: Float? = 0F,
) {
    /**
     * Subclasses must override these four; promisedTime may be null.
     */
    abstract val orderNumber: String
    abstract val partnerCategory: PartnerCategory
    abstract val orderStateSummary: String
    abstract val promisedTime: Long?
}
