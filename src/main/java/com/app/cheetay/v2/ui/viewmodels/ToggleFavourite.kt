/*
 * Toggles whether the current partner is a user's favourite. On success it flips the partner's
 * local favourite flag and logs an analytics event; otherwise it publishes an error Event.
 */
package com.app.cheetay.v2.ui.viewmodels

import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.v2.ui.food.Category

internal suspend fun BasePartnerDetailsViewModel.toggleFavourite(userId: Long) {
    val response = PartnerRepository.getInstance().toggleFavouriteRestaurant(
        userId.toInt(),
        partner?.id() ?: 0
    )
    if (response.success) {
        // The flag is flipped locally rather than refetched, and a null current flag becomes
        // false.
        partner?.setPartnerFavourite(partner?.partnerIsFavourite()?.not() ?: false)
        EventsManager.getInstance().addVendorToFavorites(
            partner?.id().toString(),
            partner?.partnerName() ?: "",
            Category.getType(partner?.getPartnerCategory()),
            sourcePage = "Homepage" + viewModelType.name
        )
    } else {
        _errorMessage.value =
            Event.create(response.message ?: resources.getString(R.string.error_message_server_error))
    }
}
