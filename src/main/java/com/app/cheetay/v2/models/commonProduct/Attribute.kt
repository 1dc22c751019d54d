/*
 * Pairs a title with a summary, both defaulting to empty strings.
 */
package com.app.cheetay.v2.models.commonProduct

data class Attribute(
    val title: String = "",
    val summary: String = ""
)
