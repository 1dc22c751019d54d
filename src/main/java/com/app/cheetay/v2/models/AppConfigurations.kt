/*
 * Holds app-wide settings read from JSON; SerializedName binds each field to its snake_case key.
 */
package com.app.cheetay.v2.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null and has no default, so Kotlin callers must pass all six.
 */
data class AppConfigurations(
    @SerializedName("emergency_prompt") val emergencyPrompt: String,
    @SerializedName("cheetay_primary_phone_number") val cheetayPrimaryPhoneNumber: String,
    @SerializedName("cheetay_secondary_phone_number") val cheetaySecondaryPhoneNumber: String,
    @SerializedName("latest_app_version_android") val latestAppVersionAndroid: String,
    @SerializedName("minimum_app_version_android") val minimumAppVersionAndroid: String,
    @SerializedName("rating_pop_up") val ratingPopup: Boolean
)
