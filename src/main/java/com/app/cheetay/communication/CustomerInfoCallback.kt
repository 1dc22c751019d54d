/*
 * Callbacks for setting a title and signalling the info-checking and add-address screens.
 */
package com.app.cheetay.communication

interface CustomerInfoCallback {
    fun onSetTitle(title:String)
    fun onInfoCheckingScreen()
    fun onAddAddressScreen()
}
