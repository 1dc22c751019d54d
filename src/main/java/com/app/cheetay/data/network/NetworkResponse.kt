/*
 * Generic result: success flag plus optional message and data; out T allows covariant use.
 */
package com.app.cheetay.data.network

data class NetworkResponse<out T>(
    val success: Boolean,
    val message: String? = null,
    val data: T? = null
)
