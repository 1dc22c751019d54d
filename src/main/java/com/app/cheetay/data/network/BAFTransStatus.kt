/*
 * Adds an AlfalahTransStatus under data to APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.alfalah.AlfalahTransStatus

class BAFTransStatus(success: Boolean, message: String?, val data: AlfalahTransStatus) : APIResponse(success, message)
