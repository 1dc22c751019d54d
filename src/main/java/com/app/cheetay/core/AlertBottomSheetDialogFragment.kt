/*
 * Bottom-sheet base for alert dialogs: a subclass supplies only a layout id, while
 * AlertDialogInterface drives the rest, with showDialog calling onShowDialog and then storing the
 * callback.
 */
package com.app.cheetay.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class AlertBottomSheetDialogFragment<C : AlertDialogInterface.Callback> :
    BottomSheetDialogFragment(), AlertDialogInterface<C> {

    override var callback: C? = null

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
        // attachToRoot is false because the dialog fragment adds the returned view to its own
        // window itself.
        return inflater.inflate(getViewResourceId(), container, false)
    }

}
