/*
 * Base activity that subclasses extend for shared toolbar setup, title handling, back navigation
 * and runtime permission handling. Permission results from the framework are forwarded to
 * EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied on this activity.
 * setUpToolBar stores a toolbar binding that setToolbarTitle later reads, so a title set before
 * setup is dropped. Titles can come from a plain string or from an AppSupportFragment, and the
 * active AppSupportFragment can be asked to handle a back press first.
 */
package com.app.cheetay.core

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.analytics.TraceableScreen
import com.app.cheetay.databinding.ViewToolbarBinding
import com.app.cheetay.extensions.getActiveFragment
import com.facebook.R
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import timber.log.Timber

abstract class AppSupportActivity : AppCompatActivity(), PermissionCallbacks, TraceableScreen {
    /**
     * Null until setUpToolBar runs; while it is null, setToolbarTitle does nothing.
     */
    private var toolbarBinding: ViewToolbarBinding? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions match the result to its request and call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    open fun setDisplayTitle(displayTitle: String?) {
        title = displayTitle
    }

    open fun setDisplayTitle(fragment: AppSupportFragment?) {
        // The fragment's own title string wins. Otherwise its resource id is resolved here with
        // the activity's resources, which still works when the fragment is not added and its
        // getTitle returns null. A null fragment gives a null title.
        val displayingTitle = fragment?.getTitle() ?: fragment?.getTitleResId()?.let { getString(it) }
        setDisplayTitle(displayingTitle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            else -> {
                //Do nothing
            }
        }
        // The super result is returned for every item, including home after the back press above.
        return super.onOptionsItemSelected(item)
    }

    open fun navigateToDashboardActivity() {
        val intent = Intent(this, DashboardActivity::class.java).apply {
            // CLEAR_TOP removes activities above an existing dashboard in the task, and finish()
            // then closes this one as well.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        finish()
    }

    fun getActivity(): AppCompatActivity = this
    fun getContext() = this as Context

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Timber.i("Following permissions have been granted: $perms")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Timber.i("Following permissions have been denied: $perms")
        // Only permanently denied permissions open the app settings dialog; ordinary denials are
        // just logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * A missing extras bundle or a missing key gives false here and an empty string below.
     */
    fun getBooleanExtra(key: String): Boolean = intent.extras?.getBoolean(key, false) ?: false
    fun getStringExtra(key: String) = intent.extras?.getString(key, "") ?: ""

    /**
     * False when the active fragment is not an AppSupportFragment or none is found; otherwise the
     * fragment's own onBackPressed decides.
     */
    protected fun isBackPressHandledByFragment() =
        getActiveFragment(R.id.content).let { if (it is AppSupportFragment) it.onBackPressed() else false }

    protected fun setUpToolBar(
        toolbarBinding: ViewToolbarBinding,
        homeIcon: Int = com.app.cheetay.R.drawable.ic_arrow_back_black
    ) {
        this.toolbarBinding = toolbarBinding
        setSupportActionBar(toolbarBinding.toolbar)
        // The action bar title is blanked so that only the binding's tvTitle, set through
        // setToolbarTitle, shows text.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, homeIcon))
    }

    protected fun setToolbarTitle(title: String = "") {
        // The text is set in a posted runnable, so it lands after pending work on the view's
        // queue; the binding is read again when the runnable runs.
        this.toolbarBinding?.tvTitle?.post { this.toolbarBinding?.tvTitle?.text = title }
    }

    override fun getScreenName(): String? = null

    override fun getScreenNameOverride(): String? = null
}
