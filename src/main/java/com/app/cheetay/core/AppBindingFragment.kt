/*
 * Fragment base that inflates its layout through data binding; inflateView is final, so every
 * subclass view comes from the binding.
 */
package com.app.cheetay.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class AppBindingFragment<VB : ViewDataBinding> : AppSupportFragment() {

    /**
     * Set only in inflateView, so reading it earlier throws.
     */
    lateinit var viewDataBinding: VB

    final override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        viewDataBinding = DataBindingUtil.inflate(
            inflater, getViewResourceId(), container, false
        )
        return viewDataBinding.root
    }

}
