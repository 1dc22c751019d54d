/*
 * Pairs APIResponse's success and message with a non-null Address as data.
 */
package com.app.cheetay.data.network

import com.app.cheetay.communication.models.Address

class AddressAddResponse(success: Boolean, message: String?, val data: Address) : APIResponse(success, message)
