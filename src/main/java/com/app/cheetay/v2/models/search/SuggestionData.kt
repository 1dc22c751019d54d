package com.app.cheetay.v2.models.search

import com.google.gson.annotations.SerializedName

/**
 * Search suggestions by section; a section may be missing.
 */
class SuggestionData(
    @SerializedName("food")
    val food: List<SuggestionItem>? = null,
    @SerializedName("pantry")
    val pantry: List<SuggestionItem>? = null,
    @SerializedName("pharma")
    val pharma: List<SuggestionItem>? = null
)
