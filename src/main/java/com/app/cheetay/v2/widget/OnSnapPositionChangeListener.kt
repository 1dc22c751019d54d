/*
 * Declares a single callback that hands an integer position to its implementer.
 */
package com.app.cheetay.v2.widget

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
