/*
 * Maps the order status strings used in JSON to enum constants and turns a state into a
 * user-facing summary string. The `isComplete` property marks which states count as finished.
 * `getSummary` picks a state, preferring the one passed in over the order's own. It then returns a
 * string resource chosen by that state, filled with the partner name or the lowercased status
 * where the resource needs one.
 */
package com.app.cheetay.data.enums

import android.content.Context
import com.app.cheetay.R
import com.app.cheetay.data.bo.Order
import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class OrderState(val status: String) {
    @SerializedName("Invalid")
    INVALID("Invalid"),
    @SerializedName("Unverified")
    UNVERIFIED("Unverified"),
    @SerializedName("Frozen")
    FROZEN("Frozen"),
    @SerializedName("Problem")
    PROBLEM("Problem"),
    @SerializedName("Cancelled")
    CANCELLED("Cancelled"),
    @SerializedName("Failed")
    FAILED("Failed"),
    @SerializedName("Pending")
    PENDING("Pending"),
    @SerializedName("Assigned")
    ASSIGNED("Assigned"),
    @SerializedName("Processing")
    PROCESSING("Processing"),
    @SerializedName("Ready at restaurant")
    READY_AT_RESTAURANT("Ready at restaurant"),
    @SerializedName("Ready for pickup")
    READY_FOR_PICK_UP("Ready for pickup"),
    @SerializedName("Picked up")
    PICKED_UP("Picked up"),
    @SerializedName("Picked Up By Customer")
    PICKED_UP_BY_CUSTOMER("Picked Up By Customer"),
    @SerializedName("Rider on the way")
    RIDER_ON_THE_WAY("Rider on the way"),
    @SerializedName("Delivered")
    DELIVERED("Delivered");

    /**
     * Only `DELIVERED`, `PROBLEM`, `FAILED`, `FROZEN` and `CANCELLED` return true. In-progress
     * states, including `PICKED_UP_BY_CUSTOMER`, return false.
     */
    val isComplete
        get() = when (this) {
            DELIVERED, PROBLEM, FAILED, FROZEN, CANCELLED -> true
            else -> false
        }

    companion object {
        fun getSummary(context: Context, order: Order?, orderState: OrderState?): String {
            // Falls back to the order's own state when none is given
            val state = orderState ?: order?.orderState
            // The null-state check comes first, so with neither a state nor an order the
            // unknown-summary text is returned. With a state but no order, the short format gets
            // the lowercased status, for example `PICKED_UP` gives "picked up".
            return when {
                state == null -> {
                    context.getString(R.string.order_state_summary_unknown)
                }
                order == null -> {
                    context.getString(
                        R.string.order_state_summary_short_format,
                        state.status.toLowerCase(Locale.ENGLISH)
                    )
                }
                else -> {
                    // This `when` is used as an expression over the enum with no `else`, so a
                    // newly added constant will not compile until it gets a branch here.
                    when (state) {
                        PROCESSING -> {
                            // Xoom orders always use `getPartnerName`. Other categories prefer the
                            // partner's own name and fall back to `getPartnerName` only when the
                            // partner or its name is null.
                            if (order.partnerCategory == PartnerCategory.XOOM) {
                                context.getString(
                                    R.string.order_state_summary_processing_xoom,
                                    order.getPartnerName(context)
                                )
                            } else {
                                context.getString(
                                    R.string.order_state_summary_processing,
                                    order.partner?.name ?: order.getPartnerName(context)
                                )
                            }
                        }
                        READY_FOR_PICK_UP, READY_AT_RESTAURANT ->
                            context.getString(
                                R.string.order_state_summary_ready_for_pickup,
                                order.getPartnerName(context)
                            )
                        PICKED_UP_BY_CUSTOMER, DELIVERED ->
                            context.getString(R.string.order_state_summary_delivered)
                        ASSIGNED ->
                            context.getString(R.string.order_state_summary_assigned)
                        PICKED_UP -> context.getString(R.string.order_state_summary_picked_up)
                        RIDER_ON_THE_WAY -> context.getString(R.string.order_state_summary_rider_on_way)
                        // These states share the short format with the lowercased status, for
                        // example `FAILED` gives "failed".
                        PENDING, UNVERIFIED, INVALID, FROZEN, FAILED -> {
                            context.getString(
                                R.string.order_state_summary_short_format,
                                state.status.toLowerCase(Locale.ENGLISH)
                            )
                        }
                        CANCELLED -> context.getString(R.string.order_state_summary_cancelled)
                        // `PROBLEM` alone uses the descriptive format, filled with "problem".
                        PROBLEM -> {
                            context.getString(
                                R.string.order_state_summary_descriptive_format,
                                state.status.toLowerCase(Locale.ENGLISH)
                            )
                        }
                    }
                }
            }
        }
    }
}
