/*
 * Shows the user's referral code and lets them copy it to the clipboard or share it through a text
 * chooser. The first code comes from the arguments set by newInstance. onViewCreated then requests
 * a token from UserViewModel, and each referFriend emission replaces the shown code and message,
 * while errors open an alert dialog. Both click listeners read mReferralCode, so they always act
 * on the latest value. The share listener is removed while the chooser is open and put back by the
 * activity-result callback.
 */
package com.app.cheetay.v2.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.databinding.FragmentReferAfriendBinding
import com.app.cheetay.extensions.createTextShareChooserIntent
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.viewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.user.UserViewModel

class ReferAFriendFragment : Fragment() {
    private lateinit var binding: FragmentReferAfriendBinding
    /**
     * Starts empty. onCreate replaces it with the argument, and each non-null referFriend emission
     * replaces it again.
     */
    private var mReferralCode: String? = ""

    /**
     * Created on first use, which happens in onViewCreated. Reading it while the fragment is
     * detached throws. The host activity is passed as the owner along with its factory.
     */
    private val viewModel by lazy {
        val hostActivity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(hostActivity.viewModelFactory, hostActivity, UserViewModel::class.java)
    }

    // The share button is detached while the chooser is open and restored once it returns.
    private val referralCodeShareContract = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs whatever the chooser's result code is, so sharing is turned back on even when the
        // user cancels.
        binding.btnShareReferralCode.setOnClickListener(onShareBtnClickListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString can return null here, which is why the field is nullable. Share then does
            // nothing until the view model supplies a code.
            mReferralCode = it.getString(ARG_REFERRAL_CODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_refer_afriend, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and observers are wired before the token request. The request runs again every
        // time the view is recreated.
        setupViews()
        setupObservers()
        viewModel.getReferralToken()
    }

    private fun setupViews() {
        binding.referralCode.setText(mReferralCode)
        binding.copyReferralCode.setOnClickListener(onCopyClickListener())
        binding.btnShareReferralCode.setOnClickListener(onShareBtnClickListener())

        // The lambda re-issues the same getReferralToken request. screenInfo is tied to
        // referralLoadingState for the view's lifetime.
        binding.screenInfo.init(viewLifecycleOwner, viewModel.referralLoadingState, {
            viewModel.getReferralToken()
        })
    }

    private fun setupObservers() {
        viewModel.referFriend
            .observe(viewLifecycleOwner, Observer {
                // Null emissions are ignored, so the previous code and message stay on screen.
                it?.run {
                    mReferralCode = code
                    binding.referralCode.setText(code)
                    binding.referralCodeDescription.setText(referralMessage)
                }
            })
        // Each error message opens an AlertMessageDialog on the child fragment manager, with no
        // title and an OK button.
        viewModel.errorMessage
            .observe(viewLifecycleOwner, EventObserver<String> { message ->
                AlertMessageDialog.newInstance(
                    null, message,
                    getString(R.string.ok)
                ).showDialog(childFragmentManager)
            })
    }

    private fun onShareBtnClickListener(): View.OnClickListener = View.OnClickListener {
        mReferralCode?.let {
            // A null or empty code makes the tap do nothing, for example before the arguments or
            // the view model have given a value.
            if (it.isNotEmpty()) {
                // The format string receives the link first and the code second.
                val text = String.format(
                    getString(R.string.share_text_refer_friend),
                    "https://www.shop.example/",
                    mReferralCode
                )
                activity?.createTextShareChooserIntent(text)?.apply {
                    // With the listener cleared, further taps do nothing until the result callback
                    // reinstalls it.
                    binding.btnShareReferralCode.setOnClickListener(null)
                }.run {
                    referralCodeShareContract.launch(this)
                }
            }
        }
    }

    private fun onCopyClickListener() = View.OnClickListener {
        context?.let {
            val clipboard =
                it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // mReferralCode is copied as it is, so an empty code still produces a clip and a
            // toast.
            val clip = ClipData.newPlainText(REFERRAL_CODE_CLIP_CODE, mReferralCode)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                context,
                getString(R.string.toast_refrral_copied),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    companion object {
        private const val ARG_REFERRAL_CODE = "referral_code"
        private const val REFERRAL_CODE_CLIP_CODE = "shop_referral_code"

        /**
         * The initial code is stored under a private key, so this factory is the only way shown to
         * supply it.
         */
        fun newInstance(code: String) =
            ReferAFriendFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_REFERRAL_CODE, code)
                }
            }
    }
}
