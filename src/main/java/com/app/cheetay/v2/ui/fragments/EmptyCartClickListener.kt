/*
 * Handles the empty-cart tap. It asks for confirmation in a dialog hosted on the fragment's child
 * fragment manager. If the positive button is pressed, it clears the active cart by its id through
 * the shared view model.
 */
package com.app.cheetay.v2.ui.fragments

import android.view.View
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.v2.dialog.AlertMessageDialog

class EmptyCartClickListener(private val fragment: CheckoutFragment<*>) : View.OnClickListener{

    override fun onClick(view: View?) {
        val alertModel = AlertMessageDialog.newInstance(
            null,
            "Are you sure you want to empty your cart?",
            "YES",
            "CANCEL"
        )
        alertModel.showDialog(
            fragment.childFragmentManager,
            object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, vararg result: Any) {
                    // -1 is the positive button
                    if (whichButton == -1) {
                        // The active cart is read when the dialog is confirmed, not when the
                        // button is tapped. If no cart is loaded at that point, confirming does
                        // nothing.
                        fragment.viewModel.activeCart.value?.run {
                            fragment.viewModel.clearCart(id)
                        }
                    }
                }
            })
    }
}
