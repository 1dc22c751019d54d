/*
 * Carries SuggestionData as payload; its status and message reach APIResponse in swapped order.
 */
package com.app.cheetay.data.network

import com.app.cheetay.v2.models.search.SuggestionData

class SearchSuggestionsResponse (
    val data: SuggestionData,
    message: String,
    status: Boolean
): APIResponse(status, message)
