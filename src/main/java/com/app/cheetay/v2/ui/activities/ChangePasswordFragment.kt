/*
 * Shows a change-password form, checks the old, new and confirm fields locally, and only then
 * hands them to the UserViewModel taken from the hosting activity. The fragment reacts to that
 * view model through three observers: a loader flag drives the progress bar, status responses with
 * key 108 open an alert, and error messages open a plain alert. Observers are attached in
 * onViewCreated before the update button gets its listener.
 */
package com.app.cheetay.v2.ui.activities

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.FragmentChangePasswordBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.SimpleAPIResponse
import com.app.cheetay.v2.ui.user.UserViewModel

class ChangePasswordFragment : Fragment() {

    private lateinit var mBinding: FragmentChangePasswordBinding

    // Shared with the hosting activity
    private val viewModel: UserViewModel by lazy {
        // The view model is resolved on first use, and this throws if the fragment is detached at
        // that point. Its first access is in setupObserver, which runs from onViewCreated.
        val activity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        activity.getViewModelFactory().getViewModel(activity, UserViewModel::class.java)
    }

    companion object {
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding is lateinit and set only here, so touching it before onCreateView would throw.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObserver()

        mBinding.update.setOnClickListener(onUpdateClickListener())
    }

    private fun setupObserver() {
        // Every observer is tied to viewLifecycleOwner, so it stops receiving updates when this
        // fragment's view is destroyed.
        viewModel.showLoader.observe(viewLifecycleOwner, Observer {
            mBinding.progressBar.visibility = if (it) VISIBLE else GONE
        })
        viewModel.statusMessage.observe(viewLifecycleOwner, EventObserver { response: SimpleAPIResponse ->
            when(response.key) {
                // Only key 108 is handled, and any other key produces no dialog.
                108 -> {
                    AlertMessageDialog.newInstance(
                        null,
                        response.message,
                        "OK",
                        null, null, false
                    ).showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
                        override fun onButtonClick(which: Int, result: Array<Any>) {
                            // The user leaves the screen only when they press the positive button
                            // and the response reports success. A failed change keeps the form
                            // open.
                            if (which == DialogInterface.BUTTON_POSITIVE && response.status) {
                                activity?.onBackPressed()
                            }
                        }
                    })
                }
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message: String ->
            if (context != null) {
                AlertMessageDialog.newInstance(
                    null,
                    message,
                    getString(R.string.ok)
                ).showDialog(childFragmentManager)
            }
        })
    }

    private fun onUpdateClickListener(): View.OnClickListener? {
        return View.OnClickListener {
            // Only the first failing check sets an error, and errors set on earlier clicks are not
            // cleared here. For example, an old password of "abc" (length 3) fails the length
            // check, so the new and confirm fields are not checked.
            if (TextUtils.isEmpty(mBinding.oldPassword.text.toString())) {
                mBinding.oldPasswordEditText.error = "Please enter your old password"
            } else if ((mBinding.oldPassword.text?.length ?: 0) < 6) {
                mBinding.oldPasswordEditText.error = getString(R.string.password_length)
            } else if (TextUtils.isEmpty(mBinding.password.text.toString())) {
                mBinding.passwordEditText.error = "Please enter your new password"
            }
            else if ((mBinding.password.text?.length ?: 0) < 6) {
                mBinding.passwordEditText.error = getString(R.string.password_length)
            }
            else if (mBinding.oldPassword.text?.toString() == mBinding.password.text?.toString()) {
                mBinding.passwordEditText.error = "Please Enter new password other than your current password"
            } else if (TextUtils.isEmpty(mBinding.confirmPassword.text.toString())) {
                mBinding.cpasswordEditText.error = "Please enter confirm password"
            } else if (mBinding.confirmPassword.text.toString() != mBinding.password.text.toString()) {
                mBinding.cpasswordEditText.error = "Error matching password, please verify"
            } else {
                // The trailing lambda gets the push id from SessionRepository, using the context
                // of the clicked view.
                viewModel.changePassword(
                    mBinding.oldPassword.text.toString(),
                    mBinding.password.text.toString(),
                    mBinding.confirmPassword.text.toString()
                ) {
                    SessionRepository.getInstance().getPushId(it.context)
                }
                // The keyboard is hidden only after a submission, not when validation fails.
                it.hideKeyboard()
            }
        }
    }
}
