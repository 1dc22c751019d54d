/*
 * Dials the phone number stored under the ViewIds.tag key of the clicked view, and does nothing
 * when that tag is missing or not a String.
 */
package com.app.cheetay.v2.ui.order

import android.view.View
import com.app.cheetay.R.id as ViewIds
import com.app.cheetay.v2.utils.NavigationUtils

internal object ContactRiderClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        NavigationUtils.getInstance().makeACall(view.context, view.getTag(ViewIds.tag) as? String ?: return)
    }
}
