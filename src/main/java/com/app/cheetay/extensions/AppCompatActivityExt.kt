/*
 * Extension helpers for activities and intents that handle lazy ViewModel lookup, window flags,
 * fragment transactions, toolbar setup, share sheets and partner screen launches. The fragment
 * helpers each begin a transaction on supportFragmentManager and commit it at once, and only some
 * of them push to the back stack. The share helpers build an ACTION_SEND text intent and open it
 * through the system chooser. The partner category goes into an intent through
 * putPartnerCategoryExtra in startPartnerActivity and is read back by getPartnerCategoryExtra in
 * the launched activity, which throws when it finds none.
 */
package com.app.cheetay.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.app.cheetay.R
import com.app.cheetay.communication.ReloadFragmentCallback
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.ramadan.ui.RamadanVerticalActivity
import com.app.cheetay.v2.ui.restaurant.RestaurantPageActivity
import com.app.cheetay.v2.ui.store.StorePageActivity
import com.app.cheetay.v2.ui.xoom.XoomActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import timber.log.Timber

/**
 * Returns a lazy delegate, so the factory lookup and ViewModel creation run on first access, not
 * when the property is declared.
 */
inline fun <reified VM : ViewModel> AppCompatActivity.obtainViewModel() = lazy {
    getViewModel<VM>(getViewModelFactory(this), this, VM::class.java)
}

/**
 * The getPartnerCategory lambda is captured inside lazy, which is why it must be noinline, and it
 * is called only on first access.
 */
inline fun <reified VM : ViewModel> AppCompatActivity.obtainViewModel(noinline getPartnerCategory: () -> PartnerCategory) =
    lazy {
        getViewModel<VM>(getViewModelFactory(this, getPartnerCategory()), this, VM::class.java)
    }

fun AppCompatActivity.getActiveFragment(frameId: Int): Fragment? {
    return supportFragmentManager.findFragmentById(frameId)
}

/**
 * On API 21 and up the status bar is always made transparent; makeStatusBarTransparent only
 * decides whether insets are consumed.
 */
fun AppCompatActivity.doFullScreen(
    rootOfLayout: View,
    makeStatusBarTransparent: Boolean = false,
    hideBottomNavButtons: Boolean = false
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        with(window) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Plain assignment replaces any earlier systemUiVisibility flags; the navigation
                // flag is then OR-ed on top.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                if (hideBottomNavButtons)
                    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                // Below API 23 hideBottomNavButtons has no effect and no light status bar flag is
                // set.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            statusBarColor = Color.TRANSPARENT
        }
    }
    if (makeStatusBarTransparent) {
        // Returning insets with the system window part consumed stops them reaching child views,
        // so content can draw under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(rootOfLayout) { _, insets ->
            val defaultInsets = insets.consumeSystemWindowInsets()
            defaultInsets
        }
    }
}

fun AppCompatActivity.replaceFragmentInActivityIfNecessaryAllowingStateLoss(
    fragment: AppSupportFragment,
    frameId: Int,
    forceReplace: Boolean = false
) {
    val activeFragment = getActiveFragment(frameId)
    // forceReplace skips the type check, so a new instance replaces even a fragment of the same
    // type.
    if (forceReplace || !fragment.isTypeSame(activeFragment)) {
        replaceFragmentInActivityAllowingStateLoss(fragment, frameId)
    } else {
        // Same fragment type is already shown: reload it instead of replacing
        if (activeFragment is ReloadFragmentCallback) {
            activeFragment.reloadFragment()
        }
    }
}

fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(frameId, fragment)
    // commit throws IllegalStateException if called after the activity saved its state; the
    // AllowingStateLoss variant below does not.
    transaction.commit()
}

fun AppCompatActivity.replaceFragmentInActivityAllowingStateLoss(fragment: Fragment, frameId: Int) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(frameId, fragment)
    transaction.commitAllowingStateLoss()
}

fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int, backStackEntry: String) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(frameId, fragment)
    transaction.addToBackStack(backStackEntry)
    transaction.commit()
}

