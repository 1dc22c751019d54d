package com.app.cheetay.v2.ui.food

import io.reactivex.functions.Predicate

/**
 * Predicate matching the rx-bus event sent when a partner's favourite state changes
 */
internal object PartnerFavouriteChangedPredicate :
    Predicate<String> {
    override fun test(t: String): Boolean {
        // Exact, case-sensitive match; every other bus string is filtered out.
        return t == "PARTNER_FAVORITE_CHANGED"
    }
}
