/*
 * Records a tapped option with its code, value, parent key, AttributeX, list position and
 * selection state.
 */
package com.app.cheetay.v2.models.commonProduct

/**
 * All fields are read-only, so a changed selection needs a new instance or copy().
 */
data class SelectedOptionClicked(
    val code: String = "",
    val value: String = "",
    val parentKey: String = "",
    val values: AttributeX = AttributeX(),
    val positionClicked: Int = 0,
    val isSelected: Boolean = false
)
