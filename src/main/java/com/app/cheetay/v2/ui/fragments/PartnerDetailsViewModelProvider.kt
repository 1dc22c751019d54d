/*
 * Supplies the BasePartnerDetailsViewModel scoped to the fragment's host activity, built by a
 * factory given the STORE partner category. Fragments on one activity therefore share a single
 * partner model, and a detached fragment causes an IllegalStateException.
 */
package com.app.cheetay.v2.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel

class PartnerDetailsViewModelProvider(
    private val fragment: Fragment
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        fragment.activity
            ?.run {
                return getViewModel(
                    getViewModelFactory(this, PartnerCategory.STORE),
                    this,
                    BasePartnerDetailsViewModel::class.java
                )
            }
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

}
