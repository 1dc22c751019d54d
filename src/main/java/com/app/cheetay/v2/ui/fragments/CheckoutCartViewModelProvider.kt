/*
 * Supplies the CartViewModel scoped to the fragment's host activity, so every fragment on that
 * activity using this provider gets the same cart model.
 */
package com.app.cheetay.v2.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.ui.cart.CartViewModel

class CheckoutCartViewModelProvider(private val fragment: Fragment) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Before attach or after detach, activity is null. The run block returns directly, so the
        // exception is thrown only in that case.
        fragment.activity
            ?.run {
                return getViewModel(
                    getViewModelFactory(this),
                    this,
                    CartViewModel::class.java
                )
            }
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

}
