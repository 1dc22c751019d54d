/*
 * Hosts the Ramadan flow in one content container, starting with the packages list and swapping
 * fragments in response to events from a RamadanViewModel. The view model's navigate stream opens
 * package details, returns to the list, or finishes the activity with RESULT_OK so the caller can
 * continue to the cart. Its errorResponse stream is shown to the user as dialogs. The first
 * fragment is placed before the observers are registered in onCreate.
 */
package com.app.cheetay.ramadan.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.popBackStackToFragment
import com.app.cheetay.extensions.replaceFragmentInActivity
import com.app.cheetay.extensions.replaceFragmentInActivityIfNecessaryAllowingStateLoss
import com.app.cheetay.ramadan.viewmodel.RamadanViewModel
import com.app.cheetay.v2.utils.DialogUtils

class RamadanVerticalActivity:AppSupportActivity() {

    //region Fields

    val viewModel: RamadanViewModel by lazy { getViewModel(getViewModelFactory(this), this, RamadanViewModel::class.java) }

    //endregion

    //region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ramadan_vertical)
        loadPackagesFragment()
        setUpObserver()
    }

    //endregion

    //region Private helper methods

    private fun loadPackagesFragment() {
        replaceFragmentInActivityIfNecessaryAllowingStateLoss(RamadanPackagesFragment.newInstance(), R.id.content)
    }

    private fun setUpObserver() {
        observeNavigation()
        observeError()
    }

    private fun observeNavigation() {
        viewModel.navigate.observe(this, Observer {
            // A null result matches no branch, so nothing happens.
            when (it?.getContentIfNotHandled()) {
                "NAVIGATE_TO_RAMADAN_DETAILS" -> {
                    // If no package is selected, this navigation is skipped without any feedback.
                    viewModel.selectedPackageItem.value?.apply {
                        val fragment = PackageDetailsFragment.newInstance(this)
                        replaceFragmentInActivity(fragment,R.id.content,fragment.name)
                    }

                }
                "NAVIGATE_TO_CART" -> {
                    val intent = Intent()
                    // The intent carries no extras, so the caller only learns that the result is
                    // RESULT_OK.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                "NAVIGATE_TO_RAMADAN_PAGE" -> {
                    supportFragmentManager.popBackStackToFragment(null)
                }
            }
        })
    }

    private fun observeError() {
        viewModel.errorResponse.observe(this, EventObserver {
            // Any type other than BASKET_PARTNER falls through to a plain OK dialog, and a null
            // message is shown as empty text.
            when(it.type) {
                "BASKET_PARTNER" -> {
                    DialogUtils.showChangePartnerDialog(it.message ?: "", baseContext, supportFragmentManager, object : AlertDialogInterface.Callback {
                        override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                            // Only the positive button retries adding to cart, passing true; any
                            // other button just closes the dialog.
                            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                                viewModel.onAddToCartClicked(true)
                            }
                        }
                    })
                }
                else -> DialogUtils.showOkDialog(it.message ?: "", baseContext, supportFragmentManager)
            } })
    }

    //endregion
}
