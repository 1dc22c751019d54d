/*
 * Host callbacks that show or hide the prescription toolbar and saved-prescription text.
 */
package com.app.cheetay.v2.ui.prescription

interface PrescriptionsCallback {
    fun showPrescriptionToolbar()

    fun hidePrescriptionToolbar()

    fun showSavedPrescriptionText()

    fun hideSavedPrescriptionText()
}
