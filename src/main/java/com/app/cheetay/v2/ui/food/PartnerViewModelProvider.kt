/*
 * Builds the PartnerViewModel scoped to the given fragment, with a factory chosen by the dashboard
 * fragment's partnerCategory. Calling it before the fragment is attached throws
 * IllegalStateException.
 */
package com.app.cheetay.v2.ui.food

import androidx.fragment.app.Fragment

import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory

class PartnerViewModelProvider(
        private val fragment: Fragment,
        private val dashboardFragment: DashboardPartnerFragment
) : () -> PartnerViewModel {

    override fun invoke(): PartnerViewModel {
        val ctx = fragment.context ?: throw IllegalStateException(
                "ViewModel can be accessed only when Fragment is attached")
        return getViewModel(
                ctx.getViewModelFactory(dashboardFragment.partnerCategory),
                fragment,
                PartnerViewModel::class.java
        )
    }
}
