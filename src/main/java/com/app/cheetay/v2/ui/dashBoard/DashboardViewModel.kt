/*
 * Backs the dashboard screen by passing calls through to four repository singletons, adding almost
 * no state of its own. Partner taps reach observers through selectedPartner LiveData, and the
 * referral amount reaches data-bound views through an ObservableInt. Network calls run in
 * viewModelScope, so they are cancelled once the ViewModel is cleared.
 */
package com.app.cheetay.v2.ui.dashBoard

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.communication.models.Address
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.communication.models.PaymentMethod
import com.app.cheetay.data.network.ReferFriendResponse
import com.app.cheetay.data.repositories.LocationRepository
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.v2.models.NotificationCounts
import com.app.cheetay.v2.models.User
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.ui.food.Category
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each default comes from getInstance(), so unless other instances are passed in, this ViewModel
 * shares state with any other code using the same repositories.
 */
class DashboardViewModel(
    private val partnerRepository: PartnerRepository = PartnerRepository.getInstance(),
    private val locationRepository: LocationRepository = LocationRepository.getInstance(),
    private val sessionRepository: SessionRepository = SessionRepository.getInstance(),
    private val userRepository: UserRepository = UserRepository.getInstance()
) : ViewModel() {

    /**
     * Only navigateToPartner writes this, so observers of selectedPartner see exactly the
     * categories passed there.
     */
    private val _selectedPartner = MutableLiveData<Category>()
    val selectedPartner: LiveData<Category> = _selectedPartner

    fun navigateToPartner(category: Category) {
        // LiveData.setValue must be called on the main thread, and observers that start late
        // receive only the latest category.
        _selectedPartner.value = category
    }

    /**
     * Holds 0 until fetchReferFriendAmount gets a valid response.
     */
    val referFriendAmount = ObservableInt()

    fun getLaunchCategories() {
        // Runs on Dispatchers.IO, while getLaunchAvailability makes the same repository call on
        // the scope's default main dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.getLaunchAvailability()
        }
    }

    fun fetchReferFriendAmount() {
        viewModelScope.launch {
            val response = userRepository.getReferralToken()
            if (response.success) {
                val data = response.data
                // Both the outer success flag and the inner status must hold, otherwise the amount
                // keeps whatever value it had before.
                if (data != null && data.status) {
                    // ObservableInt notifies bound views only when the new value differs from the
                    // stored one.
                    referFriendAmount.set(data.data.referAmount)
                }
            }
        }
    }

    fun isLocationEnabled(): Boolean {
        return locationRepository.isLocationEnabled()
    }

    fun getLatLng(): String? {
        return locationRepository.latLng
    }

    fun getLatitude(): Double? {
        return locationRepository.latitude
    }

    fun getLongitude(): Double? {
        return locationRepository.longitude
    }

    fun isUserInsideArea(centerLatLng: LatLng, userLatLng: LatLng, radius: Double): Boolean {
        return locationRepository.isUserInsideArea(centerLatLng, userLatLng, radius)
    }

    fun isUserLoggedIn() = sessionRepository.isUserLoggedIn()

    fun resetUser() = sessionRepository.reset()

    fun getAndResetStartupRating() = sessionRepository.getAndResetStartupRating()

    fun getDealPartnerType(): FoodType? = sessionRepository.dealPartnerType

    fun resetDealPartnerType() {
        sessionRepository.dealPartnerType = null
    }

    fun isSavedBasket(): Boolean? = sessionRepository.isSavedBasket

    fun isSavedBasketId(): Long? = sessionRepository.savedBasketId

    /**
     * Returns the launched Job, and a failed response or null data means no count is passed to the
     * repository.
     */
    fun setNotificationCount() = viewModelScope.launch {
        val notificationCountResponse = userRepository.getNotificationCount()
        if (notificationCountResponse.success) {
            notificationCountResponse.data?.let { notificationCount ->
                userRepository.setNotificationCount(notificationCount)
            }
        }
    }

    fun getUserLatitude() = userRepository.getLatitude()
    fun getUserLongitude() = userRepository.getLongitude()

    fun setCurrentAddress(address: Address) = userRepository.setCurrentAddress(address)
    fun setCurrentPaymentMethod(method: PaymentMethod) = userRepository.setCurrentPaymentMethod(method)
    fun setCurrentCard(card: CardDetail) = userRepository.setCurrentCard(card)

    /**
     * Returns the Job, so a caller can wait for logout to finish before moving on.
     */
    fun logout() = viewModelScope.launch {
        userRepository.logout()
    }

    /**
     * A null user, the default, is passed to the repository unchanged.
     */
    fun fetchUserProfile(user: User? = null) = viewModelScope.launch {
        userRepository.fetchUserProfile(user)
    }

    /**
     * A computed getter, so it reads the repository again on every access instead of caching the
     * address.
     */
    val currentAddress get() = userRepository.currentAddress

    fun getLaunchAvailability() = viewModelScope.launch {
        userRepository.getLaunchAvailability()
    }

    fun getNotificationsCount(): LiveData<NotificationCounts> = userRepository.notificationCount

    fun getGroupOrderSlug() = partnerRepository.groupOrderSlug

    fun getGroupPartnerCategory() = partnerRepository.groupPartnerCategory

    /**
     * Because the repository is shared, clearing the slug here also clears it for every other
     * holder of that instance.
     */
    fun resetGroupOrderSlug() {
        partnerRepository.groupOrderSlug = null
    }
}
