/*
 * Accepts only the two authorization failure strings, so an event stream can be filtered down to
 * auth errors.
 */
package com.app.cheetay.v2.ui.activities

import io.reactivex.functions.Predicate

internal object AuthErrorPredicate : Predicate<String> {
    override fun test(t: String): Boolean {
        return t == "AUTHORIZATION_FAILED" || t == "AUTHORIZATION_FORBIDDEN"
    }
}
