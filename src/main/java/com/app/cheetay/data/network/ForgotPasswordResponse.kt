/*
 * Carries a ForgotPassword under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.ForgotPassword

class ForgotPasswordResponse(success: Boolean, message: String?, val data: ForgotPassword) : APIResponse(success, message)
