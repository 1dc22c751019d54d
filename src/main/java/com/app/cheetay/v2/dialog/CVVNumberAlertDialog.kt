/*
 * Shows a cancelable dialog that asks for a card's CVV, optionally shows the card number given at
 * creation, and reports an accepted entry to the host callback as a positive button click carrying
 * the trimmed CVV. newInstance puts the card number in the argument bundle and keeps the
 * DialogInterface listener in a field. onDismiss and onCancel pass those events on to that
 * listener. onStart sizes the window, and onViewCreated wires the close, done and info buttons.
 */
package com.app.cheetay.v2.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.app.cheetay.R
import com.app.cheetay.core.AlertDialogFragment
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.extensions.hideKeyboard
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CVVNumberAlertDialog : AlertDialogFragment<AlertDialogInterface.Callback>() {
    companion object {
        private const val ARG_CARD_NUMBER = "ARG_CARD_NUMBER"
        fun newInstance(
            cardNumber: String? = null,
            onDismissListener: DialogInterface? = null
        ): CVVNumberAlertDialog {
            val dialogFragment = CVVNumberAlertDialog()
            val args = Bundle()
            args.putString(ARG_CARD_NUMBER, cardNumber)
            dialogFragment.arguments = args
            // The listener is kept in a field rather than in the arguments, so it is set only when
            // the dialog is built through newInstance.
            dialogFragment.dismissListener = onDismissListener
            return dialogFragment
        }
    }

    private var dismissListener: DialogInterface? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Replaces the default window background with the shared alert dialog drawable.
            window?.setBackgroundDrawableResource(R.drawable.background_alert_dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.let {
                val params = it.attributes
                // The width is set in onStart because the dialog's window exists by then; it takes
                // 85% of the screen width, so a 1080 px wide screen gives 918 px.
                params.width = (it.context.resources.displayMetrics.widthPixels * 0.85).toInt()
                it.attributes = params
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cardNumber = arguments?.getString(ARG_CARD_NUMBER)

        // A null, empty or whitespace-only card number hides the label instead of showing blank
        // text.
        if (cardNumber.isNullOrBlank()) {
            view.findViewById<TextView>(R.id.card_number_view).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.card_number_view).visibility =
                View.VISIBLE
            view.findViewById<TextView>(R.id.card_number_view).text =
                cardNumber
        }

        view.findViewById<ImageButton>(R.id.close_button).setOnClickListener {
            it.hideKeyboard()
            dismiss()
        }

        // The input is trimmed before it is checked, so " 12 " becomes "12", has length 2, gets
        // the error on the layout and leaves the dialog open; "123" passes.
        view.findViewById<Button>(R.id.done_button).setOnClickListener {
            val cvv = view.findViewById<TextInputEditText>(
                R.id.cvv_input_text
            ).text.toString().trim()
            // A CVV needs at least three digits
            if (cvv.length < 3) {
                view.findViewById<TextInputLayout>(R.id.cvv_input_layout).apply {
                    error = getString(R.string.error_cvv_number)
                }
            } else {
                it.hideKeyboard()
                dismiss()
                // The dialog is dismissed before the callback runs, and the callback receives the
                // trimmed CVV as extra data.
                onButtonClick(Dialog.BUTTON_POSITIVE, cvv)
            }
        }

        // The explanation sheet goes through childFragmentManager, so it belongs to this dialog's
        // fragment manager.
        view.findViewById<ImageButton>(R.id.cvv_info_button).setOnClickListener {
            AlertMessageBottomSheetDialog.newInstance(
                getString(R.string.what_cvv),
                getString(R.string.cvv_instruction),
                getString(R.string.got_it)
            ).showDialog(childFragmentManager)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissListener?.cancel()
    }

    @LayoutRes
    override fun getViewResourceId() = R.layout.dialog_fragment_cvv_number
}
