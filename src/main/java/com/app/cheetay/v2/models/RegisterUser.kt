package com.app.cheetay.v2.models

import com.app.cheetay.communication.models.PushInfo

/**
 * Model for Registration parameter
 */
data class RegisterUser(
    var first_name: String = "",
    var last_name: String = "",
    var email: String? = "",
    var phone: String = "",
    var gender: String?,
    var date_of_birth: Long?,
    var password: String = "",
    var referral_token: String?,
    var device_info: PushInfo
)
