/*
 * Holds a user's favorite partners and favorite products as two separate lists.
 */
package com.app.cheetay.v2.models

import com.app.cheetay.v2.models.restaurant.Partner
import com.app.cheetay.v2.models.store.Product

data class UserFavorites(
    val partners: List<Partner>,
    val products: List<Product>
)
