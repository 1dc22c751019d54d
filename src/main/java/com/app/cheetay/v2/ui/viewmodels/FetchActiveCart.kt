/*
 * Loads the active cart for the user's current address, moving cartApiState through LOADING to
 * SUCCESS or FAILURE, and publishes either the cart to _basket or an error Event built from the
 * server message or a fallback string.
 */
package com.app.cheetay.v2.ui.viewmodels

import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event

internal suspend fun BasePartnerDetailsViewModel.fetchActiveCart() {
    cartApiState.postValue(Constants.LOADING_STATE.LOADING)
    val response =
        cartRepository.fetchActiveCartDetails(
            userRepository.currentAddress.value?.areaId,
            userRepository.currentAddress.value?.id,
            isSelfPickup = false,
            includeSavedCount = false
        )
    if (response.isSuccessful) {
        // A successful HTTP response is marked SUCCESS before the status flag is checked. A null
        // payload then overrides it with FAILURE, while a false status leaves SUCCESS and only
        // emits the error.
        cartApiState.value = Constants.LOADING_STATE.SUCCESS
        if (response.status) {
            if (response.data != null) {
                _basket.value = response.data
            } else {
                cartApiState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        } else {
            _errorMessage.value =
                Event.create(response.message ?: resources.getString(R.string.error_message_server_error))
        }
    } else {
        cartApiState.postValue(Constants.LOADING_STATE.FAILURE)
    }
}
