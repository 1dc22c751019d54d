/*
 * Dials the number stored under the clicked view's ViewIds.tag key, and falls back to
 * Utils.supportPhoneNumber when that tag is missing or not a String.
 */
package com.app.cheetay.v2.ui.order

import android.view.View
import com.app.cheetay.R.id as ViewIds
import com.app.cheetay.v2.utils.NavigationUtils
import com.app.cheetay.v2.utils.Utils

internal object PartnerPhoneClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        NavigationUtils.getInstance().makeACall(view.context, view.getTag(ViewIds.tag) as? String ?: Utils.supportPhoneNumber)
    }
}
