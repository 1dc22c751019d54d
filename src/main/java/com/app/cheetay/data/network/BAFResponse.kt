/*
 * Adds an AlfalahAccount under data to APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.alfalah.AlfalahAccount

class BAFResponse(success: Boolean, message: String?, val data: AlfalahAccount) : APIResponse(success, message)
