/*
 * Shows SOP questions taken from the activity-scoped RatingViewModel and submits the chosen
 * answers for one order. The order number and a bottom-sheet flag arrive in the arguments Bundle
 * set by newInstance. The submit handler reads both back and first checks that every question has
 * an answer. It then hands an order_number/feedback map to performSopSubmission. Skip goes
 * straight to the view model without validation.
 */
package com.app.cheetay.v2.ui.rating.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentCovidFeedbackBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.setOnSynchronousClickListener
import com.app.cheetay.extensions.showToast
import com.app.cheetay.v2.adapters.SOPAdapter
import com.app.cheetay.v2.models.sop.SOPQuestion
import com.app.cheetay.v2.ui.rating.viewmodel.RatingViewModel

class SOPFragment : AppSupportFragment() {

    private lateinit var binding: FragmentCovidFeedbackBinding
    /**
     * Resolved from the host activity, so this fragment shares the activity's RatingViewModel;
     * reading it before the fragment is attached throws IllegalStateException.
     */
    private val viewModel: RatingViewModel by lazy {
        activity?.let {
            getViewModel(it.getViewModelFactory(), it, RatingViewModel::class.java)
        } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }
    /**
     * Fetched once on first use; the adapter and validateAndSubmit both work on this one list
     * instance.
     */
    private val sopQuestions: List<SOPQuestion> by lazy {
        viewModel.getSopData()
    }

    override fun getViewResourceId() = R.layout.fragment_covid_feedback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCovidFeedbackBinding.inflate(inflater, container, false)
        // The root is also stored in contentView, a field of the base class.
        return binding.root.also { contentView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    fun setupViews() {
        binding.rvQuestions.adapter = SOPAdapter(
            data = sopQuestions,
            onCheckAll = ::onCheckAllQuestions
        )
    }

    fun setupListeners() {
        binding.btnSubmit.setOnSynchronousClickListener(this) { validateAndSubmit() }
        binding.tvSkip.setOnClickListener {
            viewModel.skip()
        }
    }

    private fun validateAndSubmit(): Boolean {
        // Collects questions whose selectedAnswer is null or empty, so a non-empty result means at
        // least one question is still unanswered.
        val isValidated = sopQuestions.filter {
            it.selectedAnswer.isNullOrEmpty()
        }
        if (isValidated.isNotEmpty()) {
            context?.showToast(getString(R.string.text_error_sop_selection))
            return true
        }
        val answers = sopQuestions.map { it.getSelectedAnswer(context) }
        // A missing arguments Bundle or key gives an empty order number rather than null.
        val orderNumber = arguments?.getString("order_number").orEmpty()
        val men = mapOf(
            "order_number" to orderNumber,
            "feedback" to answers
        )
        // Falls back to false when there are no arguments or the key is absent.
        val isFromBottomSheet = arguments?.getBoolean("is_from_bottom_sheet", false) ?: false
        viewModel.performSopSubmission(
            men,
            isFromBottomSheet
        )
        return true
    }

    /**
     * Passed to SOPAdapter as onCheckAll; it enables submit when the adapter calls it, and nothing
     * in this fragment disables the button again.
     */
    private fun onCheckAllQuestions() {
        binding.btnSubmit.isEnabled = true
    }

    companion object {
        /**
         * Builds the fragment with both argument keys that validateAndSubmit reads back;
         * isFromBottomSheet defaults to false.
         */
        fun newInstance(orderNumber: String, isFromBottomSheet: Boolean = false) = SOPFragment().apply {
            arguments = Bundle().apply {
                putString("order_number", orderNumber)
                putBoolean("is_from_bottom_sheet", isFromBottomSheet)
            }
        }
    }
}
