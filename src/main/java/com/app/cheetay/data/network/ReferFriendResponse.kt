/*
 * Carries refer-a-friend data, passing success and message to the APIResponse base.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.ReferFriend

class ReferFriendResponse(success: Boolean, message: String?, val data: ReferFriend) : APIResponse(success, message)
