/*
 * Holds one partner (restaurant or store) as read by Gson from JSON keys, and implements
 * BasePartner mostly by returning its fields or turning them into display text. The integer open
 * status is turned into a PartnerOpenStatus once, on first use, and is then reused by openStatus()
 * and isSaleAvailable(). Equality and hashing use only id. getOpeningTime works out the next
 * opening time within the coming 24 hours, from closedUntilEpoch when it is set and otherwise from
 * the weekly timeSlots.
 */
package com.app.cheetay.v2.models.restaurant

import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.extensions.getDisplayDayOfWeek
import com.app.cheetay.extensions.setTimeInSeconds
import com.app.cheetay.v2.models.PartnerOpenStatus
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.utils.DateTimeUtils
import com.app.cheetay.v2.utils.Utils
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Defaults apply when the class is built in Kotlin without some arguments; isFavourite and
 * voucherCode are the only mutable fields.
 */
data class Partner(
    @SerializedName("area_name")
    val areaName: String = "",
    @SerializedName("average_rating")
    val averageRating: Float = 0f,
    @SerializedName("cannot_deliver")
    val cannotDeliver: Boolean = false,
    @SerializedName("closed_until_epoch")
    val closedUntilEpoch: Long = 0,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("cuisines")
    val cuisines: List<Cuisine> = listOf(),
    @SerializedName("vendor_forms")
    val vendorForms: List<String> = listOf(),
    @SerializedName("description")
    val description: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("restaurant_open_status")
    val restaurantOpenStatus: Int = PartnerOpenStatus.OPEN.value,
    @SerializedName("is_favourite")
    var isFavourite: Boolean = false,
    @SerializedName("promised_time")
    val promisedTime: Int = 0,
    @SerializedName("deal_tag")
    val dealTag: String = "",
    @SerializedName("payment_deal_tag")
    val paymentDealTag: String? = null,
    @SerializedName("delivery_deal_tag")
    val deliveryDealTag: String? = null,
    @SerializedName("x_tag")
    val xoomTag: String? = null,
    @SerializedName("is_xoom_vendor")
    val isXoomVendor: Boolean = false,
    @SerializedName("logo_absolute")
    val logoAbsolute: String = "",
    @SerializedName("mobile_cover_absolute")
    val logoMobileAbsolute: String? = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("price_category")
    val priceCategory: Int = 0,
    @SerializedName("rating_given")
    val ratingGiven: List<Int> = emptyList(),
    @SerializedName("ratings_count")
    val ratingsCount: Int = 0,
    @SerializedName("delivery_charges")
    val deliveryCharges: Double = 0.0,
    @SerializedName("distance")
    val distance: Double? = 0.0,
    @SerializedName("partner_distance")
    val partnerDistance: Double? = 0.0,
    @SerializedName("time_slots")
    val timeSlots: List<DaySlot> = listOf(),
    @SerializedName("can_change_branch")
    val canChangeBranch: Boolean = false,
    @SerializedName("category")
    val category: String = PartnerCategory.STORE.category,
    @SerializedName("voucher_code")
    var voucherCode: String? = "",
    @SerializedName("is_sale")
    val saleAvailable: Boolean = false
) : BasePartner {

    // Changing isFavourite leaves equality unchanged, because equals compares only id.
    override fun setPartnerFavourite(status: Boolean) {
        isFavourite = status
    }

    override fun isXoomAvailable(): Boolean {
        return isXoomVendor
    }

    override fun id(): Int {
        return id
    }

    override fun getReviewsCount(): Int {
        return ratingsCount
    }

    override fun getItemRating(): Float {
        return averageRating
    }

    override fun image(): String {
        // Falls back to an empty string when the mobile cover is null.
        return logoMobileAbsolute ?: ""
    }

    override fun itemDescription(): String {
        return description
    }

    override fun deliveryTime(): String {
        // For example, a promisedTime of 30 gives "30 mins".
        return "$promisedTime mins"
    }

    override fun promisedTime(): Int {
        return promisedTime
    }

    override fun priceRange(): Float {
        return priceCategory.toFloat()
    }

    override fun cuisinesText(): String {
        // joinToString uses ", " as its default separator, so two cuisines give text like "Pizza,
        // Burgers".
        return cuisines.joinToString(transform = Cuisine::name)
    }

    override fun partnerName(): String {
        return name
    }

    override fun partnerIsFavourite(): Boolean {
        return isFavourite
    }

    override fun partnerCode(): String {
        return code
    }

    override fun partnerRating(): String {
        return averageRating.toString()
    }

    override fun partnerReviews(): String {
        // ratingGiven is a list, so the template prints the list's toString; [4, 5] gives "([4,
        // 5])".
        return "($ratingGiven)"
    }

    override fun partnerDistance(): String {
        // Prefers distance, then partnerDistance, then 0.0, and rounds to one decimal using the
        // default locale. With distance null and partnerDistance 2.36, the result is "2.4 kms".
        val distanceText = "${"%.1f".format(((distance ?: partnerDistance) ?: 0.0).toFloat())} kms"
        return distanceText
    }

    override fun partnerArea(): String {
        return areaName
    }

    override fun partnerDeliveryFee(): Double {
        return deliveryCharges
    }

    override fun partnerDealTag(): String {
        return dealTag
    }

    override fun paymentDealTag(): String? {
        return paymentDealTag
    }

    override fun deliveryDealTag(): String? {
        return deliveryDealTag
    }

    override fun xoomTag(): String? {
        return xoomTag
    }

    override fun openStatus(): PartnerOpenStatus {
        return openStatus
    }

    override fun isSaleAvailable(): Boolean {
        // A sale is shown only while the partner is open, even when saleAvailable is true.
        return openStatus.isOpen() && saleAvailable
    }

    override fun equals(other: Any?): Boolean {
        // Any BasePartner with the same id counts as equal, whatever its concrete type; hashCode
        // returns id to match.
        return other is BasePartner && id == other.id()
    }

    override fun hashCode(): Int {
        return id
    }

    override fun getPartnerCategoryHandle(): String {
        return category
    }

    override fun getPartnerCategory(): PartnerCategory {
        // The !! throws when category matches no PartnerCategory.
        return PartnerCategory.findByCategory(category)!!
    }

    // Computed on first access and cached; restaurantOpenStatus is a val, so the cached value
    // cannot go stale.
    private val openStatus: PartnerOpenStatus by lazy {
        PartnerOpenStatus.getStatusByValue(restaurantOpenStatus)
    }

    override fun togglePartnerFavourite() {
        isFavourite = !isFavourite
    }

    override fun getOpeningTime(): String? {
        // With no slots the result is null, even when a temporary closure is set.
        if (timeSlots.isEmpty()) {
            return null
        }
        try {
            // currentDate stays fixed at "now" as the reference, while calendar is moved around
            // later.
            val currentDate = Calendar.getInstance()
            val calendar = Calendar.getInstance()
            val currentDay = calendar.getDisplayDayOfWeek

            // The returned text is 12-hour, such as "9:30 PM".
            val format = SimpleDateFormat("h:mm a", Utils.getSuitableLocale())

            // If the restaurant is temporarily closed.
            if (closedUntilEpoch > 0) {
                val closeDate = Calendar.getInstance().apply {
                    this.setTimeInSeconds(closedUntilEpoch)
                }
                // toHours truncates, so a reopening 23h59m away still counts. A closeDate already
                // in the past gives a negative value and is also returned. A closure 24 or more
                // hours away falls through to null, and the weekly slots are then not checked.
                if (TimeUnit.MILLISECONDS.toHours(closeDate.timeInMillis - calendar.timeInMillis) < 24) {
                    return format.format(closeDate.time)
                }
            } else {
                // Today's entry is matched by weekday display text; if none matches, the list is
                // empty and the search moves on to tomorrow.
                val todayTimes = timeSlots
                    .firstOrNull { it.day == currentDay }
                    ?.slots ?: listOf()

                // Slot times are read as 24-hour text, such as "18:00:00".
                val slotTimeFormat = SimpleDateFormat("HH:mm:ss", Utils.getSuitableLocale())

                // check for today
                for (slot in todayTimes) {
                    val slotFrom = Calendar.getInstance().apply {
                        this.time = slotTimeFormat.parse(slot.fromTime)
                    }
                    // Slots are checked in list order, and the first one whose start, set on
                    // today's calendar, is later than now is returned.
                    DateTimeUtils.setTimeFrom(calendar, slotFrom).apply {
                        if (after(currentDate)) {
                            return format.format(this.time)
                        }
                    }
                }

                // Try for next day now
                calendar.timeInMillis = currentDate.timeInMillis
                // calendar is reset to now before adding a day, so the next weekday is always read
                // from the current date.
                calendar.add(Calendar.DAY_OF_YEAR, 1)

                val nextDay = calendar.getDisplayDayOfWeek
                val nextDayOpening = timeSlots
                    .firstOrNull { it.day == nextDay }
                    ?.slots
                    ?.firstOrNull()

                // Only the first slot of the next day is used.
                if (nextDayOpening != null) {
                    val slotFrom = Calendar.getInstance().apply {
                        this.time = slotTimeFormat.parse(nextDayOpening.fromTime)
                    }
                    // set to setTime of next day
                    val nextDayFrom = DateTimeUtils.setTimeFrom(calendar, slotFrom)
                    if (nextDayFrom.after(currentDate)) {
                        // If it is 22:00 now and the next day opens at 09:00, the gap is 11 hours
                        // and "9:00 AM" is returned. If it is 08:00 now, the gap is 25 hours and
                        // the method returns null.
                        if (TimeUnit.MILLISECONDS.toHours(nextDayFrom.timeInMillis - currentDate.timeInMillis) < 24) {
                            return format.format(nextDayFrom.time)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Parse or other errors are logged, and the method then returns null.
            Timber.e(ex)
        }
        return null
    }
}
