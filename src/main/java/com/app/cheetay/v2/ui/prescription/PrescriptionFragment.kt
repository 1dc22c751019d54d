/*
 * Runs the prescription screen: it loads basket prescriptions through PrescriptionViewModel, lets
 * the user choose camera or gallery from a bottom sheet, and turns the returned images into
 * prescriptions. The bottom sheet reports back through onOptionSelected, which starts the camera
 * or gallery intent. The result then arrives in onActivityResult. The camera's file path is kept
 * in capturedPhotoPath between starting the intent and getting the result. Whenever the basket
 * list comes back non-empty, or a camera photo is added, the view model is told to navigate to the
 * upload step.
 */
package com.app.cheetay.v2.ui.prescription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.createImageFile
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.loadBitmapFromUri
import com.app.cheetay.extensions.loadBitmapsFromClipData
import com.app.cheetay.extensions.openCameraIntent
import com.app.cheetay.extensions.openGalleryIntent
import com.app.cheetay.extensions.saveToInternalStorageCompressed
import com.app.cheetay.v2.models.Prescription
import id.zelory.compressor.Compressor
import java.io.File
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_prescription.view.*
import pub.devrel.easypermissions.AfterPermissionGranted
import timber.log.Timber

class PrescriptionFragment : AppSupportFragment(),
    UploadPrescriptionBottomSheetFragment.OnOptionSelectedListener {

    /**
     * Built with the host activity as owner. Reading it before the fragment is attached throws
     * IllegalStateException.
     */
    private val viewModel: PrescriptionViewModel by lazy {
        activity?.run {
            getViewModel(getViewModelFactory(this), this, PrescriptionViewModel::class.java)
        } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

    /**
     * Path of the file handed to the camera app, read back when the camera result arrives. If it
     * is null at that point, the result is ignored.
     */
    private var capturedPhotoPath: String? = null

    companion object {
        fun newInstance() = PrescriptionFragment()

        const val TAG_UPLOAD_PRESCRIPTION_BOTTOM_SHEET = "UPLOAD_PRESCRIPTION_BOTTOM_SHEET"

        const val PERMISSION_CODE_CAMERA = 201
        const val PERMISSION_CODE_GALLERY = 202
        const val REQUEST_CODE_CAMERA = 101
        const val REQUEST_CODE_GALLERY = 102
    }

    /**
     * Null when the host context does not implement PrescriptionsCallback, in which case the
     * toolbar and text calls in onResume are skipped.
     */
    private val prescriptionCallback by lazy {
        context as? PrescriptionsCallback
    }

    override fun getViewResourceId(): Int = R.layout.fragment_prescription

    override fun onResume() {
        super.onResume()
        prescriptionCallback?.showSavedPrescriptionText()
        prescriptionCallback?.showPrescriptionToolbar()
    }

    /**
     * Views and observers are wired before setupData starts the fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupViews()
        setupObservers()
        setupData()
    }

    /**
     * Also used as the retry action of screen_info, so a retry repeats this same request with the
     * same screen-state notifier.
     */
    private fun setupData() {
        viewModel.updateBasketPrescriptions(fetchSavedPrescriptions = false, notifier = viewModel.prescriptionScreenState)
    }

    private fun setupViews() {
        view!!.upload_prescription_button.setOnClickListener {
            val bottomSheetFragment = UploadPrescriptionBottomSheetFragment.newInstance()
            bottomSheetFragment.apply {
                show(this@PrescriptionFragment.childFragmentManager, TAG_UPLOAD_PRESCRIPTION_BOTTOM_SHEET)
            }
        }

        view!!.screen_info.init(viewLifecycleOwner, viewModel.prescriptionScreenState, View.OnClickListener {
            setupData()
        })
    }

    /**
     * An empty basket list is ignored. Any non-empty emission, including the last value
     * re-delivered to a new view lifecycle, triggers navigation again.
     */
    private fun setupObservers() {
        viewModel.basketPrescriptions.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty())
                viewModel.apply {
                    navigateToUploadPrescription()
                }

        })
    }

    override fun onOptionSelected(
        bottomSheet: UploadPrescriptionBottomSheetFragment,
        selectedOption: String
    ) {
        // Any option other than "OPEN_CAMERA" opens the gallery.
        when (selectedOption) {
            "OPEN_CAMERA" -> intentOpenCamera()
            else -> intentOpenGallery()
        }
        // The sheet is dismissed only while this fragment is added, allowing state loss since this
        // can run after state is saved. Any exception is logged and not rethrown.
        try {
            if (isAdded)
                bottomSheet.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * EasyPermissions calls this method again once the permission requested with
     * PERMISSION_CODE_CAMERA is granted.
     */
    @AfterPermissionGranted(PERMISSION_CODE_CAMERA)
    private fun intentOpenCamera() {
        // createImageFile may return null. capturedPhotoPath is then left unchanged, and null is
        // passed on to openCameraIntent.
        val photoPath = createImageFile()

        if (photoPath != null)
            capturedPhotoPath = photoPath.absolutePath

        openCameraIntent(REQUEST_CODE_CAMERA, photoPath, PERMISSION_CODE_CAMERA)
    }

    /**
     * EasyPermissions calls this again once the permission requested with PERMISSION_CODE_GALLERY
     * is granted.
     */
    @AfterPermissionGranted(PERMISSION_CODE_GALLERY)
    private fun intentOpenGallery() {
        openGalleryIntent(REQUEST_CODE_GALLERY, PERMISSION_CODE_GALLERY, true)
    }

    /**
     * Nothing happens while context is null. Non-OK results go to super, and OK results with any
     * other request code are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        context?.also { context ->

            when {
                resultCode == Activity.RESULT_OK -> {
                    when (requestCode) {
                        REQUEST_CODE_CAMERA -> {
                            // Falls back to the original photo when compression yields no file
                            val filePath: String = capturedPhotoPath?.let { path ->
                                Compressor(context)
                                    .compressToFile(File(path))
                                    ?.absolutePath ?: path
                            } ?: return

                            // The photo is added to viewModel.prescriptions before navigating, so
                            // the upload step can find it there.
                            viewModel.prescriptions.add(
                                Prescription(
                                    photoPath = filePath
                                )
                            )

                            viewModel.navigateToUploadPrescription()
                        }

                        REQUEST_CODE_GALLERY -> {

                            // A single picked image arrives as data.data, and a multi-selection
                            // arrives as clip data. If the single image cannot be loaded, the
                            // whole result is dropped. With no data at all, null is passed on as
                            // the bitmap list.
                            val bitmaps = if (data?.data != null) {
                                val bitmap = data.loadBitmapFromUri(context) ?: return
                                arrayListOf(bitmap)
                            } else if (data != null) {
                                data.loadBitmapsFromClipData(context)
                            } else {
                                null
                            }

                            // Each bitmap is saved under the current time's string form followed
                            // by the index passed in. For example, index 1 gives a name ending in
                            // "1.jpg".
                            viewModel.saveToInternalStorageCompressed(
                                true,
                                bitmaps,
                                viewModel.prescriptionScreenState,
                                { bitmap, index ->
                                    bitmap.saveToInternalStorageCompressed(
                                        context,
                                        "${Calendar.getInstance().time}$index.jpg"
                                    )
                                })
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }

        }

    }
}
