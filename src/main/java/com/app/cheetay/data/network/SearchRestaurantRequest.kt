/*
 * Builds the query parameters for a paged restaurant search, and lets the same filter set be
 * passed between Android components as a Parcelable. Sentinel values (-1, empty strings, false)
 * mark a filter as unset, and getRequestMap leaves those keys out, so only chosen filters reach
 * the server. The Parcel constructor and writeToParcel must read and write the fields in the same
 * order and with the same types. Adding a field means updating both, or later values shift and
 * decode wrongly.
 */
package com.app.cheetay.data.network

import android.os.Parcel
import android.os.Parcelable

/**
 * Only areaId, cityId and areaName have no defaults, so callers must supply them; -1 in the Int,
 * Float and Long filters means not set.
 */
class SearchRestaurantRequest(
    var page: Int = 1,
    var pageSize: Int = 10,
    var areaId: Int,
    var cityId: Int,
    var categoryQuery: String = "",
    var areaName: String,
    var sortQuery: Int = 3,
    var ratings: Int = 0,
    var priceCategory: Int = -1,
    var updateCuisines: Boolean = false,
    var featureQuery: Boolean = false,
    var isFoodQuery: Boolean = true,
    var xoom:Boolean = false,
    var deliveryChoice: String = "",
    var deliveryCharges: Int = -1,
    var deliveryTimeMax: Int = -1,
    var deliveryTimeMin: Int = -1,
    var deliveryDistanceMax: Float = -1f,
    var deals: Boolean = false,
    var promotedDeals: Boolean = false,
    var isFastDelivery: Boolean = false,
    var topRated: Boolean = false,
    var isFreeDelivery: Boolean = false,
    var isNewPartner: Boolean = false,
    var pastOrderPartners: Boolean = false,
    var scheduleLater: Long = -1,
    var tileType: String = "",
    var cuisinesFilter: String = "",
    var partnerCategory: String = ""


) : PagedNetworkRequest(), Parcelable {

    /**
     * Rebuilds a request by reading values by position, in the order writeToParcel wrote them; a
     * null string becomes empty, and any byte other than 0 becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun getRequestMap(isPaginated: Boolean): HashMap<String, Any> {
        // These keys are always sent; a priceCategory of 2 goes as 2, but an unset category (-1)
        // goes as 0.
        val map = hashMapOf<String, Any>(
            "page" to page,
            "page_size" to pageSize,
            "food_query" to categoryQuery,
            "sort_query" to sortQuery,
            "ratings" to ratings,
            "price_category" to if (priceCategory == -1) 0 else priceCategory,
            "update_cuisines" to updateCuisines,
            "feature_query" to featureQuery,
            "is_food_query" to isFoodQuery,
            "cuisines_filter" to cuisinesFilter,
            "xoom" to xoom
        )

        // Each optional filter below is added only when it differs from its unset value, e.g.
        // deliveryCharges 50 adds delivery_charges 50 while -1 adds nothing.
        if (deliveryCharges != -1) {
            map["delivery_charges"] = deliveryCharges
        }

        // Schedule is never sent as delivery_type; a scheduled time goes only through
        // deliver_later below, when scheduleLater is not -1.
        if (deliveryChoice.isNotEmpty() && deliveryChoice != "Schedule") {
            map["delivery_type"] = deliveryChoice
        }

        if (deliveryTimeMax != -1) {
            map["delivery_time_max"] = deliveryTimeMax
        }

        if (deliveryTimeMin != -1) {
            map["delivery_time_min"] = deliveryTimeMin
        }
        // Compares exactly against -1f, so any other float, including 0, is sent as
        // delivery_distance.
        if (deliveryDistanceMax != -1f) {
            map["delivery_distance"] = deliveryDistanceMax
        }

        // Boolean filters are sent only when true; false leaves the key out rather than sending
        // false.
        if (deals) {
            map["deals"] = deals
        }

        if (isNewPartner) {
            map["is_new_partner"] = isNewPartner
        }

        if (isFreeDelivery) {
            map["is_free_delivery"] = isFreeDelivery
        }

        if (isFastDelivery) {
            map["is_fast_delivery"] = isFastDelivery
        }

        if (topRated) {
            map["top_rated"] = topRated
        }

        if (promotedDeals) {
            map["promoted_deals"] = promotedDeals
        }

        if (pastOrderPartners) {
            map["past_order_partners"] = pastOrderPartners
        }

        if (scheduleLater != -1L) {
            map["deliver_later"] = scheduleLater
        }

        // The tile type string itself becomes a key set to true, rather than a value under a fixed
        // key.
        if (tileType.isNotEmpty() ) {
            map[tileType] = true
        }

        if (partnerCategory.isNotEmpty()) {
           map["partner_category"] = partnerCategory
        }
        // Address entries are merged after the fields above, so on a shared key they replace the
        // value set above.
        map.putAll(getAddressDetailMap())

        // Clamps the final page to at least 1, e.g. page 0 or -3 is sent as 1; the cast assumes
        // the stored value is an Int.
        if (map.containsKey("page")) {
            if (((map["page"] as Int) < 1)) {
                map["page"] = 1
            }
        }
        return map
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them, storing each Boolean as
     * byte 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
        parcel.writeInt(areaId)
        parcel.writeInt(cityId)
        parcel.writeString(categoryQuery)
        parcel.writeString(areaName)
        parcel.writeInt(sortQuery)
        parcel.writeInt(ratings)
        parcel.writeInt(priceCategory)
        parcel.writeByte(if (updateCuisines) 1 else 0)
        parcel.writeByte(if (featureQuery) 1 else 0)
        parcel.writeByte(if (isFoodQuery) 1 else 0)
        parcel.writeByte(if (xoom) 1 else 0)
        parcel.writeString(deliveryChoice)
        parcel.writeInt(deliveryCharges)
        parcel.writeInt(deliveryTimeMax)
        parcel.writeInt(deliveryTimeMin)
        parcel.writeFloat(deliveryDistanceMax)
        parcel.writeByte(if (deals) 1 else 0)
        parcel.writeByte(if (promotedDeals) 1 else 0)
        parcel.writeByte(if (isFastDelivery) 1 else 0)
        parcel.writeByte(if (topRated) 1 else 0)
        parcel.writeByte(if (isFreeDelivery) 1 else 0)
        parcel.writeByte(if (isNewPartner) 1 else 0)
        parcel.writeByte(if (pastOrderPartners) 1 else 0)
        parcel.writeLong(scheduleLater)
        parcel.writeString(tileType)
        parcel.writeString(cuisinesFilter)
        parcel.writeString(partnerCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets the Android framework recreate requests from a Parcel and allocate typed arrays for
     * them.
     */
    companion object CREATOR : Parcelable.Creator<SearchRestaurantRequest> {
        override fun createFromParcel(parcel: Parcel): SearchRestaurantRequest {
            return SearchRestaurantRequest(parcel)
        }

        override fun newArray(size: Int): Array<SearchRestaurantRequest?> {
            return arrayOfNulls(size)
        }
    }
}
