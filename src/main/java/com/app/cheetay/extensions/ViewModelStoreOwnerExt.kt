package com.app.cheetay.extensions

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.app.cheetay.architecture.ViewModelFactory
import com.app.cheetay.data.enums.PartnerCategory

/**
 * Resolves a ViewModel of type VM scoped to this owner, using the factory that getViewModelFactory
 * returns for the context.
 */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.getViewModel(context: Context): VM {
    val viewModelFactory = getViewModelFactory(context)
    return viewModelFactory.getViewModel(this, VM::class.java)
}

/**
 * Same as above, but the factory is chosen with the given partner category.
 */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.getViewModel(context: Context, partnerCategory: PartnerCategory): VM {
    val viewModelFactory = getViewModelFactory(context, partnerCategory)
    return viewModelFactory.getViewModel(this, VM::class.java)
}

/**
 * ViewModelProvider returns the instance already held by this owner's store, if any, so repeated
 * calls share one ViewModel.
 */
fun <VM : ViewModel> ViewModelFactory.getViewModel(owner: ViewModelStoreOwner, modelClass: Class<VM>): VM {
    return ViewModelProvider(owner, this)[modelClass]
}
