/*
 * A base bottom-sheet dialog fragment in which subclasses set bottomSheetState to choose how the
 * sheet opens. The state is applied to the sheet's BottomSheetBehavior once the dialog is shown.
 * show ignores calls while the fragment is already added.
 */
package com.app.cheetay.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.app.cheetay.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseFilterBottomSheetFragment : BottomSheetDialogFragment() {

    var bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED

    override fun show(manager: FragmentManager, tag: String?) {
        // This skips duplicate show calls, because the FragmentManager rejects adding the same
        // fragment instance twice.
        if (isAdded) {
            return
        }
        super.show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only after the dialog is shown, so the behavior lookup waits for
        // the show listener.
        dialog.setOnShowListener {
            val dialog = dialog as BottomSheetDialog
            dialog.setDismissWithAnimation(true)
            var bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)
            // If the Material container view is not found, the sheet keeps its default state.
            if (bottomSheetInternal != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheetInternal)

                // Apply the configured initial state once the sheet is shown
                behaviour.state = this.bottomSheetState
            }
        }
        return dialog
    }

    companion object {
        const val ARG_CURRENT_FILTERS = "ARG_CURRENT_FILTERS"
    }
}
