/*
 * Lets the signed-in user edit their first and last name, prefilled from the session user through
 * data binding. Save checks that both trimmed names are non-empty, stops if they match the stored
 * names, and otherwise asks UserViewModel to update them. Status events from that view model with
 * key 109 are shown in an alert dialog; other keys are ignored here.
 */
package com.app.cheetay.v2.ui.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.databinding.FragmentEditProfileBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.user.UserViewModel

class EditProfileFragment : Fragment() {

    companion object {
        fun newInstance(): EditProfileFragment {
            return EditProfileFragment()
        }
    }

    private lateinit var mBinding: FragmentEditProfileBinding
    private var sessionRepository = SessionRepository.getInstance()

    private val viewModel: UserViewModel by lazy {
        // Throws when read before attach or after detach, so it must only be touched while the
        // fragment has an activity.
        val fragmentActivity = this.activity ?: run {
            throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        }
        fragmentActivity.run {
            // The host activity, not this fragment, is passed as the view model's owner.
            getViewModel(getViewModelFactory(), this, UserViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_profile, container, false
        )
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // EventObserver is used on the view lifecycle owner so the dialog is tied to this view and
        // not to the fragment itself.
        viewModel.statusMessage.observe(viewLifecycleOwner, EventObserver { response ->
            if (response.key == 109) {
                val alertMessageDialog = AlertMessageDialog.newInstance(
                    message = response.message,
                    positiveButtonText = "OK"
                )
                alertMessageDialog.showDialog(childFragmentManager)
            }
        })

        mBinding.user = sessionRepository.getUser()
        // The email label and field are hidden together when the stored email is null or empty,
        // for example when there is no session user.
        mBinding.labelEmail.visibility =
            if (TextUtils.isEmpty(sessionRepository.getUser()?.email)) View.GONE else View.VISIBLE
        mBinding.emailEditText.visibility =
            if (TextUtils.isEmpty(sessionRepository.getUser()?.email)) View.GONE else View.VISIBLE
        mBinding.save.setOnClickListener {
            // Checks stop at the first failure, so with both names blank only the first-name error
            // is set.
            if (TextUtils.isEmpty(mBinding.firstName.text.toString().trim())) {
                mBinding.firstNameEditText.error = "Please enter first name"
            } else if (TextUtils.isEmpty(mBinding.lastName.text.toString().trim())) {
                mBinding.lastNameEditText.error = "Please enter last name"
            } else {
                // Nothing to update when both names are unchanged
                if (sessionRepository.getUser()?.firstName.equals(mBinding.firstName.text.toString().trim()) && sessionRepository.getUser()?.lastName.equals(
                        mBinding.lastName.text.toString().trim()
                    )
                )
                    // The match is case-sensitive on trimmed text: stored "Ali" and typed " Ali "
                    // return here, but typed "ali" goes on to update; with no session user the
                    // null-safe equals is false and the update is sent.
                    return@setOnClickListener

                viewModel.updateUserName(
                    mBinding.firstName.text.toString().trim(),
                    mBinding.lastName.text.toString().trim()
                )
            }

        }


    }
}
