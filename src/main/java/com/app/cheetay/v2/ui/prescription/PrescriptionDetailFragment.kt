/*
 * Shows one prescription from PrescriptionViewModel: its photo, its name and an edit bottom sheet
 * whose save and delete choices call back into this fragment. When the view is created, init binds
 * the screen-state widget and copies the view model's prescriptionDetails. Then setupViews draws
 * that copy and wires the edit button, and setupObservers waits for a delete result. init must run
 * before setupViews, because the views read the copied prescription. Saving updates the name
 * label, while deleting asks for confirmation and goes back once the view model reports success.
 */
package com.app.cheetay.v2.ui.prescription

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.Prescription
import com.app.cheetay.v2.widget.ScreenInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.android.synthetic.main.fragment_prescription_details.*

class PrescriptionDetailFragment : AppSupportFragment(), EditPrescriptionBottomSheetFragment.OnOptionSelectedListener {

    private val navigateToEditDialog: Boolean by lazy {
        arguments?.getBoolean(ARG_NAVIGATE_TO_EDIT_DIALOG) ?: false
    }

    // Built with the hosting activity, so reading it before the fragment is attached throws
    // IllegalStateException instead of returning null.
    private val viewModel: PrescriptionViewModel by lazy {
        activity?.run {
            getViewModel(getViewModelFactory(this), this, PrescriptionViewModel::class.java)
        } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

    // Holds an empty Prescription only until init replaces it with the view model's details; every
    // later read and edit goes through this field.
    private var prescription = Prescription()

    // Null when the host context does not implement PrescriptionsCallback, and then onResume hides
    // nothing.
    private val prescriptionsCallback: PrescriptionsCallback? by lazy { context as? PrescriptionsCallback }

    override fun onResume() {
        super.onResume()
        prescriptionsCallback?.hideSavedPrescriptionText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupViews()
        setupObservers()
    }

    private fun init() {
        requireView().findViewById<ScreenInfo>(R.id.screen_info).init(viewLifecycleOwner, viewModel.prescriptionDetailScreenState)
        prescription = viewModel.prescriptionDetails
    }

    private fun setupViews() {
        // Grey fills the image while it loads or if loading fails, and its corners are rounded by
        // 30.
        Glide.with(prescription_image.context)
            .load(prescription.photoPath)
            .placeholder(R.color.grey)
            .error(R.color.grey)
            .transform(RoundedCorners(30))
            .into(requireView().findViewById(R.id.prescription_image))
        prescription_name_text.text = prescription.name
        edit_button.setOnClickListener {
            val bottomSheetFragment = EditPrescriptionBottomSheetFragment.newInstance()
            bottomSheetFragment.show(childFragmentManager, TAG_EDIT_PRESCRIPTION_BOTTOM_SHEET)
        }

        // When the argument is set, the edit sheet opens once, the first time the views are built,
        // without a tap on the edit button.
        if (navigateToEditDialog && arguments?.getBoolean(ARG_NAVIGATE_TO_EDIT_DIALOG) == true) {
            // The lazy navigateToEditDialog stays true for the fragment's lifetime. Clearing the
            // flag in arguments is what stops the sheet from reopening when the view is recreated.
            arguments?.putBoolean(ARG_NAVIGATE_TO_EDIT_DIALOG, false)
            val bottomSheetFragment = EditPrescriptionBottomSheetFragment.newInstance()
            bottomSheetFragment.show(childFragmentManager, TAG_EDIT_PRESCRIPTION_BOTTOM_SHEET)
        }
    }

    private fun setupObservers() {
        viewModel.prescriptionDeleteSuccess.observe(this, EventObserver {
            // Only a true result leaves the screen; a false delete result keeps the user here.
            if (it) {
                viewModel.navigateBack()
            }
        })
    }

    override fun onSaveButtonClicked(bottomSheet: EditPrescriptionBottomSheetFragment, item: Prescription) {
        // The view model is told of the edit only for an uploaded item. A prescription that is not
        // uploaded changes only in the local copy and the label.
        if (item.isUploaded) {
            viewModel.editPrescription(prescription.id, item.name, item.instructions)
        }
        prescription.name = item.name
        prescription.instructions = item.instructions
        prescription_name_text.text = prescription.name

        bottomSheet.dismiss()
    }

    override fun onDeleteButtonClicked(bottomSheet: EditPrescriptionBottomSheetFragment) {
        AlertMessageDialog.newInstance(
            message = getString(R.string.alert_message_delete_prescription),
            positiveButtonText = getString(R.string.yes),
            negativeButtonText = getString(R.string.cancel)
        ).showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
            override fun onButtonClick(whichButton: Int, result: Array<out Any>) {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    // Delete this prescription
                    bottomSheet.dismiss()
                    // The sheet is dismissed before the delete request, and a successful delete
                    // then triggers navigateBack through the observer in setupObservers.
                    viewModel.deletePrescription(prescription.id)
                }
            }
        })
    }

    override fun getViewResourceId(): Int = R.layout.fragment_prescription_details

    companion object {
        const val ARG_NAVIGATE_TO_EDIT_DIALOG = "ARG_NAVIGATE_TO_EDIT_DIALOG"
        private const val TAG_EDIT_PRESCRIPTION_BOTTOM_SHEET = "TAG_EDIT_PRESCRIPTION_BOTTOM_SHEET"

        /**
         * Stores the flag in the arguments bundle, so it is read back lazily and can be cleared
         * after the sheet has opened once.
         */
        fun newInstance(navigateToEditDialog: Boolean) = PrescriptionDetailFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_NAVIGATE_TO_EDIT_DIALOG, navigateToEditDialog)
            }
        }
    }
}
