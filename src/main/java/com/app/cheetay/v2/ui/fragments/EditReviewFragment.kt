/*
 * Shows star ratings for vendor and rider, plus optional timeliness, packaging and quality bars
 * and a comment box, and submits them through a RatingViewModel held by the host activity. When
 * the view model's activeOrderReview emits, the screen switches to update mode. It fills the bars
 * from the stored review, hides the aspects stored as zero or less, and locks everything read-only
 * until the menu's edit action calls allowEdit. Each rating change re-runs calculateSubmitState to
 * enable or disable submit. submitReview builds an OrderReviewRequest, with null for hidden
 * aspects, and either updates the review or adds a new one.
 */
package com.app.cheetay.v2.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentEditReviewBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.v2.models.reviews.OrderReviewRequest
import com.app.cheetay.v2.ui.rating.viewmodel.RatingViewModel

class EditReviewFragment : AppSupportFragment() {

	// Shared with the host activity
	private val viewModel: RatingViewModel by lazy {
		// The lazy value is cached on first access, so the first use must come after attach; using
		// the activity as owner gives the same instance the activity sees.
		val hostActivity = activity
			?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
		getViewModel(hostActivity.getViewModelFactory(), hostActivity, RatingViewModel::class.java)
	}
	private lateinit var binding: FragmentEditReviewBinding

