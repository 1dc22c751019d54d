/*
 * Base fragment that supplies layout inflation from a resource id, a title, back-press and
 * screen-tracking hooks, and runtime permission handling. onCreate hands the lifecycle to
 * ScreenTracker. onCreateView then inflates getViewResourceId() through inflateView and caches the
 * result in contentView, which getView returns first. Permission results are forwarded to
 * EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied here. Subclasses
 * override getTitleResId, onBackPressed and inflateView to change the defaults.
 */
package com.app.cheetay.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.cheetay.analytics.ScreenTracker
import com.app.cheetay.analytics.TraceableScreen
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import timber.log.Timber

abstract class AppSupportFragment : Fragment(), TraceableScreen, PermissionCallbacks {
    open fun getTitleResId(): Int? = null

    /**
     * Lazy, so it holds the simple name of the runtime subclass, resolved on first read.
     */
    open val name: String by lazy { this::class.java.simpleName }

    protected var contentView: View? = null

    /**
     * Resolves only while the fragment is added, because getString needs an attached context and
     * throws otherwise. With no resource id, the result is null either way.
     */
    open fun getTitle(): String? = if (this.isAdded) this.getTitleResId()?.let { getString(it) } else null

    abstract fun getViewResourceId(): Int

    /**
     * Unlike context, this never returns null; reading it before attach or after detach throws.
     */
    val contextOrThrow: Context get() =
        this.context ?: throw IllegalStateException("Context can only be accessed when attached with Activity")

    /**
     * Returning true tells the hosting AppSupportActivity that the back press was consumed.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * Uses the runtime class name, so each subclass reports its own name while getScreenName stays
     * null.
     */
    override fun getScreenNameOverride(): String? = this::class.simpleName

    /**
     * Requires an exact runtime class match: a subclass and its parent are not the same type, and
     * null never matches.
     */
    open fun isTypeSame(fragment: Fragment?): Boolean = fragment != null && this::class == fragment::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenTracker.register(lifecycle)
    }

    protected open fun inflateView(inflater: LayoutInflater, container: ViewGroup?) =
        inflater.inflate(getViewResourceId(), container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateView(inflater, container).also { contentView = it }
    }

    /**
     * Returns the view cached in onCreateView, or the framework-held view for subclasses whose own
     * onCreateView does not cache it.
     */
    override fun getView(): View? = contentView ?: super.getView()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Timber.i("Following permissions have been granted: $perms")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Timber.i("Following permissions have been denied: $perms")
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 16061 are not passed on to the default handling
        if (requestCode != 16061) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getScreenName(): String? = null
}
