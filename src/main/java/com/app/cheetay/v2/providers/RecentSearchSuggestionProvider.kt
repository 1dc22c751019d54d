/*
 * Keeps a record of recent search queries through the platform's search suggestions provider,
 * registering its authority and query-only mode when the instance is built.
 */
package com.app.cheetay.v2.providers

import android.content.SearchRecentSuggestionsProvider
import android.net.Uri

class RecentSearchSuggestionProvider : SearchRecentSuggestionsProvider() {

    init {
        setupSuggestions(AUTHORITY, MODE)
    }

    companion object {
        const val AUTHORITY = "com.app.cheetay.RecentSearchSuggestionProvider"
        const val MODE = DATABASE_MODE_QUERIES

        /**
         * Points at the provider's suggestions path, derived from the same authority string that
         * setupSuggestions registers.
         */
        val mSuggestionsUri: Uri =
            Uri.parse("content://" + AUTHORITY + "/suggestions")
    }
}
