/*
 * Shows a bottom sheet of radio buttons for a price slab and a delivery charge cap. The buttons
 * are preselected from a SearchRestaurantRequest that newInstance stores in the arguments. On view
 * creation the stored priceCategory and deliveryCharges are mapped onto the buttons, and two
 * getters read the checked buttons back into numbers, with -1 for none. Apply logs the pair as a
 * filter event and passes both numbers to the parent fragment if it implements
 * OnPriceFiltersUpdateListener.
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

class PriceFilterBottomSheetFragment : BaseFilterBottomSheetFragment() {

    /**
     * Resolved on first use. It stays null when the parent fragment does not implement the
     * listener, and then Apply only logs the event.
     */
    private val callback: OnPriceFiltersUpdateListener? by lazy {
        parentFragment as? OnPriceFiltersUpdateListener
    }
    /**
     * The key must match the one newInstance writes.
     */
    private val currentFilters: SearchRestaurantRequest? by lazy {
        arguments?.getParcelable<SearchRestaurantRequest>("ARG_CURRENT_FILTERS")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.content_food_filer_money_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnApply = view.findViewById<Button>(R.id.btn_apply)

        // Any value above 3, such as 4, falls to the else branch and checks the $$$ slab.
        when (currentFilters?.priceCategory) {

            0, -1 -> {
                // no price slab is preselected
            }
            1 -> { //$
                requireView().findViewById<AppSupportRadioButton>(R.id.price_slab_dollar_1_rb).isChecked = true
            }
            2 -> { //$$
                requireView().findViewById<AppSupportRadioButton>(R.id.price_slab_dollar_2_rb).isChecked = true
            }
            3 -> { //$$$
                requireView().findViewById<AppSupportRadioButton>(R.id.price_slab_dollar_3_rb).isChecked = true
            }
            else -> {
                requireView().findViewById<AppSupportRadioButton>(R.id.price_slab_dollar_3_rb).isChecked = true
            }
        }


        // Only the exact values 50, 100 and 150 preselect a cap; any other value leaves all three
        // unchecked.
        when (currentFilters?.deliveryCharges) {
            50 -> {
                requireView().findViewById<AppSupportRadioButton>(R.id.less_than_50_rb).isChecked = true
            }
            100 -> {
                requireView().findViewById<AppSupportRadioButton>(R.id.less_than_100_rb).isChecked = true
            }
            150 -> {
                requireView().findViewById<AppSupportRadioButton>(R.id.less_than_150_rb).isChecked = true
            }
        }
        btnApply.setOnClickListener {
            // Logged as "priceCategory/deliveryFee", for example "2/100" for $$ with the under-100
            // cap, or "-1/-1" when nothing is checked.
            EventsManager.getInstance().applyFilter(Constants.Filters.PRICE_RANGE, "$priceCategory/$deliveryFee")
            callback?.onPriceUpdated(this, priceCategory, deliveryFee)
        }

    }

    /**
     * Read from the view on every access, so it works only while the view exists. Buttons are
     * tested from $$$ down, so the highest checked slab wins, and none checked gives -1.
     */
    private val priceCategory: Int
        get() {
            return when {
                requireView().findViewById<AppSupportRadioButton>(R.id.price_slab_dollar_3_rb).isChecked -> {
                    3
                }
                requireView().findViewById<AppSupportRadioButton>(R.id.price_slab_dollar_2_rb).isChecked -> {
                    2
                }
                requireView().findViewById<AppSupportRadioButton>(R.id.price_slab_dollar_1_rb).isChecked -> {
                    1
                }
                else -> {
                    -1
                }
            }
        }
    /**
     * Same scheme as priceCategory: the highest checked cap of 150, 100 or 50 wins, otherwise -1.
     */
    private val deliveryFee: Int
        get() {
            return when {
                requireView().findViewById<AppSupportRadioButton>(R.id.less_than_150_rb).isChecked -> {
                    150
                }
                requireView().findViewById<AppSupportRadioButton>(R.id.less_than_100_rb).isChecked -> {
                    100
                }
                requireView().findViewById<AppSupportRadioButton>(R.id.less_than_50_rb).isChecked -> {
                    50
                }
                else -> {
                    -1
                }
            }
        }


    interface OnPriceFiltersUpdateListener {
        /**
         * Receives the sheet itself with both values, where -1 means nothing was selected.
         */
        fun onPriceUpdated(sheet: BaseFilterBottomSheetFragment, priceCategory: Int, deliveryCharges: Int)
    }

    companion object {
        /**
         * Always returns a new fragment despite the nullable return type; a null request is stored
         * as it is.
         */
        fun newInstance(request: SearchRestaurantRequest?): PriceFilterBottomSheetFragment? {
            val priceFilterBottomSheetFragment = PriceFilterBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("ARG_CURRENT_FILTERS", request)
            priceFilterBottomSheetFragment.arguments = args
            return priceFilterBottomSheetFragment
        }
    }
}
