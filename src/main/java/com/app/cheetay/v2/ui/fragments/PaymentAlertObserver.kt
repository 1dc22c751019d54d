package com.app.cheetay.v2.ui.fragments

import androidx.lifecycle.Observer
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.v2.dialog.TermsConfirmationDialog

class PaymentAlertObserver(private val fragment: CheckoutFragment<*>):
    Observer<TermsConfirmationDialog.TermsConfirmationDialogModel> {

    /**
     * Shows the payment alert dialog and marks the alert as shown once a button is clicked
     */
    override fun onChanged(termsConfirmationDialogModel: TermsConfirmationDialog.TermsConfirmationDialogModel?) {
        // A null model, or a fragment that is no longer attached, shows nothing.
        fragment.activity?.run {
            if (termsConfirmationDialogModel != null) {
                // Each non-null model emitted opens its own terms dialog on the activity's
                // fragment manager, rather than the fragment's child manager.
                val dialog = TermsConfirmationDialog.newInstance(termsConfirmationDialogModel)
                dialog.showDialog(supportFragmentManager, object : AlertDialogInterface.Callback {
                    override fun onButtonClick(whichButton: Int, vararg result: Any) {
                        // Whichever button is pressed, the alert is recorded as shown.
                        fragment.viewModel.setPaymentAlertShown()
                    }
                })
            }
        }
    }

}
