/*
 * Holds the data that one account menu row binds to. Every field has a default, so callers set
 * only what a row needs. popCount, subtitle and showSectionDivider are mutable.
 */
package com.app.cheetay.ui.fragments.accountTab.adapters

import android.graphics.drawable.Drawable

data class AccountTabMenuModel(
    val iconLeft : Drawable? = null,
    val iconRight : Drawable? = null,
    var popCount: Int = 0,
    val title : String = "",
    var subtitle: String = "",
    val isTitleSmall: Boolean = false,
    val isTitleExtraSmall: Boolean = false,
    val titleColor: Int? = null,
    var showSectionDivider: Boolean = false,
    val onClick : (() -> Unit)? = null,
)
