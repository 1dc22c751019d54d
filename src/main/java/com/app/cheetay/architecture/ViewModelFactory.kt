/*
 * Builds view models for ViewModelProvider by comparing the requested class against a fixed set of
 * view model classes and calling that class's constructor. Constructors that take a
 * ResourcesRepository are given a shared one. The repository is made lazily from the application
 * context on the first create call that needs it, then reused for every later view model from the
 * same factory instance. The class is open so a subclass can answer extra classes first and fall
 * back to this create for the rest.
 */
package com.app.cheetay.architecture

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.ramadan.viewmodel.RamadanViewModel
import com.app.cheetay.ui.fragments.accountTab.AccountTabViewModel
import com.app.cheetay.v2.ui.address.viewmodels.AddressesViewModel
import com.app.cheetay.v2.ui.cart.CartViewModel
import com.app.cheetay.v2.ui.customer.CustomerInfoViewModel
import com.app.cheetay.v2.ui.dashBoard.DashboardViewModel
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilterViewModel
import com.app.cheetay.v2.ui.dashBoard.homeScreen.HomeScreenViewModel
import com.app.cheetay.v2.ui.notification.NotificationSettingsViewModel
import com.app.cheetay.v2.ui.notification.NotificationsViewModel
import com.app.cheetay.v2.ui.order.OrderViewModel
import com.app.cheetay.v2.ui.order.viewmodels.OrderTrackingViewModel
import com.app.cheetay.v2.ui.payment.viewmodels.CardsViewModel
import com.app.cheetay.v2.ui.payment.viewmodels.PaymentOptionsViewModel
import com.app.cheetay.v2.ui.prescription.PrescriptionViewModel
import com.app.cheetay.v2.ui.prescription.SubmittedPrescriptionViewModel
import com.app.cheetay.v2.ui.rating.viewmodel.RatingViewModel
import com.app.cheetay.v2.ui.search.SearchViewModel
import com.app.cheetay.v2.ui.store.BannerViewModel
import com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinViewModel
import com.app.cheetay.v2.ui.user.SplashViewModel
import com.app.cheetay.v2.ui.user.UserViewModel
import com.app.cheetay.v2.ui.wallet.SimSimViewModel
import com.app.cheetay.v2.ui.wallet.WalletViewModel
import com.app.cheetay.v2.ui.xoom.XoomViewModel

/**
 * Extends NewInstanceFactory but overrides create without calling super, so the parent's
 * no-argument construction is not used here.
 */
open class ViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching uses exact Class equality, so a subclass of a listed view model is not matched
        // and falls through to the exception.
        val viewModel = when {
            modelClass == AccountTabViewModel::class.java ->
                AccountTabViewModel(resources)
            modelClass == AddressesViewModel::class.java ->
                AddressesViewModel()
            modelClass == AllFilterViewModel::class.java ->
                AllFilterViewModel()
            modelClass == BannerViewModel::class.java ->
                BannerViewModel()
            modelClass == CardsViewModel::class.java ->
                CardsViewModel(resources)
            modelClass == CartViewModel::class.java ->
                CartViewModel(resources)
            modelClass == CustomerInfoViewModel::class.java ->
                CustomerInfoViewModel()
            modelClass == DashboardViewModel::class.java ->
                DashboardViewModel()
            modelClass == HomeScreenViewModel::class.java ->
                HomeScreenViewModel(resources)
            modelClass == NotificationSettingsViewModel::class.java ->
                NotificationSettingsViewModel()
            modelClass == NotificationsViewModel::class.java ->
                NotificationsViewModel()
            modelClass == OrderViewModel::class.java ->
                OrderViewModel(resources)
            modelClass == OrderTrackingViewModel::class.java ->
                OrderTrackingViewModel(resources)
            modelClass == PaymentOptionsViewModel::class.java ->
                PaymentOptionsViewModel()
            modelClass == PrescriptionViewModel::class.java ->
                PrescriptionViewModel()
            // This is the one branch that also receives the application context itself, besides
            // the repository.
            modelClass == SplashViewModel::class.java ->
                SplashViewModel(applicationContext, resources)
            modelClass == SubmittedPrescriptionViewModel::class.java ->
                SubmittedPrescriptionViewModel()
            modelClass == UserViewModel::class.java ->
                UserViewModel(resources)
            modelClass == SearchViewModel::class.java ->
                SearchViewModel()
            modelClass == SimSimViewModel::class.java ->
                SimSimViewModel(resources = resources)
            modelClass == TiffinViewModel::class.java ->
                TiffinViewModel()
            modelClass == WalletViewModel::class.java ->
                WalletViewModel(resources = resources)
            modelClass == XoomViewModel::class.java ->
                XoomViewModel(resources)
            modelClass == RatingViewModel::class.java ->
                RatingViewModel(resources)
            modelClass == RamadanViewModel::class.java ->
                RamadanViewModel(resources)
            else -> throw RuntimeException("No implementation found for ${modelClass.simpleName} in ${javaClass.simpleName}")
        }
        // The cast to T is unchecked because of erasure; it holds as long as every branch builds
        // the very class it tested.
        return viewModel as T
    }

    /**
     * Taken from the passed context at construction, so the factory keeps the application context
     * rather than the caller's context. It is protected so subclasses can pass it on.
     */
    protected val applicationContext: Context = context.applicationContext

    /**
     * Built at most once per factory, on first access. The same instance goes to every view model
     * from this factory or its subclasses that takes a repository, and view models with
     * no-argument constructors never trigger it.
     */
    protected val resources by lazy { ResourcesRepository(applicationContext) }
}
