/*
 * Holds an error message and an optional type that defaults to null.
 */
package com.app.cheetay.data.network

data class NetworkErrorResponse(
    val message: String?,
    val type: String? = null,
)
