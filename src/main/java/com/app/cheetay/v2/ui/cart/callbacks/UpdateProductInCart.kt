package com.app.cheetay.v2.ui.cart.callbacks

import com.app.cheetay.v2.models.order.BasketProduct

/**
 * Carries quantity edits and row removals from cart rows back to the screen that owns the cart.
 */
interface UpdateProductInCart {
    /**
     * Callback to update product quantity in cart
     * @param itemId id of cart product
     * @param quantity updated quantity of cart product
     */
    fun onQuantityUpdate(itemId: Int, quantity: Int)

    /**
     * Callback to remove product from cart.
     */
    fun onDeleteProduct(position: Int)

    fun onQuantityLocked(item: BasketProduct, quantity: Int)
}
