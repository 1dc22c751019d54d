/*
 * Callbacks a host implements so screens can hide or show the top bar, set up a toolbar and
 * trigger group checkout submission.
 */
package com.app.cheetay.communication

import androidx.appcompat.widget.Toolbar

interface CommonPageNavigationCallback {
    fun hideTopBar()
    fun showTopBar(isCart: Boolean = false)
    fun setupToolbar(toolbar: Toolbar, isHomeEnabled: Boolean = true)
    fun performCheckoutGroupOrderSubmission()
}
