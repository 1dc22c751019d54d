/*
 * Holds one attribute option whose name, value, id and selection flags stay mutable after
 * construction.
 */
package com.app.cheetay.v2.models.commonProduct

data class AttributeX(
    val code: String = "",
    var name: String = "",
    var value: String = "",
    var id: Long = 0,
    var isSelected: Boolean = false,
    var isSelectable: Boolean = false
)
