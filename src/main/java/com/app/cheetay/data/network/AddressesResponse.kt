/*
 * Pairs APIResponse's success and message with an Addresses object as data.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.address.Addresses

class AddressesResponse (success: Boolean, message: String?, val data: Addresses) : APIResponse(success, message)
