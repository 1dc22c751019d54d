/*
 * Models a keyed notification toggle whose value can change; isChanged defaults to false and maps
 * by its property name.
 */
package com.app.cheetay.v2.models.notification

import com.google.gson.annotations.SerializedName

data class NotificationSetting(
    @SerializedName("key")
    val key:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("value")
    var value:Boolean,
    var isChanged:Boolean=false
)
