/*
 * Carries AppConfigurations under data beside APIResponse's success and message.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.AppConfigurations

class ConfigurationsResponse(success: Boolean, message: String?, val data: AppConfigurations) : APIResponse(success, message)
