/*
 * Hosts the order rating flow: it shows the rating form, moves to the SOP form after a review is
 * submitted, and hands a result back to the caller. onCreate inflates the layout, subscribes to
 * the RatingViewModel's title, navigation, loader and message streams, and only then asks the view
 * model to show the rating fragment and supply the review to work on. Navigation events from the
 * view model decide which fragment fills R.id.content, and SKIP copies the ratings entered so far
 * into the returned intent. Back, home, error dialogs and SKIP all end in finishForResult, so each
 * returns RESULT_OK with the launching intent as data.
 */
package com.app.cheetay.v2.ui.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.databinding.ActivityOrderReviewBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.replaceFragmentInActivity
import com.app.cheetay.v2.communication.OrderReviewCallback
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.reviews.OrderReview
import com.app.cheetay.v2.ui.fragments.EditReviewFragment
import com.app.cheetay.v2.ui.rating.model.RatingNavigationEvent
import com.app.cheetay.v2.ui.rating.view.SOPFragment
import com.app.cheetay.v2.ui.rating.viewmodel.RatingViewModel

class OrderReviewActivity : AppSupportActivity(), OrderReviewCallback {
    private lateinit var binding : ActivityOrderReviewBinding

    /**
     * Created on first use, which is in setUpObservers, so the factory runs after super.onCreate.
     */
    private val viewModel: RatingViewModel by lazy {
        getViewModel(getViewModelFactory(), this, RatingViewModel::class.java)
    }

    companion object {
        private const val ORDER_REVIEW = "order.review"

        /**
         * The extra is put even when orderReview is null, so an activity opened through start
         * always passes the hasExtra check in onCreate and takes one of its first two branches.
         */
        fun start(context: Context, orderReview: OrderReview? = null) {
            val intent = Intent(context, OrderReviewActivity::class.java)
                .putExtra(ORDER_REVIEW, orderReview)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrderReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        setUpObservers()

        // Observers are attached before this call and the loads below, so any title, navigation,
        // loader or message change these calls cause is handled here.
        viewModel.replaceRatingFragment()

        // A non-null review is used as given; a present but null extra triggers
        // fetchActiveOrderReview(); a missing extra triggers fetchActiveOrderReview(true).
        if (intent.hasExtra(ORDER_REVIEW)) {
            val activeOrderReview = intent.getSerializableExtra(ORDER_REVIEW) as OrderReview?
            if (activeOrderReview == null) {
                viewModel.fetchActiveOrderReview()
            } else {
                viewModel.setActiveOrderReview(activeOrderReview)
            }
        } else {
            viewModel.fetchActiveOrderReview(true)
        }
    }

    private fun setupViews() {
        setUpToolBar(binding.toolbar)
    }

    private fun setUpObservers() {
        observeToolbarTitle()
        observeNavigation()
        observeLoader()
        observerInfoMsg()
        observeErrorMsg()
    }

    private fun observeToolbarTitle() {
        viewModel.toolbarTitle.observe(this, Observer { title ->
            setToolbarTitle(title)
        })
    }

    private fun observeNavigation() {
        viewModel.navigate.observe(this, Observer { navigation ->
            filterNavigationEvent(navigation)
        })
    }

    private fun observeLoader() {
        viewModel.showLoader.observe(this, Observer { show ->
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        })
    }

    private fun observeErrorMsg() {
        viewModel.errorMessage.observe(this, EventObserver {
            showMessage(it, true)
        })
    }

    private fun observerInfoMsg() {
        viewModel.infoMessage.observe(this, EventObserver {
            showMessage(it)
        })
    }


    /**
     * Null messages show nothing. The dialog cannot be cancelled, so the user must press OK; for
     * errors that press closes the activity, while info messages only dismiss the dialog.
     */
    private fun showMessage(message: String?, isError: Boolean = false) {
        message?.let {
            AlertMessageDialog
                .newInstance(message = message, positiveButtonText = getString(R.string.ok), isCancelable = false)
                .showDialog(supportFragmentManager, object : AlertDialogInterface.Callback {
                    override fun onButtonClick(whichButton: Int, vararg result: Any?) {
                        if (isError) {
                            finishForResult()
                        }
                    }
                })
        }
    }

    /**
     * RATING_FRAGMENT and SOP_FRAGMENT swap the fragment in R.id.content, SKIP closes with a
     * result, and every other event is ignored.
     */
    private fun filterNavigationEvent(navigation: RatingNavigationEvent) {
        when (navigation) {
            RatingNavigationEvent.RATING_FRAGMENT -> {
                replaceFragmentInActivity(EditReviewFragment.newInstance(), R.id.content)
            }
            RatingNavigationEvent.SOP_FRAGMENT -> {
                // The toolbar is hidden before the SOP form is shown.
                binding.toolbar.root.visibility = View.GONE
                val orderNumber = viewModel.submitReviewResponse.orderNumber
                navigateToSOPForm(orderNumber)
            }
            RatingNavigationEvent.SKIP -> {
                // A null active review still finishes, just without the REVIEWED_ACTIVE_ORDER
                // extra.
                val activeReviewOrder = viewModel.activeOrderReview.value
                if (activeReviewOrder != null) {
                    //incase of skip
                    if (viewModel.isOrderReviewRequestInitialized()) {
                        activeReviewOrder.foodRating = viewModel.orderReviewRequest.foodRating
                        activeReviewOrder.cheetayRating = viewModel.orderReviewRequest.cheetayRating
                        activeReviewOrder.comments = viewModel.orderReviewRequest.comments
                        // Null packaging, timeliness or quality ratings become 0; food rating,
                        // Cheetay rating and comments are copied as they are.
                        activeReviewOrder.packaging = viewModel.orderReviewRequest.packaging ?: 0
                        activeReviewOrder.timeLiness = viewModel.orderReviewRequest.timelinessRating ?: 0
                        activeReviewOrder.quality = viewModel.orderReviewRequest.qualityItemRating ?: 0
                    }

                    // Added to the activity's own intent, which finishForResult then returns as
                    // the result data alongside the original ORDER_REVIEW extra.
                    intent.putExtra("REVIEWED_ACTIVE_ORDER", activeReviewOrder)
                }

                finishForResult()
            }
            else -> Unit
        }
    }

    /**
     * Uses the launching intent as result data, so any extras added to it earlier travel back to
     * the caller.
     */
    private fun finishForResult() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * super is not called because finishForResult already calls finish, so back always returns
     * RESULT_OK.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
       finishForResult()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button closes the activity the same way back does.
            android.R.id.home -> {
                finishForResult()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A null order number leaves the current fragment in place.
     */
    override fun navigateToSOPForm(orderNumber: String?) {
        orderNumber?.let {
            replaceFragmentInActivity(SOPFragment.newInstance(it), R.id.content)
        }
    }
}
