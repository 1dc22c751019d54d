/*
 * Fragment helpers that lazily obtain view models, swap fragments into containers, launch gallery
 * and camera pickers, and keep a PartnerCategory in the arguments bundle. Camera capture expects a
 * file from createImageFile to be passed to openCameraIntent, and both pickers ask for permission
 * instead of launching when it is missing. addPartnerCategoryExtra writes the value that
 * getPartnerCategoryExtra and getPartnerCategoryLazy read back.
 */
package com.app.cheetay.extensions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.IdRes
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.utils.PermissionUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

/**
 * The lambda runs on first access of the delegate, so reading it before the fragment is attached
 * throws; the fragment itself is passed as the owner.
 */
inline fun <reified VM: ViewModel>Fragment.obtainViewModel() = lazy {
    context?.let {
        val viewModelFactory = it.getViewModelFactory()
        return@lazy getViewModel(viewModelFactory, this, VM::class.java)
    } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
}

/**
 * getPartnerCategory is called only on first access, so it can read arguments that are set after
 * the delegate is declared.
 */
inline fun <reified VM: ViewModel>Fragment.obtainViewModel(crossinline getPartnerCategory: () -> PartnerCategory) = lazy {
    context?.let {
        val viewModelFactory = it.getViewModelFactory(getPartnerCategory())
        return@lazy getViewModel(viewModelFactory, this, VM::class.java)
    } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
}

inline fun <reified VM: ViewModel>Fragment.obtainSharedViewModel() = lazy {
    activity?.let {
        val viewModelFactory = it.getViewModelFactory()
        return@lazy getViewModel(viewModelFactory, it, VM::class.java)
    } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
}

inline fun <reified VM: ViewModel> Fragment.obtainSharedViewModel(crossinline getPartnerCategory: () -> PartnerCategory) = lazy {
    activity?.let {
        val category = getPartnerCategory()
        val viewModelFactory = it.getViewModelFactory(category)
        return@lazy getViewModel(viewModelFactory, it, VM::class.java)
    } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
}

/**
 * Pending transactions are run first, then back is forwarded to the activity. Errors are logged,
 * not rethrown.
 */
fun Fragment.onBackPressedWithPendingTransactions() {
    try {
        parentFragmentManager.executePendingTransactions()
        activity?.onBackPressed()
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun Fragment.getActiveFragment(@IdRes frameId: Int): Fragment? {
    return childFragmentManager.findFragmentById(frameId)
}

/**
 * Commits on parentFragmentManager, so frameId must be a container the parent manager can resolve;
 * backStackEntry is used only when addToBackStack is true.
 */
fun Fragment.replaceFragmentInFragment(fragment: Fragment, @IdRes frameId: Int, backStackEntry: String? = null, addToBackStack: Boolean = false) {
    parentFragmentManager.transact {
        replace(frameId, fragment)
        if(addToBackStack) {
            addToBackStack(backStackEntry)
        }
    }
}

fun Fragment.replaceFragmentInFragmentAllowingStateLoss(fragment: Fragment, @IdRes frameId: Int, backStackEntry: String? = null, addToBackStack: Boolean = false) {
    // commitAllowingStateLoss avoids the throw after state is saved, but the change may be lost on
    // restore.
    childFragmentManager.transactAllowingStateLoss {
        replace(frameId, fragment)
        if(addToBackStack) {
            addToBackStack(backStackEntry)
        }
    }
}

fun Fragment.openGalleryIntent(requestCode: Int, permissionCode: Int = 402, allowMultiple: Boolean) {
    // Does nothing when the fragment has no context; the picked content returns through
    // onActivityResult with requestCode.
    context?.let {
        if(PermissionUtils.hasGalleryPermission(it)) {
            Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .apply {
                    if(allowMultiple) {
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    }
                }
                .also {
                    startActivityForResult(it, requestCode)
                }
        } else {
            PermissionUtils.requestGalleryPermission(this, permissionCode)
        }
    }
}

fun Fragment.createImageFile(): File? {
    return try {
        // Yields null when there is no context, no external pictures directory, or creation fails;
        // createTempFile adds random characters between the timestamp prefix and .jpg.
        context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let {
            val calendar = Calendar.getInstance()
            File.createTempFile(
                "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(calendar.time) + "_",
                ".jpg",
                it
            )
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

fun Fragment.openCameraIntent(requestCode: Int, file: File?, permissionCode: Int = 403) {
    context?.let {
        if(PermissionUtils.hasCameraPermission(it)) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                // Continue only if a file was given
                file ?: return

                // The authority must match a FileProvider declared in the manifest and the file
                // must lie in its configured paths, or getUriForFile throws.
                val photoURI: Uri = FileProvider.getUriForFile(
                    it,
                    "com.app.cheetay.FileProvider",
                    file
                )

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, requestCode)
            }
        } else {
            PermissionUtils.requestCameraPermission(this, permissionCode)
        }
    }
}

fun <F: Fragment> F.addPartnerCategoryExtra(value: PartnerCategory?, extras: Bundle? = this.arguments): F {
    // Reuses the existing arguments by default, so other extras are kept; returns the fragment so
    // it can be chained after construction.
    arguments = (extras ?: Bundle()).apply {
        putPartnerCategoryExtra(value)
    }

    return this
}

fun Fragment.getPartnerCategoryExtra(fallback: PartnerCategory? = null): PartnerCategory {
    // A value in the arguments wins over fallback; with neither present, this throws.
    val category = arguments?.let {
        it.getPartnerCategoryExtra()
    } ?: fallback

    category ?: throw IllegalArgumentException("Partner category must be added to extras using addPartnerCategoryExtra")

    return category
}

fun Fragment.getPartnerCategoryLazy(): Lazy<PartnerCategory> {
    // Defers the read to first access and uses no fallback, so it throws then if the category was
    // never added.
    return lazy {
        getPartnerCategoryExtra()
    }
}
