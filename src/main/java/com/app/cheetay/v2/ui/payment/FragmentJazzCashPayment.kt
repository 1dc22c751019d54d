/*
 * Collects a phone number for a JazzCash payment, checks it, and returns it to the hosting
 * activity as its result. The binding is inflated in onCreateView. onViewCreated then adjusts the
 * input's prefix bounds and wires the Next button. A valid click hides the keyboard, puts a
 * JazzCashRequestInfo under "EXTRA_JAZZ_CASH_INFO", sets RESULT_OK and finishes the activity.
 */
package com.app.cheetay.v2.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentJazzCashPaymentBinding
import com.app.cheetay.extensions.adjustPrefixBounds
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.extensions.prefixInclusiveText
import com.app.cheetay.v2.models.jazzCash.JazzCashRequestInfo
import com.app.cheetay.v2.utils.ValidationUtils

class FragmentJazzCashPayment : AppSupportFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws, as it is lateinit.
     */
    private lateinit var binding: FragmentJazzCashPaymentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jazz_cash_payment,
                container, false)
        return binding.root
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_jazz_cash_payment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        binding.phoneInputLayout.adjustPrefixBounds()
    }

    private fun setupListeners() {
        binding.btnNext.setOnClickListener {
            if (validateViews()) {
                binding.root.hideKeyboard()
                val data = Intent()
                data.putExtra("EXTRA_JAZZ_CASH_INFO", JazzCashRequestInfo(binding.phoneInputLayout.prefixInclusiveText()))
                // If the fragment has no activity, both calls are skipped and no result is
                // delivered.
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            }
        }
    }

    private fun validateViews(): Boolean {
        // This is the same prefixInclusiveText value that the click handler returns, so the
        // validated text is exactly what is sent.
        val phone = binding.phoneInputLayout.prefixInclusiveText()
        if (!ValidationUtils.isValidPhoneNumber(phone)) {
            binding.phoneInputLayout.error = getString(R.string.label_valid_phone)
            return false
        }

        // Clears any error left over from an earlier failed attempt.
        binding.phoneInputLayout.error = null
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance() = FragmentJazzCashPayment()
    }
}
