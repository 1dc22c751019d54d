/*
 * Pairs a list of Voucher payloads with the success flag and message handed to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.homeScreen.Voucher

class Vouchers(
    success: Boolean,
    message: String?,
    val data: List<Voucher>) : APIResponse(success, message)
