/*
 * Gathers the filter sheet's child filter view models, fills them from an existing search request
 * and turns their values into one AllFilters snapshot. setupValues should run first: it seeds
 * every child and stores the partner category that submission uses when logging. applyFilters
 * checks the delivery type filter for a time conflict, logs an event per filter, then publishes
 * the snapshot on selectedFilters. cancel only signals dismissDialog, which observers use to close
 * the sheet.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.v2.common.enums.FilterDeliverySchedule
import com.app.cheetay.v2.models.restaurant.Cuisine
import com.app.cheetay.v2.ui.dashBoard.filters.interfaces.IAllFiltersChangeListener

class AllFilterViewModel : ViewModel(), IAllFiltersChangeListener {

    val dismissDialog = MutableLiveData<Boolean>(false)
    private var currentFilters: SearchRestaurantRequest? = null
    private var cuisines: ArrayList<Cuisine>? = null
    private var partnerCategory: PartnerCategory? = null
    val selectedFilters = MutableLiveData<AllFilters>()


    val deliveryTypeFilter = DeliveryTypeFilterViewModel()
    val deliveryTimeFilterViewModel = DeliveryTimeFilterViewModel()
    val deliveryFeeFilterViewModel = DeliveryFeeFilterViewModel()
    val menuPriceFilterViewModel = MenuPriceFilterViewModel()
    val ratingFilterViewModel = RatingFilterViewModel()
    val xoomFilterViewModel = XoomFilterViewModel()
    val deliveryDistanceViewModel = DeliveryDistanceFilterViewModel()


    /**
     * A null request or a missing field falls back to the unset value of each filter, so
     * setupValues(null, null, null) clears the sheet the same way.
     */
    fun setupValues(currentFilters: SearchRestaurantRequest?, cuisines: ArrayList<Cuisine>?,partnerCategory: PartnerCategory?){
        this.currentFilters = currentFilters
        this.cuisines = cuisines
        this.partnerCategory = partnerCategory
        deliveryTypeFilter.currentFilters = currentFilters
        // The delivery type filter also keeps the whole request for its own use. Its value is
        // looked up from the request's delivery choice.
        deliveryTypeFilter.setValue(FilterDeliverySchedule.NONE.get(currentFilters?.deliveryChoice ?: ""))
        menuPriceFilterViewModel.setValue(currentFilters?.priceCategory ?: -1)
        // -1 for fee, time and distance matches the values those filters restore in reset.
        deliveryFeeFilterViewModel.setValue(currentFilters?.deliveryCharges ?: -1)
        deliveryTimeFilterViewModel.setValue(Pair(currentFilters?.deliveryTimeMin ?: -1,currentFilters?.deliveryTimeMax ?: -1))
        ratingFilterViewModel.setValue(currentFilters?.ratings ?: 0)
        xoomFilterViewModel.setValue(currentFilters?.xoom ?: false)
        deliveryDistanceViewModel.setValue(currentFilters?.deliveryDistanceMax ?: -1f)
    }

    override fun reset() {
        deliveryTypeFilter.reset()
        xoomFilterViewModel.reset()
        ratingFilterViewModel.reset()
        menuPriceFilterViewModel.reset()
        deliveryFeeFilterViewModel.reset()
        deliveryTimeFilterViewModel.reset()
        deliveryDistanceViewModel.reset()
    }


    override fun applyFilters() {
        // On a conflict nothing is logged or published and dismissDialog is untouched, so the
        // sheet stays open.
        if(!deliveryTypeFilter.timeConflictExist())
            submitFilters()
    }

    private fun submitFilters() {
        deliveryTypeFilter.logEvent()
        xoomFilterViewModel.logXoomEvent(partnerCategory)
        ratingFilterViewModel.logEvent()
        // Price and fee share one event as "price/fee". For example, price 2 with no fee logs
        // "2/-1".
        menuPriceFilterViewModel.logEvent("${menuPriceFilterViewModel.getValue()}/${deliveryFeeFilterViewModel.getValue()}")
        // Logged as "min-max/distance". For example, (10, 30) with distance 5.0 logs "10-30/5.0".
        deliveryTimeFilterViewModel.logEvent("${deliveryTimeFilterViewModel.getValue().first}-${deliveryTimeFilterViewModel.getValue().second}/${deliveryDistanceViewModel.getValue()}")

        // Setting value on LiveData must happen on the main thread. Observers then receive the new
        // snapshot.
        selectedFilters.value = buildSelectedFilters()
    }

    /**
     * Child filter values are not reverted here. The next setupValues call overwrites them.
     */
    override fun cancel() {
        dismissDialog.value = true
    }



    /**
     * Reads the current child values without logging or publishing, so callers can preview the
     * selection.
     */
    fun buildSelectedFilters(): AllFilters {
        // The schedule time only applies when a delivery type is selected
        val deliveryScheduleTime =
            if (deliveryTypeFilter.getValue().value.isNotEmpty())
                deliveryTypeFilter.getTimeStamp()
            else -1L

        // An absent schedule time is sent as -1, not the data class default of 0.
        return AllFilters(
            deliveryType = deliveryTypeFilter.getValue().value,
            deliveryScheduleTime =deliveryScheduleTime,
            isXoomSelected = xoomFilterViewModel.getValue(),
            rating = ratingFilterViewModel.getValue(),
            menuPrice = menuPriceFilterViewModel.getValue(),
            deliveryFee = deliveryFeeFilterViewModel.getValue(),
            deliveryTime = deliveryTimeFilterViewModel.getValue(),
            maxDeliveryDistance = deliveryDistanceViewModel.getValue()
        )
    }

}
