/*
 * Builds display strings for orders: a comma-joined list of line titles, a summary of the placed
 * day, time and order number through string resources, and per-line text of attributes plus
 * optional instructions.
 */
package com.app.cheetay.extensions

import android.content.Context
import com.app.cheetay.R
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.entities.OrderLine
import com.app.cheetay.v2.utils.DateTimeUtils

/**
 * Null only when orderLines is null; an empty list gives an empty string, not null.
 */
val Order.orderItems: String?
    get() = orderLines?.joinToString(separator = ", ", transform = { it.title })?.trim()

fun Order.getOrderSummary(context: Context): String =
    context.getString(
        R.string.format_order_information,
        DateTimeUtils.getFormattedDayMonth(order.datePlaced),
        DateTimeUtils.getFormattedTimeHourMinute(order.datePlaced),
        context.getString(R.string.format_order_number, order.orderNumber)
    )

fun OrderLine.getAttributesSummary(context: Context): String {
    val summaryBuilder = StringBuilder()
    val attrsStr = attributes.joinToString(separator = ", ")

    summaryBuilder.append(attrsStr)

    if (!instructions.isNullOrBlank()) {
        // The newline goes in only when attributes produced text, so instructions alone carry no
        // leading line break.
        if (summaryBuilder.isNotBlank()) {
            summaryBuilder.append("\n")
        }

        summaryBuilder.append(
            context.getString(
                R.string.format_order_product_instructions,
                instructions
            )
        )
    }

    return summaryBuilder.toString()
}
