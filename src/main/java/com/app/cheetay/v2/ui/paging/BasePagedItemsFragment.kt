/*
 * Base for paged-item screens, supplying the shared paged layout resource.
 */
package com.app.cheetay.v2.ui.paging

import com.app.cheetay.R
import com.app.cheetay.core.AppSupportFragment

abstract class BasePagedItemsFragment: AppSupportFragment() {

    override fun getViewResourceId(): Int = R.layout.fragment_paged_layout
}
