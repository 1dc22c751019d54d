package com.app.cheetay.v2.models.search

import com.google.gson.annotations.SerializedName

/**
 * A partner (non-blank slug) or a category entry (blank slug). category is set to the label of the
 * section it came from. The list shows toString, the name.
 */
class SuggestionItem(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("category")
    var category: String? = null
) {
    override fun toString() = name
}
