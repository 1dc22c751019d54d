/*
 * Declares the click hooks a dashboard list can call for banners, section "see all" links, partner
 * rows, order trackers and prescription cards, each getting the clicked view, its item and its
 * position.
 */
package com.app.cheetay.v2.ui.food

import android.view.View
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.ui.widgets.PrescriptionTrackingCardView
import com.app.cheetay.v2.models.Banner
import com.app.cheetay.v2.models.food.BasePartner
import com.app.cheetay.v2.models.food.DashboardItem

/**
 * Every method has an empty default body, so an implementer overrides only the clicks it cares
 * about, and the rest do nothing.
 */
interface DashboardListCallback {
    fun onBannerClick(view: View, item: Banner, position: Int) {}
    fun onSectionSeeAllClick(view: View, item: DashboardItem, position: Int) {}
    fun onListItemClick(view: View, item: BasePartner, position: Int) {}
    fun onItemFavouriteClick(view: View, item: BasePartner, position: Int) {}
    fun onItemShareClick(view: View, item: BasePartner, position: Int) {}
    fun onOrderTrackerClick(view: View, item: OrderTracking, position: Int) {}
    fun onPrescriptionUploadAgainClick(
        view: View,
        item: PrescriptionTrackingCardView.DataProvider,
        position: Int
    ) {
    }
    fun onPrescriptionDismissClick(
        view: View,
        item: PrescriptionTrackingCardView.DataProvider,
        position: Int
    ) {
    }
}
