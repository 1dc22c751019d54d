/*
 * Holds one order's summary as Gson parses it from JSON, with each property bound to its
 * snake_case key through @SerializedName. Every parameter has a default, so Kotlin on the JVM also
 * generates a no-argument constructor. Gson can use that constructor, so keys missing from the
 * payload keep the values shown here.
 */
package com.app.cheetay.data.entities

import com.app.cheetay.v2.models.reviews.OrderReview
import com.google.gson.annotations.SerializedName

/**
 * Amounts are Float. The tip, payable, markup, delivery and discount amounts are nullable and need
 * null checks; sales tax, subtotal and grand total are not nullable.
 */
data class OrderDetail(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("number")
    val orderNumber: String = "",
    @SerializedName("order_state_title")
    val orderStateTitle: String = "",
    @SerializedName("has_customer_feedback")
    val hasCustomerFeedback : Boolean? = false,
    @SerializedName("date_placed")
    val datePlaced : Long = 0L,
    @SerializedName("promised_time")
    val promisedTime : Long? = 0L,
    @SerializedName("tip")
    val tip : Float? = 0f,
    @SerializedName("payable_amount")
    val payableAmount : Float? = 0f,
    @SerializedName("markup_price")
    val markupPrice : Float? = 0f,
    @SerializedName("sales_tax")
    val salesTax : Float = 0f,
    @SerializedName("delivery_charges")
    val deliveryCharges : Float? = 0f,
    @SerializedName("delivery_charges_before_discount")
    val deliveryChargesBeforeDiscount : Float? = 0f,
    @SerializedName("grand_total_incl_tax")
    val grandTotalInclusiveTax : Float = 0f,
    @SerializedName("sub_total_excl_tax")
    val subTotalExclusiveTax : Float = 0f,
    @SerializedName("total_discount")
    val totalDiscount : Float? = 0f,
    @SerializedName("is_self_pickup")
    val isSelfPickup : Boolean = false,
    @SerializedName("order_review")
    val orderReview : OrderReview? = null,
    @SerializedName("cashback_message")
    val cashbackMessage : String? = null
)
