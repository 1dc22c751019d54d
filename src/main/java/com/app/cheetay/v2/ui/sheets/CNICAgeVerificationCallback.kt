/*
 * Reports the outcome or dismissal of a CNIC age check, each with the entered CNIC.
 */
package com.app.cheetay.v2.ui.sheets

interface CNICAgeVerificationCallback {
    fun onAgeVerificationSuccess(cnic: String)
    fun onAgeVerificationFailure(cnic: String)
    fun onDismiss(cnic: String, isAgeChecked: Boolean)
}
