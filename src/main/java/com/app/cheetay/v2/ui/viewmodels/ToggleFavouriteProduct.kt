/*
 * Sends a caller-built body to toggle a product favourite. On success it logs an analytics event
 * tagged with the partner and view model type; otherwise it publishes an error Event.
 */
package com.app.cheetay.v2.ui.viewmodels

import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.v2.ui.food.Category
import java.util.HashMap

internal suspend fun BasePartnerDetailsViewModel.toggleFavouriteProduct(
    body: HashMap<String, Any>,
    productId: Int,
    productName: String
) {
    val response = PartnerRepository.getInstance().toggleFavouriteProduct(body)
    if (response.success) {
        // No local state changes here. productId and productName come from the caller and only
        // feed this event.
        EventsManager.getInstance().addProductToFavorites(
            partner?.id().toString(),
            partner?.partnerName() ?: "",
            productId.toString(),
            productName,
            Category.getType(partner?.getPartnerCategory()),
            sourcePage = viewModelType.name
        )
    } else {
        _errorMessage.value =
            Event.create(response.message ?: resources.getString(R.string.error_message_server_error))
    }
}
