/*
 * Defines the contract between the dashboard's partner filter bar and whatever owns the filter
 * state. Each filter pairs a click callback, usually a clear callback, and a LiveData flag that
 * the UI observes to show the filter as active.
 */
package com.app.cheetay.v2.ui.dashBoard.common.interfaaces

import androidx.lifecycle.LiveData

interface IPartnerFilterClickListener {
    fun deliveryMethodClicked()
    fun clearDeliveryFilters()
    fun allFiltersClicked()
    val deliveryChoiceFilterActivatedCheck: LiveData<Boolean>
    val deliveryChoiceTitle: LiveData<String>

    fun ratingsClicked()
    fun clearRatingFilters()
    val ratingsFilterActivatedCheck: LiveData<Boolean>

    fun priceFilterClicked()
    fun clearMoneyFilters()
    val priceFilterActivatedCheck: LiveData<Boolean>

    fun cuisinesClicked()
    fun clearCuisinesFilters()
    val cuisinesFilterActivatedCheck: LiveData<Boolean>
    /**
     * This is a plain Boolean rather than LiveData, so readers get a one-time snapshot and are not
     * notified if it changes.
     */
    val cuisineChipVisibility: Boolean

    fun timeFilterClicked()
    fun clearDeliveryTimeDistanceFilters()
    val timeFilterActivatedCheck: LiveData<Boolean>

    val anyFilterActivatedCheck: LiveData<Boolean>

    /**
     * The xoom filter has no matching clear method, unlike the other filter groups.
     */
    fun xoomClicked()
    val xoomFilterActivatedCheck: LiveData<Boolean>
}
