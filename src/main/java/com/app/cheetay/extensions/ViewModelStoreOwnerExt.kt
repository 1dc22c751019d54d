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

/**
 * The call forms that hand the factory in: getViewModel(factory, owner, X::class.java), and the
 * same on an owner receiver. The JVM name keeps the first apart from the function above.
 */
@JvmName("getViewModelOf")
fun <VM : ViewModel> getViewModel(factory: ViewModelFactory, owner: ViewModelStoreOwner, modelClass: Class<VM>): VM =
    factory.getViewModel(owner, modelClass)

fun <VM : ViewModel> ViewModelStoreOwner.getViewModel(factory: ViewModelFactory, modelClass: Class<VM>): VM =
    factory.getViewModel(this, modelClass)

// Forms of Context.getViewModelFactory() that take the context as an argument
fun getViewModelFactory(context: Context): ViewModelFactory = context.getViewModelFactory()

fun getViewModelFactory(context: Context, partnerCategory: PartnerCategory): ViewModelFactory =
    context.getViewModelFactory(partnerCategory)
