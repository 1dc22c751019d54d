/*
 * Handles the save-for-later tap, and only acts when an active cart exists. It asks for
 * confirmation, and on the positive button it shows the cart type and sets that cart's status to
 * Saved through the view model.
 */
package com.app.cheetay.v2.ui.fragments

import android.view.View
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.v2.dialog.AlertMessageDialog

class MoveToSavedCartClickListener(private val fragment: CheckoutFragment<*>) : View.OnClickListener{

    override fun onClick(view: View?) {
        // The cart is captured at tap time, so confirming acts on that cart even if the active
        // cart changes while the dialog is open.
        fragment.viewModel.activeCart.value?.run {
            val alertModel = AlertMessageDialog.newInstance(
                null,
                "Are you sure you want to save this cart for later?",
                "YES",
                "CANCEL"
            )
            alertModel.showDialog(
                fragment.childFragmentManager,
                object : AlertDialogInterface.Callback {
                    override fun onButtonClick(whichButton: Int, vararg result: Any) {
                        // -1 is the positive button
                        if (whichButton == -1) {
                            fragment.viewModel.isCartTypeVisible.postValue(true)
                            fragment.viewModel.toggleCartStatus(this@run, "Saved")
                        }
                    }
                })
        }
    }
}
