/*
 * Plain DialogFragment variant of the same alert contract: subclasses give getViewResourceId, and
 * the inflated layout becomes the dialog content.
 */
package com.app.cheetay.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class AlertDialogFragment<C : AlertDialogInterface.Callback> : DialogFragment(),
    AlertDialogInterface<C> {

    override var callback: C? = null

    /**
     * onButtonClick calls this after the callback has run, so the callback gets the result before
     * the dialog closes.
     */
    override fun onDismissDialog() {
        dismiss()
    }

    override fun onShowDialog(manager: FragmentManager, tag: String) {
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getViewResourceId(), container, false)
    }

}
