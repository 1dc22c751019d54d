/*
 * Shows a bottom sheet that lets the user rename a prescription and edit its special instructions,
 * then hands the result to the parent fragment. In onViewCreated the prescription is read from the
 * view model, and the input fields are filled from it. The save button writes the edited text back
 * into that object before passing it to the listener. Save and delete only reach a parent fragment
 * that implements OnOptionSelectedListener. The sheet never dismisses itself after either action,
 * so the listener decides what happens next.
 */
package com.app.cheetay.v2.ui.prescription

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.app.cheetay.R
import com.app.cheetay.extensions.getFormattedDayMonthYear
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.models.Prescription
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText

class EditPrescriptionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Overwritten in onViewCreated with viewModel.prescriptionDetails, so this default is only
     * seen before the view exists.
     */
    private var prescription: Prescription = Prescription()

    // Shared with the hosting activity
    private val viewModel: PrescriptionViewModel by lazy {
        (activity ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")).run {
            getViewModel(getViewModelFactory(this), this, PrescriptionViewModel::class.java)
        }
    }

    /**
     * Null when there is no parent fragment or it does not implement the listener; both button
     * clicks then do nothing.
     */
    private val callback by lazy {
        parentFragment as? OnOptionSelectedListener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing an instance that is already added would add the same fragment a second time, so
        // repeat calls are ignored.
        if (isAdded) return
        super.show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container only exists once the dialog is shown, so the collapsed state is
        // forced here, making the sheet open at its peek height.
        dialog.setOnShowListener {
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_edit_prescription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBundleData()
        setupView()
    }

    /**
     * newInstance passes no arguments, so viewModel.prescriptionDetails must be set before this
     * sheet's view is created.
     */
    private fun setupBundleData() {
        prescription = viewModel.prescriptionDetails
    }

    private fun setupView() {
        val prescriptionDate = view!!.findViewById<TextView>(R.id.prescription_date_text)
        prescriptionDate.text = getString(
            R.string.format_prescription_date,
            prescription.getCreatedTimeCalendar().getFormattedDayMonthYear()
        )

        val addName = view!!.findViewById<TextInputEditText>(R.id.add_name_input_text)
        addName.setText(prescription.name)

        val instructions =
            view!!.findViewById<TextInputEditText>(R.id.special_instructions_input_text)
        instructions.setText(prescription.instructions)

        val savePrescription = view!!.findViewById<Button>(R.id.save_prescription_button)
        // Rereads both inputs at click time so the saved values include whatever the user typed
        // after the fields were filled.
        savePrescription.setOnClickListener {
            val prescriptionName =
                view!!.findViewById<TextInputEditText>(R.id.add_name_input_text)
            prescription.name = prescriptionName.text.toString()
            val prescriptionInstructions =
                view!!.findViewById<TextInputEditText>(R.id.special_instructions_input_text)
            prescription.instructions = prescriptionInstructions.text.toString()
            callback?.onSaveButtonClicked(this, prescription)
        }

        val deletePrescription = view!!.findViewById<Button>(R.id.delete_prescription_button)
        deletePrescription.setOnClickListener {
            callback?.onDeleteButtonClicked(this)
        }

        val closeButton = view!!.findViewById<ImageView>(R.id.close_button)
        closeButton.setOnClickListener { dismiss() }

        // Delete stays disabled until the prescription has been uploaded.
        val deletePrescriptionButton = view!!.findViewById<Button>(R.id.delete_prescription_button)
        deletePrescriptionButton.isEnabled = prescription.isUploaded
    }

    companion object {
        fun newInstance(): EditPrescriptionBottomSheetFragment =
            EditPrescriptionBottomSheetFragment()
    }

    interface OnOptionSelectedListener {
        fun onSaveButtonClicked(bottomSheet: EditPrescriptionBottomSheetFragment, item: Prescription)
        fun onDeleteButtonClicked(bottomSheet: EditPrescriptionBottomSheetFragment)
    }
}
