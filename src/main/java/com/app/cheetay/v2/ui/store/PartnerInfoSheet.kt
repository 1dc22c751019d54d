/*
 * Shows a bottom sheet with a partner's name, open or closed status, address, voucher code and
 * hour slots, all read from a view model that belongs to the host activity. The category given to
 * newInstance picks the view-model factory. The view model is created on first use, so the
 * fragment must be attached by then. Once the view exists, the sheet fills the status once, starts
 * fetchMoreInfo, then observes storePartner and getPartnerInfo to refresh the rest.
 */
package com.app.cheetay.v2.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.BottomSheetPartnerInfoBinding
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.ui.fragments.BaseFilterBottomSheetFragment
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PartnerInfoSheet : BaseFilterBottomSheetFragment() {

    /**
     * Supplied lazily by getPartnerCategoryLazy; newInstance stores the matching category on the
     * fragment with addPartnerCategoryExtra.
     */
    private val partnerCategory by getPartnerCategoryLazy()

    lateinit var binding: BottomSheetPartnerInfoBinding

    private val hourSlotsAdapter by lazy { PartnerHoursAdapter(requireContext()) }

    // Shared with the host activity, so it sees the same partner details
    val viewModel: StoreViewModel by lazyCast {
        // Throws if there is no activity yet; lazyCast exposes the BasePartnerDetailsViewModel
        // result as StoreViewModel.
        lazy {
            val hostActivity = activity
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
            getViewModel(
                hostActivity.getViewModelFactory(partnerCategory),
                hostActivity,
                BasePartnerDetailsViewModel::class.java
            )
        }
    }

    companion object {
        fun newInstance(category: PartnerCategory): PartnerInfoSheet {
            return PartnerInfoSheet().addPartnerCategoryExtra(category)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_partner_info, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetState = BottomSheetBehavior.STATE_EXPANDED
        setupViews()
        setupListeners()
        // The fetch starts before the observers are registered; LiveData still hands each new
        // active observer its latest value.
        viewModel.fetchMoreInfo()
        setObservers()
    }

    private fun setupViews() {
        // Links the screen's loading display to moreInfoState, and a click on it retries
        // fetchMoreInfo.
        binding.screenInfo.init(viewLifecycleOwner, viewModel.moreInfoState, View.OnClickListener { viewModel.fetchMoreInfo() })
        binding.listOperatingHours.adapter = hourSlotsAdapter
        // Reads storePartner once as a snapshot; if the partner or its openStatus is null, the
        // time text and background stay as the layout set them.
        binding.statusButton.text = viewModel.storePartner.value?.openStatus?.title
        viewModel.storePartner.value?.openStatus?.run {
            if (this.isOpen()) {
                // An open store shows its closing time and a closed one its opening time; a
                // missing formatted time fills the placeholder with an empty string.
                binding.storeTime.text = getString(R.string.closes_at_placeholder, viewModel.storePartner.value?.closeAtFormattedTime ?: "")
                binding.statusButton.setBackgroundResource(R.drawable.store_open_bg)
            } else {
                binding.statusButton.setBackgroundResource(R.drawable.store_close_bg)
                binding.storeTime.text = getString(R.string.opens_at_placeholder, viewModel.storePartner.value?.opensAtFormattedTime ?: "")
            }
        }
    }

    private fun setupListeners() {
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun setObservers() {
        viewModel.storePartner.observe(this, Observer {
            // A null partner is skipped, so the last shown name stays.
            if (it == null)
                return@Observer
            binding.textPartnerName.text = it.name
            binding.textPhone.text = "N/A"
        })

        viewModel.getPartnerInfo().observe(this, Observer {
            binding.textAddress.text = it.address
            // Null and empty codes both hide the voucher row, so "" gives GONE.
            binding.voucherGroup.visibility = if (it.voucherCode.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.partnerVoucherCode.text = it.voucherCode
            hourSlotsAdapter.apply {
                // Clearing first makes each emission replace the slot list rather than add
                // duplicate rows.
                clear()
                addAll(it.getDaySlots())
                notifyDataSetChanged()
            }
        })
    }
}
