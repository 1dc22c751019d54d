/*
 * Generic result holder with two boolean flags plus an optional message, payload and error body.
 */
package com.app.cheetay.data.network

data class NetworkResponseState<T>(
    val isSuccessful: Boolean,
    val status: Boolean,
    val message: String? = null,
    val data: T? = null,
    val errorData: NetworkErrorResponse? = null
)