	/**
	 * Set to true only by the activeOrderReview observer and never reset here; it makes
	 * submitReview choose updateReview over addNewReview.
	 */
	private var isUpdate: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Needed for onCreateOptionsMenu to add the edit action; allowEdit turns the menu off
		// again.
		setHasOptionsMenu(true)

	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?

	): View? {
		binding = FragmentEditReviewBinding.inflate(inflater, container, false)
		contentView = binding.root
		return binding.root
	}

	override fun getViewResourceId(): Int = R.layout.fragment_edit_review

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
		setupObserver()
	}

	fun setupViews() {
		// Only rider and vendor get listeners here; each optional bar gets one in the observer,
		// and only when its stored value is positive.
		binding.rbRider.setOnRatingBarChangeListener { ratingBar: RatingBar, fl: Float, b: Boolean ->
			calculateSubmitState()
		}
		binding.rbVendor.setOnRatingBarChangeListener { ratingBar: RatingBar, fl: Float, b: Boolean ->
			calculateSubmitState()
		}
		binding.btnSubmit.setOnClickListener {
			submitReview()
		}
		binding.etReview.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(editable: Editable?) {
				val text = editable.toString()
				// Runs after every change, including setText from the observer, so the counter
				// tracks the current length.
				binding.tvReviewLenght.text =
					getString(R.string.format_string_length_by_160, text.length)
			}
		})
	}

	private fun calculateSubmitState() {
		// Submit is enabled only when vendor and rider are above zero and every visible optional
		// bar is too. For example, vendor 4, rider 3 and a visible timeliness bar at 0 take the
		// early return and disable it. The early returns set the button directly because returning
		// skips the outer assignment.
		binding.btnSubmit.isEnabled = if (binding.rbVendor.rating > 0 && binding.rbRider.rating > 0) {
			if (binding.rbTimeliness.visibility == View.VISIBLE) {
				if (!(binding.rbTimeliness.rating > 0)) {
					binding.btnSubmit.isEnabled = false
					return
				}
			}
			if (binding.rbPackaging.visibility == View.VISIBLE) {
				if (!(binding.rbPackaging.rating > 0)) {
					binding.btnSubmit.isEnabled = false
					return
				}
			}
			if (binding.rbQuality.visibility == View.VISIBLE) {
				binding.rbQuality.rating > 0
			} else
				true
		} else
			false
	}

	private fun submitReview() {
		binding.btnSubmit.hideKeyboard()
		// toInt truncates, so a 3.5 rating is sent as 3.
		val riderRating = binding.rbRider.rating.toInt()
		val timeliness = getTimelinessRating()
		val quality = getQualityRating()
		val packaging = getPackagingRating()
		val vendorRating = binding.rbVendor.rating.toInt()
		val orderReviewRequest = OrderReviewRequest(
			foodRating = vendorRating,
			cheetayRating = riderRating,
			timelinessRating = timeliness,
			qualityItemRating = quality,
			packaging = packaging
		)
		// On update, the request takes id, order, type and user from the active review; if that
		// value is null, they stay unset. Only this path sends the comment text, passed separately
		// after the request is stored on the view model.
		if (isUpdate) {
			val activeOrderReview = viewModel.activeOrderReview.value
			if (activeOrderReview != null) {
				orderReviewRequest.id = activeOrderReview.reviewId.toInt()
				orderReviewRequest.orderId = activeOrderReview.orderId
				orderReviewRequest.reviewType = activeOrderReview.reviewType
				orderReviewRequest.user = activeOrderReview.userId
			}
			viewModel.orderReviewRequest = orderReviewRequest
			viewModel.updateReview(binding.etReview.text.toString())
		} else {
			viewModel.addNewReview(orderReviewRequest)
		}
	}

	/**
	 * Null for a hidden bar keeps an unrated aspect out of the request, and the same holds for the
	 * two getters below.
	 */
	private fun getTimelinessRating(): Int? {
		return if (binding.rbTimeliness.visibility == View.VISIBLE) {
			binding.rbTimeliness.rating.toInt()
		} else
			null
	}
	private fun getPackagingRating(): Int? {
		return if (binding.rbPackaging.visibility == View.VISIBLE) {
			binding.rbPackaging.rating.toInt()
		} else
			null
	}
	private fun getQualityRating(): Int? {
		return if (binding.rbQuality.visibility == View.VISIBLE) {
			binding.rbQuality.rating.toInt()
		} else
			null
	}

	fun setupObserver() {
		observeActiveOrderReview()
	}

	private fun observeActiveOrderReview() {
		// Tied to the view lifecycle, so it detaches with the view. Nothing here makes a hidden
		// bar visible again, so a bar hidden by one emission stays hidden after later ones.
		viewModel.activeOrderReview.observe(viewLifecycleOwner, Observer { review ->
			isUpdate = true
			activity?.invalidateOptionsMenu()
			binding.ratingLayout.visibility = View.VISIBLE
			binding.btnSubmit.text = getString(R.string.update)
			binding.tvMessage.text =
				getString(R.string.format_your_overall_experience, review.partnerName)
			// A stored value of zero or less hides the bar, which also removes it from
			// calculateSubmitState, disAllowEdit and the request.
			if (review.timeLiness <= 0) {
				binding.tvTimelines.visibility = View.GONE
				binding.rbTimeliness.visibility = View.GONE
			} else {
				binding.rbTimeliness.rating = review.timeLiness.toFloat()
				binding.rbTimeliness.setOnRatingBarChangeListener { ratingBar: RatingBar, fl: Float, b: Boolean ->
					calculateSubmitState()
				}
			}
			if (review.packaging <= 0) {
				binding.tvPackaging.visibility = View.GONE
				binding.rbPackaging.visibility = View.GONE
			} else {
				binding.rbPackaging.rating = review.packaging.toFloat()
				binding.rbPackaging.setOnRatingBarChangeListener { ratingBar: RatingBar, fl: Float, b: Boolean ->
					calculateSubmitState()
				}
			}
			if (review.quality <= 0) {
				binding.tvQuality.visibility = View.GONE
				binding.rbQuality.visibility = View.GONE
			} else {
				binding.rbQuality.rating = review.quality.toFloat()
				binding.rbQuality.setOnRatingBarChangeListener { ratingBar: RatingBar, fl: Float, b: Boolean ->
					calculateSubmitState()
				}
			}
			if (review.comments.isNullOrEmpty()) {
				binding.tvFeedback.visibility = View.GONE
				binding.ilReview.visibility = View.GONE
				binding.tvReviewLenght.visibility = View.GONE
			} else {
				binding.etReview.setText(review.comments)
			}
			binding.rbVendor.rating = review.foodRating.toFloat()
			binding.rbRider.rating = review.cheetayRating.toFloat()
			// Runs last, so the bars populated above start read-only.
			disAllowEdit()
		})
	}

	private fun disAllowEdit() {
		binding.rbVendor.setIsIndicator(true)
		binding.rbRider.setIsIndicator(true)
		if (binding.rbTimeliness.visibility == View.VISIBLE)
			binding.rbTimeliness.setIsIndicator(true)
		if (binding.rbPackaging.visibility == View.VISIBLE)
			binding.rbPackaging.setIsIndicator(true)
		if (binding.rbQuality.visibility == View.VISIBLE)
			binding.rbQuality.setIsIndicator(true)
		binding.etReview.isEnabled = false
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_edit_rating, menu)
		val itemEdit = menu.findItem(R.id.itemEdit)
		// The edit action reacts through its action view's click listener, not
		// onOptionsItemSelected.
		itemEdit.actionView.setOnClickListener {
			allowEdit()
		}
		super.onCreateOptionsMenu(menu, inflater)
	}

	private fun allowEdit() {
		//Note: We will only enable views that are already visible
		viewModel.updateToolbarTitle(getString(R.string.title_edit_your_rating))
		// Removes the edit action once editing has started.
		setHasOptionsMenu(false)
		binding.etReview.isEnabled = true
		binding.btnSubmit.visibility = View.VISIBLE
		binding.tvFeedback.visibility = View.VISIBLE
		// Shows the comment box again even when the observer hid it for an empty comment. The
		// counter is refreshed here because afterTextChanged only runs on the next edit.
		if (binding.ilReview.visibility != View.VISIBLE)
			binding.ilReview.visibility = View.VISIBLE
		binding.tvReviewLenght.visibility = View.VISIBLE
		binding.tvReviewLenght.text = getString(
			R.string.format_string_length_by_160,
			binding.etReview.text.toString().length
		)
		// Reverses disAllowEdit; optional bars are unlocked only if still visible.
		binding.rbVendor.setIsIndicator(false)
		binding.rbRider.setIsIndicator(false)
		if (binding.rbTimeliness.visibility == View.VISIBLE)
			binding.rbTimeliness.setIsIndicator(false)
		if (binding.rbPackaging.visibility == View.VISIBLE)
			binding.rbPackaging.setIsIndicator(false)
		if (binding.rbQuality.visibility == View.VISIBLE)
			binding.rbQuality.setIsIndicator(false)

	}

	companion object {
		fun newInstance(): EditReviewFragment {
			return EditReviewFragment()
		}
	}
}
