/*
 * Reports checkbox toggles and row taps on a prescription list, with the view, item and position.
 */
package com.app.cheetay.v2.ui.prescription

import android.view.View
import com.app.cheetay.v2.models.Prescription

interface OnListItemClickListener {
    fun onListCheckBoxClick(view: View, item: Prescription, position: Int)
    fun onListItemClick(view: View, item: Prescription, position: Int)
}
