/*
 * Collects a review of an order (vendor and rider stars, optional packaging, timeliness and
 * quality stars, and a comment) and submits it through a RatingViewModel shared with the host
 * activity. On view creation, listeners are wired first, then the heading and optional bars are
 * set from the order details already in the view model, then error and loader observers start.
 * Each rating bar writes an observable property whose callback recomputes whether submit is
 * allowed. The first nonzero vendor rating also reveals the detailed rating section, and the
 * loader observer writes the same submit button state.
 */
package com.app.cheetay.v2.ui.rating.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentRatingBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.reviews.OrderReviewRequest
import com.app.cheetay.v2.ui.rating.viewmodel.RatingViewModel
import kotlin.properties.Delegates

class RatingFragment : AppSupportFragment() {

    override fun getViewResourceId(): Int = R.layout.fragment_rating

    // Shared with the hosting activity
    private val viewModel by lazy {
        // Scoped to the activity, so the host and this fragment see one instance; being lazy,
        // first access must come after attach or it throws.
        activity?.run {
            getViewModel(getViewModelFactory(this), this, RatingViewModel::class.java)
        } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

    lateinit var binding: FragmentRatingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingBinding.inflate(inflater, container, false)
        contentView = binding.root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        parseData()
        setUpObservers()
    }

    private fun setUpViews() {
        // Starts the counter at zero, then the watcher refreshes it after every edit, e.g. typing
        // "Good" shows 4.
        binding.tvReviewLenght.text = getString(
            R.string.format_string_length_by_160,
            0
        )
        binding.etReview.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                binding.tvReviewLenght.text = getString(
                    R.string.format_string_length_by_160,
                    text.length
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // toInt truncates, so 3.5 stars is stored as 3 and 0.5 as 0, which counts as not rated.
        binding.rbVendor.setOnRatingBarChangeListener { _, rating, _ ->
            vendorRating = rating.toInt()
        }
        binding.rbPackaging.setOnRatingBarChangeListener { _, rating, _ ->
            packagingRating = rating.toInt()
        }
        binding.rbRider.setOnRatingBarChangeListener { _, rating, _ ->
            riderRating = rating.toInt()
        }
        binding.rbTimeliness.setOnRatingBarChangeListener { _, rating, _ ->
            timelinessRating = rating.toInt()
        }
        binding.rbQuality.setOnRatingBarChangeListener { _, rating, _ ->
            qualityRating = rating.toInt()
        }
        binding.btnSubmit.setOnClickListener {
            submitReview()
        }

        binding.tvSkip.setOnClickListener {
            viewModel.skip()
        }
    }

    private fun setUpObservers() {
        observeError()
        observeLoader()
    }

    private fun parseData() {

        // With no order details yet, the heading and bar visibility keep their layout defaults,
        // and the is*Asked checks return false so optional ratings never block submit.
        viewModel.toReviewOrderDetails.value?.let {

            binding.tvMessage.text =
                getString(
                    R.string.format_hows_was_your_experience,
                    viewModel.toReviewOrderDetails.value?.vendorName
                )
            // Visibility follows the same ratingFields flags that calculateSubmitState reads, so a
            // hidden bar is never required.
            binding.rbPackaging.visibility = if (it.ratingFields.packagingRating)
                View.VISIBLE else View.GONE
            binding.rbQuality.visibility = if (it.ratingFields.qualityRating)
                View.VISIBLE else View.GONE
            // Negated form, but same outcome as the two above: shown only when the flag is true.
            binding.rbTimeliness.visibility = if (!it.ratingFields.timelinesRating)
                View.GONE else View.VISIBLE
        }

    }

    private fun submitReview() {
        hideKeyboard(binding.btnSubmit)
        // Rider stars go to cheetayRating and vendor stars to foodRating; optional ratings that
        // were never touched are sent as 0.
        viewModel.addNewReview(
            OrderReviewRequest(
                cheetayRating = riderRating,
                foodRating = vendorRating,
                comments = binding.etReview.text?.toString(),
                timelinessRating = timelinessRating,
                qualityItemRating = qualityRating,
                packaging = packagingRating
            )
        )
    }

    private fun observeError() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // showMessage ignores null, so a null content produces no dialog.
            showMessage(it.getContentIfNotHandled(), true)
        }
    }

    private fun observeLoader() {
        viewModel.showLoader.observe(viewLifecycleOwner) {
            // Disabled while loading; when loading ends the button is set enabled directly,
            // without consulting isSubmitEnabled.
            binding.btnSubmit.isEnabled = !it
        }
    }

    private fun showMessage(message: String?, isError: Boolean = false) {
        message?.let {
            with(
                AlertMessageDialog.newInstance(
                    message = it,
                    positiveButtonText = getString(R.string.ok),
                )
            ) {
                showDialog(parentFragmentManager)
            }
        }

    }

    /**
     * Vendor and rider are always required, optional ones only when asked; e.g. vendor 4, rider 5,
     * packaging asked but 0 gives false, and rating packaging 3 makes it true.
     */
    internal fun calculateSubmitState() {
        isSubmitEnabled =
            vendorRating > 0
                    && riderRating > 0
                    && (!isPackagingAsked() || packagingRating > 0)
                    && (!isTimelinessAsked() || timelinessRating > 0)
                    && (!isQualityAsked() || qualityRating > 0)
    }

    /**
     * The callback runs after every assignment, even an unchanged value, so each bar change
     * re-evaluates layout and submit state.
     */
    private var vendorRating: Int by Delegates.observable(0)
    { _, _, _ ->
        showRatingLayout()
        calculateSubmitState()
    }
    private var packagingRating: Int by Delegates.observable(0) { _, _, _ ->
        calculateSubmitState()
    }
    private var riderRating: Int by Delegates.observable(0) { _, _, _ ->
        calculateSubmitState()
    }
    private var timelinessRating: Int by Delegates.observable(0) { _, _, _ ->
        calculateSubmitState()
    }
    private var qualityRating: Int by Delegates.observable(0) { _, _, _ -> calculateSubmitState() }

    /**
     * The initial false does not fire the callback, so the button keeps its layout state until the
     * first rating change.
     */
    private var isSubmitEnabled: Boolean
            by Delegates.observable(false) { _, _, newValue ->
                binding.btnSubmit.isEnabled = newValue
            }

    /**
     * Defaults to false when order details or ratingFields are missing.
     */
    private fun isPackagingAsked() =
        viewModel.toReviewOrderDetails.value?.ratingFields?.packagingRating ?: false

    private fun isTimelinessAsked() =
        viewModel.toReviewOrderDetails.value?.ratingFields?.timelinesRating ?: false

    private fun isQualityAsked() =
        viewModel.toReviewOrderDetails.value?.ratingFields?.qualityRating ?: false

    internal fun showRatingLayout() {
        if (vendorRating > 0) {
            // Guard makes the heading swap and animation happen once; later vendor changes,
            // including back to 0, leave the section visible.
            if (binding.ratingLayout.visibility != View.VISIBLE) {
                binding.tvMessage.text =
                    getString(
                        R.string.format_thanks_for_sharing_your_experience,
                        viewModel.toReviewOrderDetails.value?.vendorName,
                    )

                // Fade the detailed rating section in the first time a vendor rating is given
                binding.ratingLayout.apply {
                    visibility = View.VISIBLE
                    // Starts transparent and fades to full opacity over 500 ms while shifting down
                    // by its own height.
                    alpha = 0f
                    animate()
                        .translationY(height.toFloat())
                        .alpha(1.0f)
                        .setDuration(500)
                        .setListener(null)

                }

            }
        }
    }
}
