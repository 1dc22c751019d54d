/*
 * Configures an ActionBar to show the home and up arrow and hide its title text.
 */
package com.app.cheetay.v2.ui.order

import androidx.appcompat.app.ActionBar

internal object ActionBarSetup : (ActionBar) -> Unit {

    override fun invoke(actionBar: ActionBar) {
        actionBar.setDisplayShowHomeEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }
}
