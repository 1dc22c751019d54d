/*
 * Shows one of several screens inside a single container, picked by the fully qualified class name
 * passed in the KEY_FRAGMENT_NAME intent extra. onCreate binds the layout, sets up the toolbar and
 * its title, places the matching fragment in content_frame, and only then wires observers on a
 * RatingViewModel. Those observers show or hide a progress bar, open OrderReviewActivity for a
 * non-null active order review, and pop up a RatingBottomSheet when order details to review
 * change. Through OrderReviewCallback a hosted screen can swap in an SOP form.
 */
package com.app.cheetay.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.ActivityCommonFrameHolderBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.replaceFragmentInActivity
import com.app.cheetay.v2.communication.OrderReviewCallback
import com.app.cheetay.v2.ui.favorites.UserFavoritesFragment
import com.app.cheetay.v2.ui.fragments.MyReviewsFragment
import com.app.cheetay.v2.ui.fragments.ReferAFriendFragment
import com.app.cheetay.v2.ui.notification.FragmentNotificationList
import com.app.cheetay.v2.ui.order.OrderReviewActivity
import com.app.cheetay.v2.ui.rating.RatingBottomSheet
import com.app.cheetay.v2.ui.rating.view.SOPFragment
import com.app.cheetay.v2.ui.rating.viewmodel.RatingViewModel

class CommonFrameHolderActivity : AppSupportActivity(),
    OrderReviewCallback {

    /**
     * Keys for the launching intent's extras; only KEY_FRAGMENT_NAME is read in this class, and
     * its value must equal a fragment's Class.name to match.
     */
    companion object {
        const val KEY_FRAGMENT_NAME = "fragment_name"
        const val KEY_FRAGMENT_DATA = "fragment_data"
    }

    private lateinit var binding: ActivityCommonFrameHolderBinding
    private val sessionRepository = SessionRepository.getInstance()
    /**
     * Built on first use, which is setUpObservers during onCreate, with this activity passed as
     * the owner.
     */
    private val ratingViewModel: RatingViewModel by lazy {
        getViewModel(
            getViewModelFactory(),
            this,
            RatingViewModel::class.java
        )
    }

    /**
     * Stays empty when the intent has no name extra, so setupViews matches nothing, content_frame
     * stays empty and the toolbar gets the default title.
     */
    var fragmentName: String = ""

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like the back button, and returning true marks the event
            // handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_frame_holder)

        if (intent.hasExtra(KEY_FRAGMENT_NAME)) {
            // Falls back to "error" when the key is present but holds no string, which also
            // matches no screen.
            fragmentName = intent?.extras?.getString(KEY_FRAGMENT_NAME) ?: "error"
        }
        binding.toolbar.lifecycleOwner = this
        setUpToolBar(binding.toolbar)

        updateToolbarTitle(fragmentName)

        setupViews(fragmentName)
        setUpObservers()
    }

    /**
     * Only starts the fetch; the result comes back through the activeOrderReview observer, which
     * opens OrderReviewActivity.
     */
    fun checkRatingByOrderNumber() {
        ratingViewModel.fetchActiveOrderReview(true)
    }

    /**
     * Compares the name with each known fragment's class name in turn; the first match replaces
     * whatever content_frame holds, and an unknown name leaves it unchanged.
     */
    private fun setupViews(fName: String) {
        if (fName == ReferAFriendFragment::class.java.name) {
            // A user with no referral code, or no user at all, gets an empty code rather than
            // null.
            val referralCode = sessionRepository.getUser()?.referralCode ?: ""
            replaceFragmentInActivity(
                ReferAFriendFragment.newInstance(referralCode),
                R.id.content_frame
            )
        } else if (fName == UserProfileFragment::class.java.name) {
            replaceFragmentInActivity(
                UserProfileFragment.newInstance(),
                R.id.content_frame
            )
        } else if (fName == EditProfileFragment::class.java.name) {
            replaceFragmentInActivity(
                EditProfileFragment.newInstance(),
                R.id.content_frame
            )
        } else if (fName == ChangePasswordFragment::class.java.name) {
            replaceFragmentInActivity(
                ChangePasswordFragment.newInstance(),
                R.id.content_frame
            )
        } else if (fName == MyReviewsFragment::class.java.name) {
            replaceFragmentInActivity(
                MyReviewsFragment.newInstance(),
                R.id.content_frame
            )
        } else if (fName == FragmentNotificationList::class.java.name) {
            replaceFragmentInActivity(
                FragmentNotificationList.newInstance(),
                R.id.content_frame
            )
        } else if (fName == UserFavoritesFragment::class.java.name) {
            replaceFragmentInActivity(
                UserFavoritesFragment.newInstance(),
                R.id.content_frame
            )
        }
    }

    private fun setUpObservers() {
        observeActiveOrderReview()
        observerLastOrderData()
        observerLoader()
    }

    private fun observerLoader() {
        ratingViewModel.showLoader.observe(this, Observer { showLoader ->
            binding.progressBar.visibility = if (showLoader) View.VISIBLE else View.GONE
        })
    }

    private fun observeActiveOrderReview() {
        ratingViewModel.activeOrderReview.observe(this, Observer { review ->
            review?.let {
                // A null review is ignored, so clearing the value never opens the review screen.
                OrderReviewActivity.start(this@CommonFrameHolderActivity, review)
            }
        })
    }

    private fun observerLastOrderData() {
        // A value already held when observing starts, after a recreation, is skipped.
        var skipHeldValue = ratingViewModel.toReviewOrderDetails.value != null
        ratingViewModel.toReviewOrderDetails.observe(this, Observer {
            if (skipHeldValue) {
                skipHeldValue = false
                return@Observer
            }
            // The emitted value is unused and a new sheet is shown with a null tag on every
            // emission past the skipped one, so repeated values stack sheets.
            RatingBottomSheet().show(this@CommonFrameHolderActivity.supportFragmentManager, null)
        })
    }

    /**
     * Only the reviews screen gets a custom title; every other name, including empty or "error",
     * uses the no-argument setToolbarTitle.
     */
    private fun updateToolbarTitle(fName: String) {
        if (fName == MyReviewsFragment::class.java.name) {
            val title = getString(R.string.title_my_reviews)
            setToolbarTitle(title)
        } else {
            setToolbarTitle()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With request code 1 and RESULT_OK, the OK result is passed on to this activity's caller
        // with an empty intent and the activity closes; any other result leaves it open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val resultIntent = Intent()
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun navigateToSOPForm(orderNumber: String?) {
        // A null order number does nothing; otherwise the SOP form replaces the current screen in
        // content_frame.
        orderNumber?.let {
            val sopFragment = SOPFragment.newInstance(orderNumber)
            replaceFragmentInActivity(sopFragment, R.id.content_frame)
        }
    }
}
