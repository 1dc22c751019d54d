/*
 * Shows a "notify me" screen for a partner category that has no products yet and lets the user
 * subscribe to news about it. On view creation the screen is forced into its empty state, with a
 * category-specific image for PHARMA and ERRAND. It then asks UserViewModel for existing
 * subscriptions and wires up the button and observers. notifyListState decides whether the user is
 * already subscribed, and apiLoadingState reports the outcome of a new subscription. Both paths
 * update isAlreadyNotified and the button colour, and they share a progress view and a single
 * message dialog.
 */
package com.app.cheetay.v2.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.app.cheetay.R
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.FragmentCommonProductBinding
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.viewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.user.UserViewModel

class NotifyMeFragment : Fragment() {

    /**
     * Controls what a button tap does: subscribe when false, or show the "already subscribed"
     * message when true.
     */
    private var isAlreadyNotified = false
    private var messageDialog: AlertMessageDialog? = null
    private val partnerCategory: PartnerCategory by getPartnerCategoryLazy()
    private val loadingState = MutableLiveData<LOADING_STATE>()
    /**
     * Created on first use. If the fragment has no context at that moment this throws, so it must
     * only be touched once the fragment is attached.
     */
    private val viewModel by lazy {
        context?.run {
            getViewModel(
                viewModelFactory, this@NotifyMeFragment, UserViewModel::class.java
            )
        } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }
    private lateinit var mBinding: FragmentCommonProductBinding

    companion object {
        fun newInstance(category: PartnerCategory): NotifyMeFragment =
            NotifyMeFragment().addPartnerCategoryExtra(category)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_common_product,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen always shows its empty state, and the retry callback below does nothing.
        loadingState.postValue(LOADING_STATE.EMPTY)
        if (partnerCategory == PartnerCategory.PHARMA) {
            mBinding.screenInfo.setEmptyBackgroundText(R.drawable.ic_no_pharma)
        } else if (partnerCategory == PartnerCategory.ERRAND) {
            mBinding.screenInfo.setEmptyBackgroundText(R.drawable.ic_no_errand)
        }
        mBinding.screenInfo.init(
            this,
            loadingState,
            {
                /** On Retry **/
            }
        )
        init()
    }

    private fun setupListeners() {
        // The button stays clickable even when "disabled", so this flag check is what stops a
        // duplicate subscription request.
        requireView().findViewById<Button>(R.id.btn_notify_launch).setOnClickListener {
            if (!isAlreadyNotified)
                viewModel.performNotifyMe(partnerCategory.category, getOneSignalId())
            else
                showMessageDialog(getString(R.string.text_already_subscribed).format(partnerCategory.label))
        }
    }

    private fun setupObservers() {
        // Any state other than LOADING or SUCCESS, including EMPTY, is treated as a failure and
        // shows the general error message.
        viewModel.apiLoadingState.observe(viewLifecycleOwner) {
            when (it) {
                LOADING_STATE.LOADING -> {
                    showProgress()
                }
                LOADING_STATE.SUCCESS -> {
                    showMessageDialog(getString(R.string.text_thanks_subscription).format(partnerCategory.label))
                    isAlreadyNotified = true
                    disableNotifyMeButton()
                    hideProgress()
                }
                else -> {
                    hideProgress()
                    showMessageDialog(viewModel.generalErrorMessage)
                }
            }
        }
        viewModel.notifyListState.observe(viewLifecycleOwner) {
            when (it) {
                LOADING_STATE.LOADING -> showProgress()
                LOADING_STATE.SUCCESS -> {
                    // Whether the user is subscribed is looked up by the category label, while
                    // performNotifyMe is sent the category value.
                    isAlreadyNotified = viewModel.amINotified(partnerCategory.label)
                    if (isAlreadyNotified)
                        disableNotifyMeButton()
                    else enableNotifyMeButton()
                    hideProgress()
                }
                else -> {
                    showMessageDialog(viewModel.generalErrorMessage)
                    hideProgress()
                }
            }
        }
    }

    private fun init() {
        // The subscription lookup and the subscribe call send the same id.
        viewModel.getNotifyMe(getOneSignalId())
        setupListeners()
        setupObservers()
    }

    private fun showMessageDialog(message: String?) {
        // A new dialog is created only when none exists or the previous one is no longer visible,
        // so quick repeated messages do not stack dialogs.
        if (messageDialog == null || messageDialog?.isVisible == false) {
            messageDialog = AlertMessageDialog.newInstance(
                message = message,
                positiveButtonText = getString(R.string.ok)
            )
            messageDialog?.showDialog(childFragmentManager)
        }
    }

    private fun disableNotifyMeButton() {
        // "Disabled" only means the button turns grey. It stays visible and clickable.
        requireView().findViewById<Button>(R.id.btn_notify_launch).visibility = View.VISIBLE
        context?.let {
            requireView().findViewById<Button>(R.id.btn_notify_launch)
                .setBackgroundColor(ContextCompat.getColor(it, R.color.grey))
        }
    }

    private fun enableNotifyMeButton() {
        requireView().findViewById<Button>(R.id.btn_notify_launch).visibility = View.VISIBLE
        context?.let {
            requireView().findViewById<Button>(R.id.btn_notify_launch)
                .setBackgroundColor(ContextCompat.getColor(it, R.color.colorSecondary))
        }
    }

    private fun getOneSignalId(): String {
        when {
            // A logged-in user gets an empty id. A guest gets the stored push id, or an empty
            // string if the fragment has no context.
            SessionRepository.getInstance().isUserLoggedIn() -> return ""
            else -> return (context?.let {
                SessionRepository.getInstance().getPushId(
                    it
                ).pushId
            } ?: "")
        }
    }

    private fun showProgress() {
        mBinding.progress.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        mBinding.progress.visibility = View.GONE
    }

}
