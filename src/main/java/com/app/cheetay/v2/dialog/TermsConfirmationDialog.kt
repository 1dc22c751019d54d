/*
 * Shows a dialog that cannot be cancelled, where the user must tick a checkbox, whose label is the
 * message, before the positive button will continue. newInstance copies a
 * TermsConfirmationDialogModel into the argument bundle, and onViewCreated reads it back to fill
 * the icon, title, checkbox label and button. Pressing the button while the box is unticked plays
 * a shake animation on the checkbox. Pressing it while ticked dismisses the dialog and reports
 * BUTTON_POSITIVE to the callback.
 */
package com.app.cheetay.v2.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.cheetay.R
import com.app.cheetay.core.AlertDialogFragment
import com.app.cheetay.core.AlertDialogInterface

class TermsConfirmationDialog : AlertDialogFragment<AlertDialogInterface.Callback>() {
    companion object {
        /**
         * These keys link the model fields written in newInstance to the reads in onViewCreated.
         */
        private const val ARG_ICON = "ARG_ICON"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_POSITIVE_BUTTON = "ARG_POSITIVE_BUTTON"

        fun newInstance(termsConfirmationDialogModel: TermsConfirmationDialogModel) =
            TermsConfirmationDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ICON, termsConfirmationDialogModel.iconRes)
                    putString(ARG_TITLE, termsConfirmationDialogModel.title)
                    putString(ARG_MESSAGE, termsConfirmationDialogModel.message)
                    putString(ARG_POSITIVE_BUTTON, termsConfirmationDialogModel.buttonText)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(
                R.drawable.background_alert_dialog
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key and taps outside do not close this dialog.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val containerView = view.findViewById<ConstraintLayout>(R.id.container)
        // The container is at least 75% of the screen width, so a 1080 px screen gives a minimum
        // of 810 px.
        containerView.minWidth =
            (resources.displayMetrics.widthPixels * 0.75).toInt()

        arguments?.apply {
            val iconRes = getInt(ARG_ICON)
            // An icon resource of -1, which is the model's default, hides the image view.
            if (iconRes != -1) {
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageResource(iconRes)
                view.findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.ivIcon).visibility = View.GONE
            }
        }
        view.findViewById<TextView>(R.id.title).apply {
            text = arguments?.getString(ARG_TITLE)
            // A missing title sets empty text, so the title is hidden when the model keeps its
            // default empty string.
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        view.findViewById<AppCompatCheckBox>(R.id.message).apply {
            text = arguments?.getString(ARG_MESSAGE)
        }
        view.findViewById<Button>(R.id.positive_button).apply {
            text = arguments?.getString(ARG_POSITIVE_BUTTON)
            // Button text that is null, empty or only whitespace hides the button.
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            setOnClickListener {
                // The terms must be accepted before continuing
                val checkBox = view.findViewById<AppCompatCheckBox>(R.id.message)
                // The checkbox is read at click time, so ticking or unticking it up to the press
                // decides the result.
                if (checkBox.isChecked) {
                    // dismissAllowingStateLoss lets the dismissal go through even if the fragment
                    // state has already been saved; the callback is fired after it.
                    dismissAllowingStateLoss()
                    onButtonClick(Dialog.BUTTON_POSITIVE)
                } else {
                    view.findViewById<AppCompatCheckBox>(R.id.message).startAnimation(
                        AnimationUtils.loadAnimation(view.context, R.anim.shake)
                    )
                }
            }
        }
    }

    @LayoutRes
    override fun getViewResourceId() = R.layout.dialog_term_confirmation

    /**
     * The defaults mean an icon value of -1 and empty strings, so a model built with no arguments
     * shows neither icon, title nor button.
     */
    data class TermsConfirmationDialogModel(
        @DrawableRes val iconRes: Int = -1,
        val title: String = "",
        val message: String = "",
        val buttonText: String = ""
    )
}
