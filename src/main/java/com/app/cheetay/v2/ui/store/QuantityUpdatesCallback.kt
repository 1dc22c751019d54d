/*
 * Declares the basket actions that a store item list hands to its host: add, set a quantity, or
 * delete an item at a list position, with each reporting back through NotifyUpdatesCallback.
 */
package com.app.cheetay.v2.ui.store

import com.app.cheetay.v2.models.store.StoreItem

interface QuantityUpdatesCallback {

    fun addProductToBasket(
        storeItem: StoreItem,
        notifyMeUpdatesCallback: NotifyUpdatesCallback,
        position: Int
    )

    fun updateProductFromBasket(
        storeItem: StoreItem,
        quantity: Int,
        notifyMeUpdatesCallback: NotifyUpdatesCallback,
        position: Int
    )

    fun deleteProductFromBasket(
        storeItem: StoreItem,
        notifyMeUpdatesCallback: NotifyUpdatesCallback,
        position: Int
    )

    fun canAddToBasket() : Boolean

    fun getProductQuantityForRecord(stockRecordId: Int) : Int

    fun showQuantityLocked(storeItem: StoreItem, quantity: Int)
}
