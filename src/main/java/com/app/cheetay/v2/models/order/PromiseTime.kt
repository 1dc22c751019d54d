/*
 * Holds one integer promised time read from JSON, zero by default.
 */
package com.app.cheetay.v2.models.order

import com.google.gson.annotations.SerializedName

data class PromiseTime(
    @SerializedName("promised_time") val promiseTime: Int = 0,
)
