/*
 * Holds a basket's partner as read from JSON by Gson and lets it be used wherever a BasePartner is
 * expected, and it is Serializable. Only id, name, code, category and the delivery time are
 * exposed through the BasePartner accessors. The other accessors return fixed empty, zero, false
 * or null values, and the favourite setters do nothing. Every field except category has a default
 * value.
 */
package com.app.cheetay.v2.models.order

import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.models.food.BasePartner
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasketPartner(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("code")
    val code: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("is_open")
    val isOpen: Boolean = false,

    @SerializedName("delivery_time")
    val deliveryTime: Int? = 0,

    @SerializedName("is_pickup_available")
    val isPickupAvailable: Boolean = false,

    @SerializedName("prep_time")
    val prepTime: Int = 0,

    @SerializedName("time_slots")
    val partnerSlots: String = "",

    @SerializedName("category")
    val category: String,
) : BasePartner, Serializable {
    override fun id(): Int {
        return id
    }

    override fun partnerName(): String {
        return name
    }

    override fun partnerCode(): String {
        return code
    }

    override fun getPartnerCategoryHandle(): String {
        return category
    }

    /**
     * Uses !!, so the call throws a NullPointerException when findByCategory returns null for the
     * stored category handle.
     */
    override fun getPartnerCategory(): PartnerCategory {
        return PartnerCategory.findByCategory(category)!!
    }

    /**
     * A null delivery_time becomes 0: JSON null gives 0, and 35 gives 35.
     */
    override fun promisedTime(): Int {
        return deliveryTime ?: 0
    }

    /**
     * Cuisines, tags, ratings, images, fees and distances are not carried by this model, so these
     * members return constant blanks.
     */
    override fun cuisinesText(): String {
        return ""
    }

    override fun deliveryDealTag(): String? {
        return null
    }

    /**
     * Always returns empty text, because the numeric delivery time is read through promisedTime
     * instead.
     */
    override fun deliveryTime(): String {
        return ""
    }

    override fun getItemRating(): Float {
        return 0f
    }

    override fun getReviewsCount(): Int {
        return 0
    }

    override fun image(): String {
        return ""
    }

    override fun isSaleAvailable(): Boolean {
        return false
    }

    override fun isXoomAvailable(): Boolean {
        return false
    }

    override fun itemDescription(): String {
        return ""
    }

    override fun partnerArea(): String {
        return ""
    }

    override fun partnerDealTag(): String {
        return ""
    }

    override fun partnerDeliveryFee(): Double {
        return 0.0
    }

    override fun partnerDistance(): String {
        return ""
    }

    override fun partnerIsFavourite(): Boolean {
        return false
    }

    override fun partnerRating(): String {
        return ""
    }

    override fun partnerReviews(): String {
        return ""
    }

    override fun paymentDealTag(): String? {
        return null
    }

    override fun priceRange(): Float {
        return 0f
    }

    /**
     * Both favourite mutators are empty, so partnerIsFavourite stays false whatever is set.
     */
    override fun setPartnerFavourite(status: Boolean) {}

    override fun togglePartnerFavourite() {}

    override fun xoomTag(): String? {
        return null
    }
}