/**
 * Top-level form for Java callers; a null backStackEntry commits without adding to the back stack.
 */
@JvmName("replaceFragmentInActivityOf")
fun replaceFragmentInActivity(activity: AppCompatActivity, fragment: Fragment, frameId: Int, backStackEntry: String? = null) =
    if (backStackEntry == null) activity.replaceFragmentInActivity(fragment, frameId)
    else activity.replaceFragmentInActivity(fragment, frameId, backStackEntry)

/**
 * addToBackStack defaults to true only for a non-blank entry, so "cart" gives true while null or "
 * " gives false.
 */
fun AppCompatActivity.replaceFragment(
    frameId: Int = R.id.content,
    fragment: Fragment,
    backStackEntry: String? = null,
    addToBackStack: Boolean = !backStackEntry.isNullOrBlank()
) {
    // The first fragment put into an empty container is neither animated nor pushed to the back
    // stack, even when addToBackStack is true.
    val animate = addToBackStack && (supportFragmentManager.findFragmentById(frameId) != null)
    val transaction = supportFragmentManager.beginTransaction()
    if (animate) transaction.setCustomAnimations(
        R.anim.slide_in_left, // enter
        R.anim.slide_out_left, // exit
        R.anim.slide_in_right, // popEnter
        R.anim.slide_out_right // popExit
    )
    transaction.replace(frameId, fragment)
    if (animate) transaction.addToBackStack(backStackEntry)
    (this as? AppSupportActivity)?.setDisplayTitle(fragment as? AppSupportFragment)
    transaction.commit()
}

fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag: String) {
    val transaction = supportFragmentManager.beginTransaction()
    // Adds a fragment with no container view, found later only by its tag, and does not touch the
    // back stack.
    transaction.add(fragment, tag)
    transaction.commit()
}

fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag: String, frameId: Int) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.add(frameId, fragment, tag)
    // The tag doubles as the back stack entry name, so popping by that name removes this fragment.
    transaction.addToBackStack(tag)
    transaction.commit()
}

fun AppCompatActivity.setupActionBar(toolbarId: Int = R.id.toolbar_menu, action: ActionBar.() -> Unit) {
    setupActionBar(findViewById<Toolbar>(toolbarId), action)
}

fun AppCompatActivity.setupActionBar(toolbar: Toolbar?, action: ActionBar.() -> Unit) {
    setSupportActionBar(toolbar)
    // action runs only when an action bar exists after the toolbar is installed.
    supportActionBar?.run {
        action()
    }
}

fun AppCompatActivity.setupCollapsingToolbarLayout(
    toolbarId: Int = R.id.collapsing_toolbar,
    action: CollapsingToolbarLayout.() -> Unit = {}
) {
    setupCollapsingToolbarLayout(findViewById<CollapsingToolbarLayout>(toolbarId), action)
}

fun AppCompatActivity.setupCollapsingToolbarLayout(
    collapsingToolbarLayout: CollapsingToolbarLayout?,
    action: CollapsingToolbarLayout.() -> Unit = {}
) {
    // The font is loaded even when the layout is null.
    val font = ResourcesCompat.getFont(this, R.font.poppins_bold)
    collapsingToolbarLayout?.run {
        setExpandedTitleTypeface(font)
        setCollapsedTitleTypeface(font)
        // action runs after both typefaces are set, so it can override them.
        action()
    }
}

fun Activity.createTextShareChooser(text: String) {
    startActivity(createTextShareChooserIntent(text))
}

fun Activity.createTextShareChooserIntent(text: String): Intent {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    sendIntent.type = "text/plain"
    // A null chooser title leaves the system chooser with its default title.
    return Intent.createChooser(sendIntent, null)
}

fun Activity.restaurantShareChooser(city: String, code: String, partnerCategory: String) {
    // city, code and partnerCategory are inserted into the link as given, without URL encoding.
    val text = "Check Your Favourite Restaurant on Dashly https://www.dashly.example/$city/$code?category=$partnerCategory"
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(shareIntent, "Share"))
}

