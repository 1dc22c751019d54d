package com.app.cheetay.communication.models

import com.google.gson.annotations.SerializedName

/**
 * The device's push id, sent as device_info on register and login.
 */
class PushInfo(@SerializedName("push_id") val pushId: String)
