/*
 * Carries UserFavorites data; the status and non-null message are forwarded to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.UserFavorites

class UserFavoritesListResponse (
    val data: UserFavorites,
    message: String,
    status: Boolean
    ): APIResponse(status, message)
