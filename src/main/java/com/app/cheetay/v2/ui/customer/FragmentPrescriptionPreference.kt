/*
 * Lets the customer choose between uploading a prescription and being contacted. The choice is
 * saved to the user repository whenever a radio button changes. When the view is created, the
 * radio group is restored from the repository value and then wired up. The action button either
 * starts the prescription screen through the host activity or records the contact choice in the
 * shared view model and closes the host, so the host must be an ActivityCustomerInfo.
 */
package com.app.cheetay.v2.ui.customer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.communication.CustomerInfoCallback
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentPrescriptionPreferenceBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.ui.prescription.PrescriptionActivity

class FragmentPrescriptionPreference : AppSupportFragment() {

    private lateinit var binding: FragmentPrescriptionPreferenceBinding

    private val userRepository = UserRepository.getInstance()
    /**
     * Null when the context does not implement the callback, in which case onResume skips setting
     * the title.
     */
    private val customerInfoCallback: CustomerInfoCallback? by lazy { context as? CustomerInfoCallback }

    // Shared with the hosting activity
    private val viewModel: CustomerInfoViewModel by lazy {
        activity?.run { getViewModel(getViewModelFactory(this), this, CustomerInfoViewModel::class.java) }
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

    override fun onResume() {
        super.onResume()
        customerInfoCallback?.onSetTitle(getString(R.string.navigation_cart))
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_order_preference
    }

    companion object {
        fun newInstance(): FragmentPrescriptionPreference {
            return FragmentPrescriptionPreference()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prescription_preference, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    private fun setupListeners() {
        binding.btnAction.setOnClickListener {
            if (binding.rbUploadPrescription.isChecked) {
                // The request is started on the activity, so the result goes to the host's
                // onActivityResult and not to this fragment.
                val intent = Intent(context, PrescriptionActivity::class.java)
                intent.putExtra("ARG_PRESCRIPTION_TYPE_CART", true)
                (activity as ActivityCustomerInfo).startActivityForResult(intent, 1)
            } else {
                // Unlike the radio listener, this path records the choice through the view model
                // rather than writing to the repository directly.
                viewModel.togglePrescriptionPreference("contact_me")
                (activity as ActivityCustomerInfo).finish()
            }
        }
    }

    private fun setupViews() {
        // The listener is attached before the restore below, so restoring the checked state also
        // fires it and writes the same value back to the repository.
        binding.rgPreferences.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rbUploadPrescription.id -> userRepository.setPrescriptionPreference("upload_prescription")
                binding.rbContactUs.id -> userRepository.setPrescriptionPreference("contact_me")
            }
        }

        // Any other value, including null, leaves both buttons unchecked, and the action button
        // then takes the contact branch.
        if (userRepository.prescriptionPreference.value == "upload_prescription") {
            binding.rbUploadPrescription.isChecked = true
        } else if (userRepository.prescriptionPreference.value == "contact_me") {
            binding.rbContactUs.isChecked = true
        }
    }
}
