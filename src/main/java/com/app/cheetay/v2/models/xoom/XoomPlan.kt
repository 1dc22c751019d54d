/*
 * Holds one plan's display data and mutable selection state, deriving its product path from id and
 * a free-trial flag from price.
 */
package com.app.cheetay.v2.models.xoom

data class XoomPlan(
    val id: Int? = null,
    val name: String? = null,
    val price: Float? = null,
    val color: String? = null,
    var isBestValue: Boolean = false,
    var benefit1: String? = null,
    var benefit2: String? = null,
    var selected: Boolean = false,
) {

    val planUrl: String
        get() = "/oscarapi/products/$id/"

    /**
     * True only when price is exactly 0f, so a null price is never a free trial.
     */
    val isFreeTrial: Boolean
        get() = price == 0f

}
