/*
 * Declares what each product in a store list must supply: display text and image, prices, cart
 * line and quantity, stock, favourite state and partner category.
 */
package com.app.cheetay.v2.models.store

import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.enums.DrugType

interface StoreItem {
    fun id(): Int
    fun image(): String
    fun itemName(): String
    fun itemPrice(): Float
    fun itemDiscountedPrice(): Float
    fun hasDiscount(): Boolean
    fun itemDescription(): String
    fun itemAttributeDescription(): String
    fun getLineId(): Int
    fun getLineId(lineId: Int)
    fun partnerId(): Int
    /**
     * This is the only quantity writer declared here, because quantity is read-only through the
     * interface.
     */
    fun updateQuantity(quantity: Int)
    fun itemType(): DrugType
    fun getPartnerCategory(): PartnerCategory
    val stockRecordId: Int
    fun slug(): String
    fun toggleFavorite()
    fun getProductUrl(): String
    fun isFavorite(): Boolean
    fun setIsFavorite(isFavorite: Boolean)
    fun isXoomDeal(): Boolean
    fun isInStock(): Boolean
    val quantity: Int
    fun getDescriptionVisibility(): Int
}
