/*
 * Shows a bottom sheet that collects a CNIC and an age confirmation checkbox, then reports to the
 * parent fragment when that fragment implements CNICAgeVerificationCallback. Arguments seed both
 * inputs. A text watcher reformats the CNIC with hyphens. validateAge runs on reformat, keyboard
 * hide and checkbox toggle, and enables submit only for a valid CNIC with the box checked. Submit
 * sets isSubmitting so the dismissal that follows is not also reported through onDismiss. The
 * keyboard listener registered in setupListeners is released in onDestroyView.
 */
package com.app.cheetay.v2.ui.sheets

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.databinding.CnicAgeBottomSheetBinding
import com.app.cheetay.extensions.hideKeyboard
import com.app.cheetay.extensions.setCursorToTextEnd
import com.app.cheetay.ui.fragments.BaseFilterBottomSheetFragment
import com.app.cheetay.v2.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class CNICAgeVerificationSheet : BaseFilterBottomSheetFragment() {

    companion object {

        /**
         * Bundle keys read back in onViewCreated to seed the CNIC field and the checkbox.
         */
        const val ARG_CNIC = "cnic"
        const val ARG_AGE_CHECK = "is_age_checked"

        /**
         * @param isAgeChecked initial state of the age confirmation checkbox
         */
        fun newInstance(
            existingCNIC: String,
            isAgeChecked: Boolean = false
        ): CNICAgeVerificationSheet {
            // Passing state through arguments lets the values be restored when the fragment is
            // recreated.
            return CNICAgeVerificationSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_CNIC, existingCNIC)
                    putBoolean(ARG_AGE_CHECK, isAgeChecked)
                }
            }
        }
    }

    /**
     * Null when there is no parent fragment or the parent does not implement the callback, and
     * every report is then skipped.
     */
    private val ageVerificationCallback: CNICAgeVerificationCallback? by lazy {
        (parentFragment) as? CNICAgeVerificationCallback
    }

    lateinit var binding: CnicAgeBottomSheetBinding
    /**
     * Set just before a submit-triggered dismiss, so onDismiss sends success only and not a
     * dismissal as well.
     */
    private var isSubmitting = false
    /**
     * Kept so the keyboard listener can be released when the view is destroyed. It stays null if
     * no activity was attached in setupListeners.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<CnicAgeBottomSheetBinding>(
            inflater,
            R.layout.cnic_age_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    /**
     * Runs on every dismissal. Unless submitting, it hands back the current text and checkbox
     * state.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isSubmitting) {
            ageVerificationCallback?.onDismiss(
                binding.cnicTie.text.toString(),
                binding.cbAgeConfirmation.isChecked
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetState = BottomSheetBehavior.STATE_EXPANDED
        setupListeners()
        // A missing argument yields an empty CNIC.
        val cnic = arguments?.getString(ARG_CNIC) ?: ""
        binding.cnicTie.apply {
            setText(cnic)
        }
        binding.cbAgeConfirmation.apply {
            isChecked = arguments?.getBoolean(ARG_AGE_CHECK) ?: false
        }
        // Short prefills only disable submit, so no error highlight shows before the user types.
        // For example, an empty CNIC skips validateAge.
        if (cnic.length > 5) {
            validateAge()
        } else {
            manageSubmitButtonFunctionality(false)
        }

    }

    private fun setupListeners() {
        binding.apply {
            cnicTie.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {

                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        editable?.let {
                            // Formatting only changes the text at some lengths. For example,
                            // typing a sixth digit turns 123456 into 12345-6.
                            val result = formatCnic(editable.toString())
                            if (editable.toString() != result) {
                                // setText re-enters this watcher, but the second pass finds the
                                // text already formatted, so recursion stops after one step.
                                setText(result)
                                cnicTie.setCursorToTextEnd()
                                // Validation here runs only when formatting changed the text.
                                // Other edits are checked on keyboard hide or checkbox toggle.
                                validateAge()
                            }
                        }

                    }
                })
            }

            (activity)?.let {
                keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(it, object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        // Closing the keyboard is when a typed CNIC gets checked if the watcher
                        // has not already done so.
                        if (isOpen.not()) {
                            validateAge()
                        }
                    }
                })
            }
            cbAgeConfirmation.apply {
                setOnCheckedChangeListener(object :
                    CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(
                        p0: CompoundButton?,
                        p1: Boolean
                    ) {
                        // Re-checks both conditions whichever way the box is toggled.
                        validateAge()
                    }
                })
            }
            btnCancel.apply {
                setOnClickListener {
                    // Hides the keyboard first so it does not stay open after the sheet goes away.
                    cnicTie.hideKeyboard()
                    // isSubmitting stays false here, so onDismiss reports the current CNIC and
                    // checkbox state.
                    this@CNICAgeVerificationSheet.dismissAllowingStateLoss()
                }
            }
            btnSubmit.apply {
                setOnClickListener {
                    // Must be set before dismissing, since onDismiss reads it.
                    isSubmitting = true
                    ageVerificationCallback?.onAgeVerificationSuccess(
                        binding.cnicTie.text.toString()
                    )
                    this@CNICAgeVerificationSheet.dismissAllowingStateLoss()
                }
            }
        }

    }

    /**
     * Enabled and clickable are set together so a disabled button also ignores clicks.
     */
    private fun manageSubmitButtonFunctionality(isEnabled: Boolean) {
        binding.btnSubmit.apply {
            this.isEnabled = isEnabled
            this.isClickable = isEnabled
        }
    }

    /**
     * The CNIC is checked first, so an invalid CNIC shows the error whatever the checkbox state. A
     * valid CNIC with the box unchecked clears the highlight but still disables submit.
     */
    private fun validateAge(): Boolean {
        if (Utils.isCNIC(binding.cnicTie.text.toString()).not()) {
            highlightRequired(true)
            manageSubmitButtonFunctionality(false)
            return false
        }

        if (binding.cbAgeConfirmation.isChecked.not()) {
            highlightRequired(false)
            manageSubmitButtonFunctionality(false)
            return false
        }
        highlightRequired(false)
        manageSubmitButtonFunctionality(true)
        return true
    }

    /**
     * true applies the error background to the prompt, and false removes it.
     */
    private fun highlightRequired(isRequirementFulfilled: Boolean) {
        binding.tvEnterValidCnic.apply {
            // Without a fragment context the background is left unchanged
            background = if (isRequirementFulfilled) ContextCompat.getDrawable(
                this@CNICAgeVerificationSheet.context ?: return,
                R.drawable.background_product_item_group_state_error
            ) else null
        }
    }

    // Inserts hyphens after the 5th and 12th digit (XXXXX-XXXXXXX-X)
    private fun formatCnic(cnic: String): String {

        val insertHyphen = "-"

        // Stripping existing hyphens first makes formatting repeatable. For example, 12345-6
        // normalizes to 123456 and comes back unchanged.
        val normalizedCnic = StringBuilder(cnic.replace("-", ""))

        val oldLength = normalizedCnic.length

        // Six to twelve digits get one hyphen. For example, 1234567 becomes 12345-67.
        return if (6 <= oldLength && 12 >= oldLength) {
            normalizedCnic
                .insert(
                    5, insertHyphen
                )
                .toString()
        } else if (normalizedCnic.length >= 13) {
            // The second insert uses index 13 because the first hyphen shifts the digits by one,
            // so 1234567890123 becomes 12345-6789012-3. Longer input keeps its extra digits after
            // the last hyphen.
            normalizedCnic
                .insert(
                    5, insertHyphen
                )
                .insert(
                    13, insertHyphen
                )
                .toString()
        } else {
            // Up to five digits stay bare, as in 1234.
            normalizedCnic.toString()
        }
    }

}
