/*
 * Binds the dashboard row of partner filter chips to an optional IPartnerFilterClickListener. bind
 * hands the listener to the data-binding layout. For the delivery, cuisines, price, ratings and
 * delivery-time chips, it sends each close-icon tap to the matching clear method. It also forces
 * each chip's checked state to follow the listener's LiveData flag, not the user's tap. Listeners
 * are attached only when bind runs. With a null listener, close taps do nothing and the chips stay
 * unchecked.
 */
package com.app.cheetay.v2.ui.dashBoard.common.viewHolders

import com.app.cheetay.databinding.ListItemPartnerFiltersBinding
import com.app.cheetay.v2.ui.dashBoard.common.interfaaces.IPartnerFilterClickListener
import com.app.cheetay.v2.ui.food.DashboardListAdapter

class PartnerFiltersViewHolder(
    private val binding: ListItemPartnerFiltersBinding,
    private val iPartnerFilterClickListener: IPartnerFilterClickListener?
) : DashboardListAdapter.BaseViewHolder(binding.root) {

    fun bind() {
        // Exposes the listener to the layout's binding expressions; the chip listeners set below
        // are separate and wired in code.
        binding.iPartnerFilterClickListener = iPartnerFilterClickListener
        binding.deliveryChip.apply {
            setOnCloseIconClickListener {
                iPartnerFilterClickListener?.clearDeliveryFilters()
            }
            // Undoes a user toggle. For example, a tap that checks the chip while the flag is
            // false sets it straight back to unchecked. A null listener or an unset LiveData value
            // counts as false.
            setOnCheckedChangeListener { _, _ ->
                isChecked = iPartnerFilterClickListener?.deliveryChoiceFilterActivatedCheck?.value
                    ?: false
            }
        }
        binding.cuisinesChip.apply {
            setOnCloseIconClickListener {
                iPartnerFilterClickListener?.clearCuisinesFilters()
            }
            // The same pinning applies here, read from the cuisines flag at the moment of the
            // change.
            setOnCheckedChangeListener { _, _ ->
                isChecked =
                    iPartnerFilterClickListener?.cuisinesFilterActivatedCheck?.value ?: false
            }
        }
        binding.moneyChip.apply {
            setOnCloseIconClickListener {
                iPartnerFilterClickListener?.clearMoneyFilters()
            }
            setOnCheckedChangeListener { _, _ ->
                isChecked = iPartnerFilterClickListener?.priceFilterActivatedCheck?.value ?: false
            }
        }
        binding.ratingsChip.apply {
            setOnCloseIconClickListener {
                iPartnerFilterClickListener?.clearRatingFilters()
            }
            setOnCheckedChangeListener { _, _ ->
                isChecked =
                    iPartnerFilterClickListener?.ratingsFilterActivatedCheck?.value ?: false
            }
        }
        binding.deliveryTimeChip.apply {
            setOnCloseIconClickListener {
                // The delivery-time chip's close icon calls the combined time/distance clear
                // method, not a time-only one.
                iPartnerFilterClickListener?.clearDeliveryTimeDistanceFilters()
            }
            setOnCheckedChangeListener { _, _ ->
                isChecked = iPartnerFilterClickListener?.timeFilterActivatedCheck?.value ?: false
            }
        }
    }
}
