/*
 * Stores enums in a Bundle by constant name and reads them back through a lookup function the
 * caller supplies. Helpers cover the partner category and search filter keys.
 */
package com.app.cheetay.extensions

import android.os.Bundle
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.ui.food.Category

fun Bundle.putEnum(name: String, value: Enum<*>?) {
    putString(name, value?.name)
}

/**
 * A missing or blank string gives null without calling provider. Otherwise it returns provider's
 * result, which may itself be null.
 */
fun <E : Enum<*>> Bundle.getEnum(name: String, provider: (String) -> E?): E? =
    getString(name, null)?.takeIf { it.isNotBlank() }?.let(provider)

/**
 * Returns the same Bundle so calls can be chained.
 */
fun Bundle.putPartnerCategoryExtra(category: PartnerCategory?): Bundle {
    putEnum("partner_type", category)
    return this
}

fun Bundle.getPartnerCategoryExtra(): PartnerCategory? {
    return getEnum("partner_type") { PartnerCategory.findByName(it) }
}

fun Bundle.getCategoryExtra(): Category? {
    return getEnum("SEARCH_FILTER") { Category.getType(it) }
}
