package com.app.cheetay.application

import androidx.annotation.StringRes
import androidx.paging.PagedList
import com.app.cheetay.R

object Constants {

    enum class LOADING_STATE {
        NONE, LOADING, SKELETON_LOADING, SUCCESS, FAILURE, EMPTY, EMPTY_WITH_ACTION, NO_INTERNET, COMPLETED, COMPLETED_SAD
    }

    /**
     * value is the route DeepLinksManager.parseLink looks for in a link's path (ORDER_REVIEW: the
     * query parameter name). NONE, PRODUCT, PARTNER and WEB_BROWSER are set without matching.
     * BASKET is tested before SAVED_BASKET with contains(), so the saved-basket route must not
     * contain the basket one.
     */
    enum class DEEP_LINKS(val value: String) {
        NONE(""),
        PRODUCT(""),
        PARTNER(""),
        WEB_BROWSER(""),
        BASKET("basket"),
        SAVED_BASKET("saved-carts"),
        DEALS("deals"),
        FOOD("food"),
        TIFFIN("tiffin"),
        PANTRY("pantry"),
        PHARMA("pharma"),
        RAMADAN("ramadan"),
        XOOM("xoom"),
        WALLET("wallet"),
        REQUEST_CREDITS_FROM_WALLET("wallet/request-credits"),
        MY_ORDER("my-orders"),
        ORDER_TRACKING("track-order"),
        ORDER_REVIEW("order_token"),
        JOIN_ORDER("group-order"),
        INVITE("invite"),
        VERIFY_EMAIL("verify-email")
    }

    enum class DAY_TYPE(@StringRes val label: Int) {
        Monday(R.string.monday),
        Tuesday(R.string.tuesday),
        Wednesday(R.string.wednesday),
        Thursday(R.string.thursday),
        Friday(R.string.friday),
        Saturday(R.string.saturday),
        Sunday(R.string.sunday)
    }

    /**
     * Filter categories sent to EventsManager.applyFilter.
     */
    object Filters {
        const val CUISINES = "Cuisines"
        const val DELIVERY = "Delivery"
        const val DELIVERY_TIME = "Delivery_Time"
        const val PRICE_RANGE = "Price_Range"
        const val RATING = "Rating"
        const val XOOM = "Xoom"
    }

    /**
     * A new builder on each access, so a caller's changes stay its own.
     */
    val paginationConfig: PagedList.Config.Builder
        get() = PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false)
}
