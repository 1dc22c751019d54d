/*
 * Shows a bottom sheet where the user picks a delivery-time band and a maximum delivery distance.
 * The radio buttons start out checked to match the filters passed to newInstance. On apply, it
 * reads the checked buttons, logs the choice to analytics and passes the values to the parent
 * fragment's listener. Selections are read from the view on each click and are never cached.
 */
package com.app.cheetay.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.ui.widgets.AppSupportRadioButton

class TimeFilterBottomSheetFragment : BaseFilterBottomSheetFragment() {

    /**
     * Resolved lazily from the parent fragment. It is null when there is no parent or the parent
     * doesn't implement the listener, so applying then only logs the event.
     */
    private val callback: OnTimeFiltersUpdateListener? by lazy {
        parentFragment as? OnTimeFiltersUpdateListener
    }

    /**
     * Read once from the bundle that newInstance fills. It is null if the fragment was created any
     * other way.
     */
    private val currentFilters: SearchRestaurantRequest? by lazy {
        arguments?.getParcelable<SearchRestaurantRequest>("ARG_CURRENT_FILTERS")
    }

    companion object {
        /**
         * Storing the filters in the arguments bundle lets Android restore them when it recreates
         * the fragment.
         */
        fun newInstance(
            currentFilters: SearchRestaurantRequest?
        ): TimeFilterBottomSheetFragment = TimeFilterBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_CURRENT_FILTERS", currentFilters)
            }
        }

    }

    interface OnTimeFiltersUpdateListener {
        fun onTimeUpdated(
            fragment: BaseFilterBottomSheetFragment?,
            deliveryTimeMin: Int,
            deliveryTimeMax: Int,
            deliveryDistance: Float
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.content_food_time_method_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val applyFiltersBtn: Button = view.findViewById(R.id.applyBtn)

        // Only an exact 30, 45 or 60 selects a button. A null or any other maximum leaves every
        // time button unchecked.
        when (currentFilters?.deliveryTimeMax) {
            30 -> requireView().findViewById<AppSupportRadioButton>(R.id.less_than_30_rb).isChecked =
                true
            45 -> requireView().findViewById<AppSupportRadioButton>(R.id.mins_30_to_45_rb).isChecked =
                true
            60 -> requireView().findViewById<AppSupportRadioButton>(R.id.mins_45to_60_rb).isChecked =
                true
        }

        // Uses exact float equality, so only 3.0, 5.0 or 10.0 preselect a distance button.
        when (currentFilters?.deliveryDistanceMax) {
            3.0f -> requireView().findViewById<AppSupportRadioButton>(R.id.less_than_3_rb).isChecked =
                true
            5.0f -> requireView().findViewById<AppSupportRadioButton>(R.id.less_than_5_rb).isChecked =
                true
            10.0f -> requireView().findViewById<AppSupportRadioButton>(R.id.less_than_10_rb).isChecked =
                true
        }

        applyFiltersBtn.setOnClickListener {
            // For example, choosing 30–45 and under 5 logs "30-45/5.0" and sends (30, 45, 5.0) to
            // the callback.
            val selectedTime = getSelectedTime()
            EventsManager.getInstance().applyFilter(
                Constants.Filters.DELIVERY_TIME, "${selectedTime.first}-${selectedTime.second}/${getSelectedDistance()}"
            )
            callback?.onTimeUpdated(this, selectedTime.first, selectedTime.second, getSelectedDistance())
        }
    }

    /**
     * Checks the buttons in order and returns the first checked one. If none is checked, it
     * returns the sentinel pair (-1, -1).
     */
    private fun getSelectedTime(): Pair<Int, Int> {
        return when {
            requireView().findViewById<AppSupportRadioButton>(R.id.less_than_30_rb).isChecked ->
                Pair(0, 30)
            requireView().findViewById<AppSupportRadioButton>(R.id.mins_30_to_45_rb).isChecked ->
                Pair(30, 45)
            requireView().findViewById<AppSupportRadioButton>(R.id.mins_45to_60_rb).isChecked ->
                Pair(45, 60)
            else -> Pair(-1, -1)
        }
    }

    /**
     * Returns -1.0 when no distance button is checked.
     */
    private fun getSelectedDistance(): Float {
        return when {
            requireView().findViewById<AppSupportRadioButton>(R.id.less_than_3_rb).isChecked ->
                3.0f
            requireView().findViewById<AppSupportRadioButton>(R.id.less_than_5_rb).isChecked ->
                5.0f
            requireView().findViewById<AppSupportRadioButton>(R.id.less_than_10_rb).isChecked ->
                10.0f
            else -> -1.0f
        }
    }

}
