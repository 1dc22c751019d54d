package com.app.cheetay.v2.models

/**
 * Model for Simple Remote API response
 */
data class SimpleAPIResponse(
    val key: Int,
    val status: Boolean,
    val message: String
)
