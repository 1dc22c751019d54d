package com.app.cheetay.v2.communication

/**
 * Implemented by the screens that host the review flow; a null order number shows no SOP form.
 */
interface OrderReviewCallback {
    fun navigateToSOPForm(orderNumber: String?)
}
