/*
 * Lets the customer pick an order preference, either partial delivery or cancelling the order, and
 * saves it. Two radio buttons are kept mutually exclusive through setSelection, and the chosen
 * value is held in selectedOption as "partial_delivery" or "cancel_delivery". When the view opens,
 * the value the user repository holds is preselected. On confirm, the choice is written to the
 * session and the user repository, and the host activity is closed.
 */
package com.app.cheetay.v2.ui.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.app.cheetay.R
import com.app.cheetay.communication.CustomerInfoCallback
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentOrderPreferenceBinding
import com.app.cheetay.v2.dialog.AlertMessageBottomSheetDialog

class FragmentOrderPreference : AppSupportFragment() {
    private lateinit var binding: FragmentOrderPreferenceBinding
    /**
     * Empty until an option is clicked or restored, and the confirm button refuses to proceed
     * while it is empty.
     */
    private var selectedOption = ""
    private val userRepository = UserRepository.getInstance()
    /**
     * Null when the host context does not implement CustomerInfoCallback, in which case no title
     * is set.
     */
    private val customerInfoCallback by lazy { context as? CustomerInfoCallback }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title comes back when this fragment is shown again.
        customerInfoCallback?.onSetTitle(getString(R.string.navigation_cart))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_preference, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    private fun setupListeners() {
        binding.btnAction.setOnClickListener {
            if (selectedOption.isEmpty()) {
                Toast.makeText(contextOrThrow, "Please Select an option", Toast.LENGTH_SHORT).show()
            } else {
                // Saved in both places before closing, and the cast below expects the host
                // activity to be ActivityCustomerInfo.
                SessionRepository.getInstance().setBasketOrderPreference(selectedOption)
                userRepository.setOrderPreference(selectedOption)
                (activity as ActivityCustomerInfo).finish()
            }
        }
    }

    private fun setupViews() {
        // Each button updates both the checked state and selectedOption, so the stored string
        // always matches the visible choice.
        binding.rbDeliverPartial.setOnClickListener {
            setSelection(partial = true)
            selectedOption = "partial_delivery"
        }
        binding.rbCancelOrder.setOnClickListener {
            setSelection(cancel = true)
            selectedOption = "cancel_delivery"
        }

        // Restores a stored choice, and any other value, including null, leaves both buttons
        // unchecked and selectedOption empty.
        when (userRepository.orderPreference.value) {
            "partial_delivery" -> {
                setSelection(partial = true)
                selectedOption = "partial_delivery"
            }
            "cancel_delivery" -> {
                setSelection(cancel = true)
                selectedOption = "cancel_delivery"
            }
            else -> setSelection()
        }
        binding.icInformation.setOnClickListener(onTipClickListener())
    }

    /**
     * Both buttons are set on every call, so checking one clears the other, and calling it with no
     * arguments clears both.
     */
    private fun setSelection(partial: Boolean = false, cancel: Boolean = false) {
        binding.rbDeliverPartial.isChecked = partial
        binding.rbCancelOrder.isChecked = cancel
    }

    private fun onTipClickListener(): View.OnClickListener? {
        return View.OnClickListener {
            AlertMessageBottomSheetDialog.newInstance(
                title = "What’s a partial order?",
                message = "The available items will be delivered when at least half of the order items are in stock",
                buttonText = getString(R.string.got_it)
            ).showDialog(childFragmentManager)
        }
    }

    override fun getViewResourceId(): Int =
        R.layout.fragment_order_preference

    companion object {
        fun newInstance(): FragmentOrderPreference {
            return FragmentOrderPreference()
        }
    }
}
