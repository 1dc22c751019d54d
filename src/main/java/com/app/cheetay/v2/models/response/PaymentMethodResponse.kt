/*
 * Gson model listing payment methods, with the credit_card_message key mapped to the nullable
 * complianceMessage.
 */
package com.app.cheetay.v2.models.response

import com.google.gson.annotations.SerializedName

class PaymentMethodResponse(
    @SerializedName("payment_method")
    var paymentMethod: List<String>,
    @SerializedName("credit_card_message")
    var complianceMessage : String?
)
