/*
 * Shows a two-choice sheet and hands each tap to the parent fragment through the nested listener
 * interface, passing the sheet itself along with the option string; the sheet keeps no state
 * beyond the looked-up listener.
 */
package com.app.cheetay.v2.ui.prescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.cheetay.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks where a prescription photo comes from and passes the choice, "OPEN_CAMERA" or
 * "OPEN_GALLERY", to the parent fragment, which must implement OnOptionSelectedListener and
 * dismisses the sheet itself.
 */
class UploadPrescriptionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Resolved on the first tap, not at creation; a parent that does not implement the listener,
     * or no parent fragment at all, gives null and taps then do nothing.
     */
    private val callback by lazy {
        parentFragment as? OnOptionSelectedListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_upload_prescription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.camera_option).setOnClickListener {
            // Passing this lets the listener dismiss the sheet.
            callback?.onOptionSelected(this, "OPEN_CAMERA")
        }
        view.findViewById<View>(R.id.gallery_option).setOnClickListener {
            callback?.onOptionSelected(this, "OPEN_GALLERY")
        }
    }

    companion object {
        fun newInstance(): UploadPrescriptionBottomSheetFragment =
            UploadPrescriptionBottomSheetFragment()
    }

    interface OnOptionSelectedListener {
        fun onOptionSelected(bottomSheet: UploadPrescriptionBottomSheetFragment, selectedOption: String)
    }
}
