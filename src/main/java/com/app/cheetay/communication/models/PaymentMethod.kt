package com.app.cheetay.communication.models

import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.enums.PaymentChoice

/**
 * Defaults give an unselected cash-on-delivery method with no choices, so hasChanged returns true
 * until isSelected is set.
 */
data class PaymentMethod(
    val methodName: String = Payment.CASH_ON_DELIVERY.key,
    val choices: List<PaymentChoice> = emptyList(),
    var selectedChoice: String? = null,
    var isSelected: Boolean = false
) {

    // True when the given method/choice differs from this one, or this method is not selected
    fun hasChanged(method: String?, choice: String?) =
        methodName != method || selectedChoice != choice || !isSelected
}
