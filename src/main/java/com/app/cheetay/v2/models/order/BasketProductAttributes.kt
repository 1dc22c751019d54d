/*
 * Describes one attribute of a basket line; its title feeds BasketProduct.attributesTitle.
 */
package com.app.cheetay.v2.models.order

import java.io.Serializable

data class BasketProductAttributes(
    val id: Int = 0,
    val price: String = "",
    val title: String? = ""
):Serializable
