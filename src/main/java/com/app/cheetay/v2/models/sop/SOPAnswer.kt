/*
 * Gson-mapped pair of question slug and answer code, both empty by default.
 */
package com.app.cheetay.v2.models.sop

import com.google.gson.annotations.SerializedName

data class SOPAnswer(
    @SerializedName("question_slug") val questionSlug: String = "",
    @SerializedName("answer") val answer: String = ""
)