fun Activity.storeShareChooser(city: String, code: String, partnerCategory: String) {
    // Same as the restaurant variant apart from the wording of the message.
    val text = "Check Your Favourite Store on Dashly https://www.dashly.example/$city/$code?category=$partnerCategory"
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(shareIntent, "Share"))
}

fun Activity.openShareChooser(partnerCode: String, partnerCategory: PartnerCategory?) {
    // A null category opens no share sheet.
    partnerCategory?.let {
        // With no current address the city part of the link is left empty.
        val cityName = UserRepository.getInstance().currentAddress.value?.cityName ?: ""
        if (it.isStore()) {
            storeShareChooser(cityName, partnerCode, it.category)
        } else {
            restaurantShareChooser(cityName, partnerCode, it.category)
        }
    }
}

fun Activity.productShareChooser(partnerId: Int, productSlug: String, partnerCategory: PartnerCategory?) {
    // The elvis return inside the template exits the whole function, so a null category shares
    // nothing.
    val productUrl = "https://www.dashly.example/${partnerCategory?.category ?: return}/$partnerId/$productSlug"
    val text = getString(R.string.text_product_share, productUrl)
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(shareIntent, "Share"))
}

fun Activity.startPartnerActivity(
    partnerCategory: PartnerCategory?,
    requestCode: Int?,
    vararg extras: Pair<String, Any?>
) {
    partnerCategory?.run {
        // FOOD opens the restaurant page, PANTRY and PHARMA share the store page, and any other
        // category yields null, so nothing starts.
        val intent =
            when (this) {
                PartnerCategory.FOOD -> Intent(applicationContext, RestaurantPageActivity::class.java)
                PartnerCategory.PANTRY, PartnerCategory.PHARMA -> Intent(
                    applicationContext,
                    StorePageActivity::class.java
                )
                PartnerCategory.XOOM -> Intent(applicationContext, XoomActivity::class.java)
                PartnerCategory.RAMADAN -> Intent(applicationContext, RamadanVerticalActivity::class.java)
                else -> null
            }
        intent?.apply {
            putPartnerCategoryExtra(partnerCategory)
            // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold.
            putExtras(bundleOf(*extras))
            // A null requestCode starts the activity without expecting a result.
            if (requestCode != null) {
                startActivityForResult(this, requestCode)
            } else {
                startActivity(this)
            }
        }
    }
}

fun Activity.isFinishingOrDestroyed(): Boolean {
    return isFinishing || isDestroyed
}

fun FragmentActivity.onBackPressedWithPendingTransactions() {
    try {
        // executePendingTransactions returns true only when it ran pending transactions, so the
        // back press is delivered only in that case.
        if (supportFragmentManager.executePendingTransactions()) {
            onBackPressed()
        }
    } catch (e: Exception) {
        // Any failure, such as running while the manager is already executing transactions, is
        // logged and swallowed.
        Timber.e(e)
    }
}

fun Intent.clearActivityStack() {
    // Assignment replaces every flag already on the intent instead of adding to them.
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
}

@JvmName("clearActivityStackOf")
fun clearActivityStack(intent: Intent) = intent.clearActivityStack()

fun AppCompatActivity.getPartnerCategoryExtra(fallback: PartnerCategory? = null): PartnerCategory {
    // The category from the intent extras takes precedence over the fallback
    var partnerCategory = fallback
    // The intent extra overrides the fallback when present, so fallback FOOD with a PHARMA extra
    // returns PHARMA.
    intent?.let {
        it.getPartnerCategoryExtra()?.let {
            partnerCategory = it
        }
    }
    // Throws when neither the extra nor the fallback gives a category.
    return partnerCategory
        ?: throw IllegalArgumentException("Partner category must be added to extras using putPartnerCategoryExtra")
}

/**
 * The intent is read on first access, so any missing-category exception is thrown there rather
 * than when the property is declared.
 */
fun AppCompatActivity.getPartnerCategoryLazy(fallback: PartnerCategory? = null) = lazy {
    getPartnerCategoryExtra(fallback)
}
