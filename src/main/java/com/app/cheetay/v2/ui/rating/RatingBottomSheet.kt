package com.app.cheetay.v2.ui.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.databinding.BottomSheetRatingBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.showToast
import com.app.cheetay.v2.ui.rating.model.RatingNavigationEvent
import com.app.cheetay.v2.ui.rating.view.RatingFragment
import com.app.cheetay.v2.ui.rating.view.SOPFragment
import com.app.cheetay.v2.ui.rating.viewmodel.RatingViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Runs the activity's rating flow in a sheet: the rating form, then the SOP form when the review
 * asks for it. A skip, or the end of the flow, closes the sheet.
 */
class RatingBottomSheet : BottomSheetDialogFragment() {

    // Shared with the hosting activity, which fetched the order to review
    private val viewModel: RatingViewModel by lazy {
        requireActivity().run { getViewModelFactory().getViewModel(this, RatingViewModel::class.java) }
    }

    private lateinit var binding: BottomSheetRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RatingBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetRatingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before observing, so a SKIP left over from an earlier sheet is not replayed.
        if (savedInstanceState == null) viewModel.replaceRatingFragment()
        viewModel.showLoader.observe(viewLifecycleOwner) { binding.progressBar.isVisible = it }
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { context?.showToast(it) })
        viewModel.navigate.observe(viewLifecycleOwner) {
            when (it) {
                RatingNavigationEvent.RATING_FRAGMENT -> showStep(RatingFragment())
                RatingNavigationEvent.SOP_FRAGMENT -> showStep(
                    SOPFragment.newInstance(viewModel.submitReviewResponse.orderNumber, true)
                )
                else -> dismissAllowingStateLoss()
            }
        }
    }

    private fun showStep(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.child_container, fragment).commit()
    }
}
