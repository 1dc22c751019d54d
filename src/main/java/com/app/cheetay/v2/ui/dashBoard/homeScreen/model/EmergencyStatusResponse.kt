/*
 * Emergency status message parsed with Gson: the JSON key msg_type fills msgType, and every field
 * has a default.
 */
package com.app.cheetay.v2.ui.dashBoard.homeScreen.model

import com.google.gson.annotations.SerializedName

data class EmergencyStatusResponse(
    val id:Int = 0,
    @SerializedName("msg_type")
    val msgType:Int = 0,
    val image:String = "",
    val heading:String = "",
    val text:String = "",
    val active:Boolean = false
)
