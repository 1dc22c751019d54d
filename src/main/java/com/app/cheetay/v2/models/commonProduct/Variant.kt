/*
 * Holds a variant's key and name, with requirements treated as met by default.
 */
package com.app.cheetay.v2.models.commonProduct

data class Variant(
        var key: String = "",
        var name: String = "",
        var isRequirementsMet: Boolean = true
)
