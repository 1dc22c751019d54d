/*
 * A dialog whose content comes entirely from its arguments. newInstance folds the many optional
 * parameters into one bundle, and onViewCreated reads it back into the title, message, cross and
 * three buttons. Button texts are stored under the string form of their Dialog.BUTTON_* constant,
 * so the same value is the argument key and the id given to onButtonClick. isCancelable is set on
 * the fragment itself, not stored in the bundle.
 */
package com.app.cheetay.v2.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.app.cheetay.R
import com.app.cheetay.core.AlertDialogFragment
import com.app.cheetay.core.AlertDialogInterface

/**
 * A title, a message and up to three buttons. Each button reports its Dialog.BUTTON_* id to the
 * callback and closes the dialog; the cross and a cancel close it without a callback.
 */
class AlertMessageDialog : AlertDialogFragment<AlertDialogInterface.Callback>() {
    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_BOLD_HEADER = "ARG_BOLD_HEADER"
        private const val ARG_CROSS_BUTTON = "ARG_CROSS_BUTTON"

        /**
         * The first seven parameters are also passed by position. Callers spell the message, the
         * button texts and the flags in several ways, so the parameters after them are other names
         * for the same values; where both are given, the first-named one wins.
         */
        fun newInstance(
            title: String? = null,
            message: String? = null,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
            neutralButtonText: String? = null,
            isBoldHeader: Boolean = true,
            isCancelable: Boolean = true,
            showCrossButton: Boolean = true,
            body: String? = null,
            positive: String? = null,
            positiveText: String? = null,
            positiveBtnText: String? = null,
            positiveButton: String? = null,
            positiveButtonName: String? = null,
            okText: String? = null,
            btnOkText: String? = null,
            firstButtonText: String? = null,
            negative: String? = null,
            negativeBtnText: String? = null,
            negativeButton: String? = null,
            negativeButtonName: String? = null,
            cancelText: String? = null,
            btnCancelText: String? = null,
            cancelable: Boolean = isCancelable,
            show: Boolean = showCrossButton
        ) = AlertMessageDialog().apply {
            // Each ?: chain takes the first non-null name, left to right. For example,
            // positiveButtonText = null with okText = "OK" stores "OK" under the positive key.
            // With no negative name at all, the negative key holds null and that button stays
            // hidden.
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to (message ?: body),
                "${Dialog.BUTTON_POSITIVE}" to (positiveButtonText ?: positive ?: positiveText
                ?: positiveBtnText ?: positiveButton ?: positiveButtonName ?: okText ?: btnOkText
                ?: firstButtonText),
                "${Dialog.BUTTON_NEGATIVE}" to (negativeButtonText ?: negative ?: negativeBtnText
                ?: negativeButton ?: negativeButtonName ?: cancelText ?: btnCancelText),
                "${Dialog.BUTTON_NEUTRAL}" to neutralButtonText,
                ARG_BOLD_HEADER to isBoldHeader,
                ARG_CROSS_BUTTON to show
            )
            // For the two flags, the later names are the ones used. cancelable defaults to
            // isCancelable and show defaults to showCrossButton, so a given cancelable or show
            // decides the value.
            this.isCancelable = cancelable
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs after the base builds the dialog, replacing the window background with
            // background_alert_dialog.
            window?.setBackgroundDrawableResource(R.drawable.background_alert_dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was created without arguments, for example not
        // through newInstance.
        val args = requireArguments()
        view.findViewById<TextView>(R.id.title).apply {
            text = args.getString(ARG_TITLE)
            // A null or blank title hides the view instead of leaving an empty gap.
            isVisible = !text.isNullOrBlank()
            // Only a false flag changes the typeface, to Typeface.DEFAULT; otherwise the layout's
            // own typeface stays.
            if (!args.getBoolean(ARG_BOLD_HEADER)) typeface = Typeface.DEFAULT
        }
        view.findViewById<TextView>(R.id.message).text = args.getString(ARG_MESSAGE)
        view.findViewById<View>(R.id.close_button).apply {
            // The cross shows by default, since showCrossButton defaults to true.
            isVisible = args.getBoolean(ARG_CROSS_BUTTON)
            // Dismisses without onButtonClick, so the callback hears nothing.
            setOnClickListener { dismiss() }
        }
        // A button without text stays hidden.
        mapOf(
            R.id.positive_button to Dialog.BUTTON_POSITIVE,
            R.id.negative_button to Dialog.BUTTON_NEGATIVE,
            R.id.neutral_button to Dialog.BUTTON_NEUTRAL
        ).forEach { (id, which) ->
            view.findViewById<TextView>(id).apply {
                // The key is the constant as text, for example "-1" for Dialog.BUTTON_POSITIVE.
                text = args.getString("$which")
                // Null or blank text hides the button, so a dialog given no button texts shows
                // only the cross.
                isVisible = !text.isNullOrBlank()
                // The listener is set even on hidden buttons, but a view that is not visible
                // receives no clicks.
                setOnClickListener { onButtonClick(which) }
            }
        }
    }

    @LayoutRes
    override fun getViewResourceId() = R.layout.dialog_alert_message
}
