/*
 * Pairs a User payload with the success flag and message handed to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.User

class UserResponse(success: Boolean, message: String?, val data: User) : APIResponse(success, message)
