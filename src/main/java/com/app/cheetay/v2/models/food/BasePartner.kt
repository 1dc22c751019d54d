/*
 * Defines what a partner listing must supply so shared code can show its name, image, rating,
 * fees, deal tags, distance, category and favourite state without knowing the concrete type.
 * Opening time defaults to null, open status to OPEN, sale availability to false and promised time
 * to 0, so implementers need to override these only when they have real values. Favourite state
 * can be set to a given value or toggled.
 */
package com.app.cheetay.v2.models.food

import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.models.PartnerOpenStatus

interface BasePartner {
    fun partnerName(): String
    fun itemDescription(): String
    fun image(): String
    fun partnerRating(): String
    fun priceRange(): Float
    fun deliveryTime(): String
    fun partnerDeliveryFee(): Double
    fun partnerCode(): String
    fun partnerIsFavourite(): Boolean
    fun setPartnerFavourite(status: Boolean)
    fun deliveryDealTag(): String?
    fun paymentDealTag(): String?
    fun partnerDealTag(): String
    fun xoomTag(): String?
    fun partnerReviews(): String
    fun cuisinesText(): String
    fun partnerDistance(): String
    fun isXoomAvailable(): Boolean
    fun getPartnerCategory(): PartnerCategory
    fun getPartnerCategoryHandle(): String
    fun partnerArea(): String
    fun getItemRating(): Float
    fun getReviewsCount(): Int
    fun getOpeningTime(): String? = null
    fun openStatus(): PartnerOpenStatus = PartnerOpenStatus.OPEN

    fun isSaleAvailable(): Boolean = false
    fun promisedTime(): Int = 0
    fun id(): Int
    fun togglePartnerFavourite()
}
