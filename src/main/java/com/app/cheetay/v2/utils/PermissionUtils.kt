/*
 * Checks and requests permission groups through EasyPermissions: gallery (read and write storage),
 * camera and location. Public functions hand a fixed array to the private helpers; requests go
 * through a Fragment, and location can only be checked here.
 */
package com.app.cheetay.v2.utils

import android.content.Context

import androidx.fragment.app.Fragment

import com.app.cheetay.R

import pub.devrel.easypermissions.EasyPermissions

object PermissionUtils {

    /**
     * Request codes a caller can pass so camera and gallery results can be told apart.
     */
    const val REQUEST_CODE_GALLERY_PERMISSION = 402
    const val REQUEST_CODE_CAMERA_PERMISSION = 403

    private val galleryPermissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val cameraPermissions = arrayOf(
        android.Manifest.permission.CAMERA
    )
    private val locationPermissions = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * True only when every permission in the array is granted, so location needs both fine and
     * coarse.
     */
    private fun hasPermission(context: Context, permissions: Array<String>): Boolean {
        return EasyPermissions.hasPermissions(context, *permissions)
    }

    /**
     * The default rationale is read from the fragment's resources, so the fragment must be
     * attached when this runs.
     */
    private fun requestPermission(fragment: Fragment, rationale: String = fragment.getString(R.string.permission_rationale_string), requestCode: Int, permissions: Array<String>) {
        EasyPermissions.requestPermissions(
                fragment,
                rationale,
                requestCode,
                *permissions
        )
    }

    fun hasCameraPermission(context: Context): Boolean {
        return hasPermission(context, cameraPermissions)
    }

    fun requestCameraPermission(fragment: Fragment, permission: Int) {
        requestPermission(fragment, requestCode = permission, permissions = cameraPermissions)
    }

    fun hasGalleryPermission(context: Context): Boolean {
        return hasPermission(context, galleryPermissions)
    }

    fun requestGalleryPermission(fragment: Fragment, permission: Int) {
        requestPermission(fragment, requestCode = permission, permissions = galleryPermissions)
    }

    fun hasLocationPermission(context: Context): Boolean {
        return hasPermission(context, locationPermissions)
    }
}
