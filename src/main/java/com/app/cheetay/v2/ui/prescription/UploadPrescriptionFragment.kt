/*
 * Lets the user add prescription photos from the camera or gallery, lists them, uploads them and
 * then either attaches them to the basket or places a prescription order. The shared
 * PrescriptionViewModel owns the state: the prescriptions list, instructions, order number and the
 * LiveData screen states this fragment observes. Photos arrive through onActivityResult, uploads
 * start from the save button, and ProgressRequestBody callbacks mark items as uploading and redraw
 * the list with progress. Every change in the uploaded count starts the next pending prescription,
 * so uploads run as a chain. The attach state then either shows the success screen or re-enables
 * the save button.
 */
package com.app.cheetay.v2.ui.prescription

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.createImageFile
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.loadBitmapFromUri
import com.app.cheetay.extensions.loadBitmapsFromClipData
import com.app.cheetay.extensions.openCameraIntent
import com.app.cheetay.extensions.openGalleryIntent
import com.app.cheetay.extensions.replaceFragmentInFragment
import com.app.cheetay.extensions.saveToInternalStorageCompressed
import com.app.cheetay.v2.adapters.UpdatePrescription
import com.app.cheetay.v2.adapters.UploadPrescriptionAdapter
import com.app.cheetay.v2.communication.FileUploaderCallback
import com.app.cheetay.v2.communication.ProgressRequestBody
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.Prescription
import com.app.cheetay.v2.widget.ScreenInfo
import com.google.android.material.textfield.TextInputEditText
import id.zelory.compressor.Compressor
import java.io.File
import java.util.Calendar
import okhttp3.MultipartBody
import pub.devrel.easypermissions.AfterPermissionGranted
import timber.log.Timber

/**
 * Acts as the bottom sheet's option listener, the adapter's per-item callback (UpdatePrescription)
 * and the upload progress callback for every file it sends.
 */
