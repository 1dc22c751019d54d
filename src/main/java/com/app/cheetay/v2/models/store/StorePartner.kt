/*
 * Maps a store partner's JSON, through the Gson field names, onto the BasePartner contract used
 * for partner listings. Real values come from the parsed fields, while many display hooks such as
 * deal tags, distance, area and reviews return fixed empty, zero, false or null values. The open
 * status and the opening and closing clock times are derived lazily and cached per instance.
 */
package com.app.cheetay.v2.models.store

import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.models.PartnerOpenStatus
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.utils.Utils
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson keeps
 * these defaults for keys missing from the JSON. promisedTime has no SerializedName, so it maps to
 * the key promisedTime.
 */
data class StorePartner(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("category")
    val category: String = PartnerCategory.STORE.category,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("avg_rating")
    val averageRating: Float = 0f,
    @SerializedName("price_category")
    val priceCategory: Int = 0,
    @SerializedName("can_deliver")
    val canDeliver: Boolean = false,
    @SerializedName("open_status")
    val restaurantOpenStatus: Int = PartnerOpenStatus.OPEN.value,
    @SerializedName("opens_at")
    val opensAt: String? = "",
    @SerializedName("categories")
    var categories: ArrayList<ProductCategory> = arrayListOf(),
    @SerializedName("mobile_banner")
    val logoMobileAbsolute: String? = "",
    @SerializedName("is_favourite")
    var isFavourite: Boolean = false,
    @SerializedName("closes_at")
    val closesAt: String? = "",
    var promisedTime: Int = 0
) : BasePartner {
    override fun partnerName(): String {
        return name
    }

    override fun image(): String {
        // A null banner URL is returned as an empty string, so callers always get a non-null
        // image.
        return logoMobileAbsolute ?: ""
    }

    override fun priceRange(): Float {
        // The integer price category is exposed as a float, so 2 becomes 2.0.
        return priceCategory.toFloat()
    }

    override fun partnerReviews(): String {
        return ""
    }

    override fun itemDescription(): String {
        return ""
    }

    override fun partnerDeliveryFee(): Double {
        return 0.0
    }

    override fun deliveryDealTag(): String {
        return ""
    }

    override fun paymentDealTag(): String {
        return ""
    }

    override fun partnerDealTag(): String {
        return ""
    }

    override fun xoomTag(): String {
        return ""
    }

    override fun deliveryTime(): String {
        return ""
    }

    override fun partnerArea(): String {
        return ""
    }

    override fun partnerDistance(): String {
        return ""
    }

    override fun cuisinesText(): String {
        return ""
    }

    override fun isXoomAvailable(): Boolean {
        return false
    }

    override fun partnerIsFavourite(): Boolean {
        return isFavourite
    }

    override fun getOpeningTime(): String? {
        return null
    }

    /**
     * Resolved once on first access from the raw open_status integer, and later reads reuse that
     * value.
     */
    val openStatus: PartnerOpenStatus by lazy {
        PartnerOpenStatus.getStatusByValue(restaurantOpenStatus)
    }

    /**
     * Reformats the opens_at timestamp as a clock time, so a time part of 18:30:00 becomes 6:30
     * with the locale's PM marker. Null input stays null, and text that fails to parse yields null
     * because the exception is caught.
     */
    val opensAtFormattedTime: String? by lazy {
        opensAt?.let {
            try {
                val date = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Utils.suitableLocale
                ).parse(opensAt)
                date?.let {
                    SimpleDateFormat(
                        "h:mm a",
                        Utils.suitableLocale
                    ).format(date)
                }
            } catch (th: Exception) {
                null
            }
        }
    }

    override fun getPartnerCategory(): PartnerCategory {
        // The !! turns a null from findByCategory into a NullPointerException, so category must
        // match a known partner category.
        return PartnerCategory.findByCategory(category)!!
    }

    /**
     * Applies the same conversion as opensAtFormattedTime to closes_at, cached on first read.
     */
    val closeAtFormattedTime: String? by lazy {
        closesAt?.let {
            try {
                val date = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Utils.suitableLocale
                ).parse(closesAt)
                date?.let {
                    SimpleDateFormat(
                        "h:mm a",
                        Utils.suitableLocale
                    ).format(date)
                }
            } catch (th: Exception) {
                null
            }
        }
    }

    override fun setPartnerFavourite(isFavourite: Boolean) {
        this.isFavourite = isFavourite
    }

    override fun openStatus(): PartnerOpenStatus {
        return openStatus
    }

    override fun partnerRating(): String {
        // Uses Float.toString, so a rating of 4 reads as 4.0.
        return averageRating.toString();
    }

    override fun partnerCode(): String {
        return code
    }

    override fun id(): Int {
        return id
    }

    override fun getPartnerCategoryHandle(): String {
        return category
    }

    override fun getItemRating(): Float {
        return averageRating
    }

    override fun getReviewsCount(): Int {
        return 0
    }

    /**
     * Any BasePartner with the same id counts as equal, even one of another class, and hashCode
     * returns id to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is BasePartner && this.id == other.id()
    }

    override fun hashCode(): Int {
        return id
    }

    /**
     * Flips the flag that is also set by setPartnerFavourite and by the is_favourite JSON field.
     */
    override fun togglePartnerFavourite() {
        isFavourite = !isFavourite
    }
}
