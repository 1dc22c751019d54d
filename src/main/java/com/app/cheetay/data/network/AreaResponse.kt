/*
 * Gives APIResponse's success and message plus an Address under data.
 */
package com.app.cheetay.data.network

import com.app.cheetay.communication.models.Address

class AreaResponse(success: Boolean, message: String?, val data: Address) : APIResponse(success, message)
