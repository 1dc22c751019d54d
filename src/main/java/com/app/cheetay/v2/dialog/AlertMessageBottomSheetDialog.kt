/*
 * A bottom sheet with a title, a message and one positive button. newInstance stores the three
 * texts in the fragment arguments so they survive recreation. onViewCreated reads them back into
 * the views. A click on the button passes Dialog.BUTTON_POSITIVE to the base class's
 * onButtonClick.
 */
package com.app.cheetay.v2.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import com.app.cheetay.R
import com.app.cheetay.core.AlertBottomSheetDialogFragment
import com.app.cheetay.core.AlertDialogInterface

/**
 * An explanation sheet with one button that closes it. It shares AlertMessageDialog's layout, whose
 * other buttons stay hidden.
 */
class AlertMessageBottomSheetDialog :
    AlertBottomSheetDialogFragment<AlertDialogInterface.Callback>() {
    companion object {
        fun newInstance(title: String, message: String, buttonText: String) =
            AlertMessageBottomSheetDialog().apply {
                // These keys must match the ones read in onViewCreated.
                arguments = bundleOf("title" to title, "message" to message, "button" to buttonText)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument reads as null, which leaves the TextView empty.
        view.findViewById<TextView>(R.id.title).text = arguments?.getString("title")
        view.findViewById<TextView>(R.id.message).text = arguments?.getString("message")
        view.findViewById<TextView>(R.id.positive_button).apply {
            text = arguments?.getString("button")
            setOnClickListener { onButtonClick(Dialog.BUTTON_POSITIVE) }
        }
    }

    @LayoutRes
    override fun getViewResourceId() = R.layout.dialog_alert_message
}