class UploadPrescriptionFragment : AppSupportFragment(), UploadPrescriptionBottomSheetFragment.OnOptionSelectedListener,
    UpdatePrescription, FileUploaderCallback {

    /**
     * Set only when the camera image file is created before launching the camera; request 101 in
     * onActivityResult drops the result if this is still null.
     */
    private var capturedPhotoPath: String? = null

    // Shared with the hosting activity
    private val viewModel: PrescriptionViewModel by lazy {
        // Throws if read before the fragment is attached, so only touch it from view lifecycle
        // callbacks.
        val activity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        activity.getViewModelFactory().getViewModel(activity, PrescriptionViewModel::class.java)
    }

    override fun getViewResourceId(): Int = R.layout.fragment_upload_prescription

    /**
     * The adapter gets this fragment as its callback for remove, rename and item clicks.
     */
    private val uploadPrescriptionAdapter: UploadPrescriptionAdapter by lazy {
        UploadPrescriptionAdapter(
            context ?: throw IllegalStateException("Context can only be accessed when attached with Activity"), this
        )
    }

    /**
     * Null when the host context does not implement PrescriptionsCallback, which turns the calls
     * made through it into no-ops.
     */
    private val prescriptionCallback by lazy { context as? PrescriptionsCallback }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupData runs before setupViews so the basket refresh is already under way when
        // ScreenInfo is bound to uploadPrescriptionScreenState.
        setHasOptionsMenu(true)
        setupData()
        setupViews()
        setupObservers()
    }

    private fun setupObservers() {

        viewModel.attachPrescriptionScreenState.observe(viewLifecycleOwner, Observer {
            when (it) {

                LOADING_STATE.SUCCESS -> {
                    showSuccess()
                    // Resetting to NONE stops the success screen from showing again when LiveData
                    // replays its last value to a recreated view.
                    viewModel.attachPrescriptionScreenState.value = LOADING_STATE.NONE
                }

                LOADING_STATE.FAILURE -> {
                    Toast.makeText(context, getString(R.string.text_error_prescription_upload), Toast.LENGTH_SHORT)
                        .show()
                    enableSubmitButton()
                    // The state is reset after failure too, so the toast does not repeat on view
                    // recreation.
                    viewModel.attachPrescriptionScreenState.value = LOADING_STATE.NONE
                }
                else -> {
                }
            }
        })

        viewModel.uploadedFilesCount.observe(viewLifecycleOwner, Observer {
            // Example: with five pending items, save starts three; each later count change finds
            // the next item that is neither uploading nor uploaded, then the fifth, and once none
            // is left find returns null and the chain stops.
            if (it > 0) {
                // Continue with the next prescription that is neither uploading nor uploaded
                viewModel.prescriptions.find { prescription -> !prescription.isUploading && !prescription.isUploaded }
                    ?.let {
                        uploadPrescription(it)
                    }
            }
        })

        viewModel.flagPrescriptionsUpdated.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                updatePrescriptionAdapter()
            }
            // This check runs whether or not the flag was true, so an empty list always hands
            // control to navigateToPrescription.
            if (viewModel.prescriptions.isEmpty()) {
                viewModel.navigateToPrescription()
            }
        })

    }

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.upload_another_prescription_clickable_text).setOnClickListener {
            val bottomSheetFragment = UploadPrescriptionBottomSheetFragment.newInstance()
            bottomSheetFragment.show(childFragmentManager, "UPLOAD_PRESCRIPTION_BOTTOM_SHEET")
        }

        requireView().findViewById<Button>(R.id.save_prescription_button).setOnClickListener {
            savePrescription()
        }

        requireView().findViewById<RecyclerView>(R.id.prescription_recycler_view).adapter = uploadPrescriptionAdapter
        // The retry action on the info widget reruns setupData, which reloads the basket
        // prescriptions.
        requireView().findViewById<ScreenInfo>(R.id.screen_info).init(
            this,
            viewModel.uploadPrescriptionScreenState,
            View.OnClickListener { setupData() }
        )

        // Restores instructions kept in the view model, so text typed earlier returns after the
        // view is recreated.
        viewModel.prescriptionSpecialInstructions?.let { requireView().findViewById<TextInputEditText>(R.id.special_instructions_input_text).setText(it) }
        updatePrescriptionAdapter()
    }

    private fun savePrescription() {

        // Prescriptions already uploaded but not yet linked: attach them or place the order,
        // otherwise upload up to three pending prescriptions
        if (viewModel.prescriptions.size != 0 && viewModel.hasPrescriptionBasketCallMissed()) {

            // In the cart flow the selected ids are attached to the basket, and the result arrives
            // through attachPrescriptionScreenState, which the first observer handles.
            if (viewModel.cartBased) {

                viewModel.addPrescriptionToBasket(
                    viewModel.getBasketAttachablePrescriptionIds(),
                    viewModel.attachPrescriptionScreenState,
                    false,
                    requireView().findViewById<TextInputEditText>(R.id.special_instructions_input_text).text.toString()
                        .trim()
                )


            } else {

                // Place order if prescription is not any product basket dependent
                viewModel.placePrescriptionOrder(
                    viewModel.getBasketAttachablePrescriptionIds(),
                    requireView().findViewById<TextInputEditText>(R.id.special_instructions_input_text).text.toString()
                        .trim(),
                    viewModel.attachPrescriptionScreenState
                )

            }

        } else {

            // At most three uploads start here; the uploadedFilesCount observer starts the rest
            // one at a time as each finishes.
            viewModel.prescriptions.filter { !it.isUploaded }.take(3).forEach {
                uploadPrescription(it)
            }

        }

        // The button is disabled in both branches and is re-enabled only when attaching fails.
        disableSubmitButton()
    }

    override fun onOptionSelected(
        bottomSheet: UploadPrescriptionBottomSheetFragment,
        selectedOption: String
    ) {
        // Any option other than "OPEN_CAMERA" opens the gallery.
        if (selectedOption == "OPEN_CAMERA") {
            intentOpenCamera()
        } else {
            intentOpenGallery()
        }

        // Dismissal runs only while this fragment is added, and any exception is logged instead of
        // thrown.
        try {
            if (isAdded)
                bottomSheet.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * EasyPermissions calls this method again once permission request 201 is granted; 201 is the
     * permission code and 101 the activity request code matched in onActivityResult.
     */
    @AfterPermissionGranted(201)
    private fun intentOpenCamera() {
        val photoFile = createImageFile()
        photoFile?.absolutePath?.let { capturedPhotoPath = it }
        openCameraIntent(
            101,
            photoFile,
            201
        )
    }

    /**
     * Gallery uses request code 102 and permission code 202, mirroring the camera pair.
     */
    @AfterPermissionGranted(202)
    private fun intentOpenGallery() {
        openGalleryIntent(
            102,
            202, true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result that arrives while detached is dropped, because compression and saving need a
        // context.
        val context = this.context ?: return
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    var photoPath = capturedPhotoPath ?: return
                    val compressedFile =
                        Compressor(context).compressToFile(
                            File(photoPath)
                        )

                    // If compression yields no file, the original uncompressed photo path is kept.
                    if (compressedFile != null) {
                        photoPath = compressedFile.absolutePath
                    }


                    // The new prescription is added locally and not uploaded until save is
                    // pressed.
                    viewModel.prescriptions.add(Prescription(photoPath = photoPath))

                    viewModel.navigateToUploadPrescription()
                }
                102 -> {
                    // A single pick comes back in data.data; several picks arrive as ClipData and
                    // are saved as a list.
                    if (data?.data != null) {
                        // Each saved file is named with the current time string followed by the
                        // list index and ".jpg"; for index 0 that is the time text, then "0.jpg".
                        val bitmap = data?.loadBitmapFromUri(context) ?: return
                        viewModel.saveToInternalStorageCompressed(
                            shouldNavigate = false,
                            images = arrayListOf(bitmap),
                            notifier = viewModel.uploadPrescriptionScreenState,
                            block = { bitmapToSave, index ->
                                val cal = Calendar.getInstance()
                                bitmapToSave.saveToInternalStorageCompressed(
                                    context,
                                    "${cal.time}" + index + ".jpg"
                                )
                            })


                    } else {

                        val bitmapList = data?.loadBitmapsFromClipData(context)

                        viewModel.saveToInternalStorageCompressed(
                            false,
                            bitmapList,
                            viewModel.uploadPrescriptionScreenState,
                            { bitmap, index ->
                                val cal = Calendar.getInstance()
                                bitmap.saveToInternalStorageCompressed(
                                    context,
                                    "${cal.time}" + index + ".jpg"
                                )
                            }
                        )
                    }
                }

            }
        } else {
            // Only non-OK results reach the superclass; OK results with an unknown request code
            // are ignored.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The list is rebuilt in reverse order, so the newest prescription appears first; this full
     * rebuild also runs on every progress tick.
     */
    private fun updatePrescriptionAdapter() {
        uploadPrescriptionAdapter.clear()
        uploadPrescriptionAdapter.addAll(viewModel.prescriptions.reversed())
        uploadPrescriptionAdapter.notifyDataSetChanged()
    }

    override fun onClickRemove(position: Int, item: Prescription) {
        val dialog = AlertMessageDialog.newInstance(
            message = getString(R.string.alert_message_delete_prescription),
            positiveButtonText = getString(R.string.yes),
            negativeButtonText = getString(R.string.cancel)
        )

        dialog.showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
            override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    // The prescription is removed only after the positive button is pressed;
                    // cancelling leaves the list unchanged.
                    viewModel.removePrescriptionFromBasket(item)
                }
            }
        })
    }

    override fun onClickRename(position: Int, item: Prescription) {
        // The edit dialog opens only for prescriptions not yet uploaded; uploaded ones open plain
        // details.
        navigateToPrescriptionDetails(item, !item.isUploaded)
    }

    override fun onItemClick(position: Int, item: Prescription) {
        navigateToPrescriptionDetails(item, false)
    }

    private fun navigateToPrescriptionDetails(item: Prescription, navigateToEditDialog: Boolean) {
        // The item is stored in the shared view model before the detail fragment is created.
        viewModel.prescriptionDetails = item
        val prescriptionDetailFragment = PrescriptionDetailFragment.newInstance(navigateToEditDialog)
        replaceFragmentInFragment(prescriptionDetailFragment, R.id.content_prescription, prescriptionDetailFragment.name, true)
    }

    private fun showSuccess() {

        prescriptionCallback?.hidePrescriptionToolbar()
        // After success, a tap on the info widget leads to the cart instead of reloading data.
        requireView().findViewById<ScreenInfo>(R.id.screen_info)
            .setClickListener(View.OnClickListener { viewModel.navigateToCart() })

        // Case when user does not have a prepared cart
        if (!viewModel.cartBased) {
            // Without a cart, the reference number is shown only when the view model holds an
            // order number.
            viewModel.orderNumber?.let { orderNumber ->
                requireView().findViewById<ScreenInfo>(R.id.screen_info).setSuccessTitle(getString(R.string.text_success_submitted_prescription))
                requireView().findViewById<ScreenInfo>(R.id.screen_info).setErrorText(getString(R.string.text_success_reference_number))
                requireView().findViewById<ScreenInfo>(R.id.screen_info).setOrderNumber(orderNumber)
            }
        }

        // COMPLETED switches the info widget into its finished state.
        viewModel.uploadPrescriptionScreenState.value = LOADING_STATE.COMPLETED
    }

    override fun onProgressUpdate(id: Long, percentage: Int) {
        // Callbacks identify prescriptions by id, so each upload body must carry the same id as
        // its list item.
        viewModel.prescriptions.forEach {
            if (it.id == id)
                it.uploadProgress = percentage
        }
        updatePrescriptionAdapter()
    }

    override fun onFinish(id: Long) {
    }

    override fun uploadStart(id: Long) {
        viewModel.prescriptions.forEach {
            if (it.id == id)
                it.isUploading = true
        }
        updatePrescriptionAdapter()
    }

    /**
     * An error only shows a toast; the prescription keeps its uploading flag and progress.
     */
    override fun onError(id: Long) {
        Toast.makeText(context, "Uploading Error!", Toast.LENGTH_SHORT).show()
    }

    private fun disableSubmitButton() {
        // Both flags are cleared so repeated taps cannot start a second save while one is running.
        requireView().findViewById<Button>(R.id.save_prescription_button).apply {
            this.isClickable = false
            this.isEnabled = false
        }
    }

    private fun enableSubmitButton() {
        requireView().findViewById<Button>(R.id.save_prescription_button).apply {
            this.isClickable = true
            this.isEnabled = true
        }
    }

    private fun uploadPrescription(prescription: Prescription) {
        val file = File(prescription.photoPath)
        val filePart = ProgressRequestBody(prescription.id, file, this)
        // The file goes out as multipart field "image" under its own name, and the wrapped body
        // reports progress for this prescription's id.
        val fileToUpload = MultipartBody.Part.createFormData("image", file.name, filePart)
        viewModel.uploadPrescription(
            fileToUpload,
            prescription,
            requireView().findViewById<TextInputEditText>(R.id.special_instructions_input_text).text.toString().trim()
        )
    }

    private fun setupData() {
        // Multi-select is cleared before the basket prescriptions are refreshed into
        // uploadPrescriptionScreenState.
        viewModel.isMultiSelected.value = false

        viewModel.updateBasketPrescriptions(
            true, false, viewModel.uploadPrescriptionScreenState
        )
        prescriptionCallback?.showSavedPrescriptionText()
    }

    companion object {
        /**
         * The fragment takes no arguments, because all of its state comes from the shared view
         * model.
         */
        fun newInstance() = UploadPrescriptionFragment()
    }
}
