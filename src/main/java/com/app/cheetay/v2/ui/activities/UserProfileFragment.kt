/*
 * Shows a profile screen with the session user's name and rows that each open another screen. The
 * layout is inflated into a binding in onCreateView, and onViewCreated then fills and wires it, so
 * it relies on that order. The edit-profile, reviews and password rows all start the same host
 * activity and name the fragment to show by its class name under "fragment_name". The address and
 * payment rows start their own activities, each with one extra. The password row is made visible
 * and clickable only for a missing or non-social user.
 */
package com.app.cheetay.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.app.cheetay.R
import com.app.cheetay.analytics.ScreenTracker
import com.app.cheetay.analytics.TraceableScreen
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.FragmentUserProfileBinding
import com.app.cheetay.v2.ui.address.ActivityUserAddress
import com.app.cheetay.v2.ui.customer.ActivityCustomerInfo
import com.app.cheetay.v2.ui.fragments.MyReviewsFragment

class UserProfileFragment : Fragment(), TraceableScreen {
    /**
     * Takes the runtime class's simple name, so a subclass would report its own name rather than
     * this class's.
     */
    override fun getScreenNameOverride(): String? = this::class.simpleName

    override fun getScreenName() = "UserProfile"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate, before any view exists, so the tracker is attached to
        // the fragment's lifecycle and not to the view's.
        ScreenTracker.register(lifecycle)
    }

    /**
     * Assigned only in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentUserProfileBinding
    private val sessionRepository = SessionRepository.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false);
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no user in the session the text is set to null, which a TextView displays as empty.
        mBinding.tvUserName.text = sessionRepository.getUser()?.userFullName
        mBinding.editProfile.setOnClickListener(onEditProfileClickListener())
        mBinding.address.setOnClickListener(onAddressClickListener())
        mBinding.payment.setOnClickListener(onPaymentClickListener())
        mBinding.review.setOnClickListener(onReviewClickListener())
        // Password change is only offered to accounts not signed in through a social provider
        val user = SessionRepository.getInstance().getUser()
        // A null user also gets the option, so only a user known to be social is left without it.
        if (user == null || !user.isSocialUser) {
            mBinding.updatePassword.visibility = View.VISIBLE
            mBinding.updatePassword.setOnClickListener(onUpdatePasswordClickListener())
        }
    }

    private fun onReviewClickListener(): View.OnClickListener {
        return View.OnClickListener {
            val intent = Intent(context, CommonFrameHolderActivity::class.java)
            intent.putExtra(
                "fragment_name",
                MyReviewsFragment::class.java.name
            )
            startActivity(intent)
        }
    }

    private fun onUpdatePasswordClickListener(): View.OnClickListener {
        return View.OnClickListener {
            val intent = Intent(context, CommonFrameHolderActivity::class.java)
            intent.putExtra(
                "fragment_name",
                ChangePasswordFragment::class.java.name
            )
            startActivity(intent)
        }
    }

    private fun onPaymentClickListener() = View.OnClickListener {
        val intent = Intent(context, ActivityCustomerInfo::class.java)
        intent.putExtra(
            "CUSTOMER_INFO_ADDRESS_SCREEN_MODE",
            2
        )
        startActivity(intent)
    }

    private fun onAddressClickListener() = View.OnClickListener {
        val intent = Intent(activity, ActivityUserAddress::class.java)
        intent.putExtra(
            "SOURCE_ADDRESS_FLOW",
            "UserProfile"
        )
        startActivity(intent)
    }

    private fun onEditProfileClickListener() = View.OnClickListener {
        val intent = Intent(context, CommonFrameHolderActivity::class.java)
        intent.putExtra(
            "fragment_name",
            EditProfileFragment::class.java.name
        )
        startActivity(intent)
    }

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so the screen draws all its data from the
         * session.
         */
        fun newInstance(): UserProfileFragment {
            return UserProfileFragment()
        }
    }
}
