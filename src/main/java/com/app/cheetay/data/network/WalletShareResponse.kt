/*
 * Pairs a WalletShare payload with the success flag and message handed to APIResponse.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.WalletShare

class WalletShareResponse(success: Boolean, message: String?, val data: WalletShare) : APIResponse(success, message)
