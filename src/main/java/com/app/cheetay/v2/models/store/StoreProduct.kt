/*
 * Maps a store product from JSON through Gson and exposes it through the StoreItem interface,
 * replacing null fields with defaults in the accessors. The last three fields have no
 * SerializedName and hold cart state: the cart line id, the ordered quantity and the maximum
 * quantity. updateQuantity, toggleFavorite and the line id setter change that state in place, and
 * getDescriptionVisibility turns stock and attribute data into an Android View visibility value.
 */
package com.app.cheetay.v2.models.store

import android.view.View
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.enums.DrugType
import com.google.gson.annotations.SerializedName

data class StoreProduct(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("in_stock") private val inStock: Boolean? = false,
        @SerializedName("x_deal")
        private val xoomDeal: Boolean? = false,
        @SerializedName("image") val image: String? = "",
        @SerializedName("attribute_values") val attributes: String? = null,
        @SerializedName("stock_record_id") val stockId: Int = 0,
        @SerializedName("price") val price: Float = 0F,
        @SerializedName("discounted_price") val discountedPrice: Float = 0F,
        @SerializedName("drug_type") var drugType: String = "",
        @SerializedName("slug") val slug: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("is_favourite") var isProductFavorite: Boolean = false,
        var productCartLineId: Int = 0,
        var maxQuantity: Int = 0,
        var orderQuantity: Int = 0
) : StoreItem {
    /**
     * Products of this type always report partner id 0.
     */
    override fun partnerId(): Int = 0

    override fun id(): Int = id

    override fun image(): String = image ?: ""

    override fun itemDescription(): String = description

    override fun itemName(): String = name

    override fun itemPrice(): Float = price

    override fun itemDiscountedPrice(): Float = discountedPrice

    override fun itemAttributeDescription(): String = attributes ?: ""

    /**
     * Resolves the drugType text through DrugType.getTypeByName on every call, so a later change
     * to drugType shows up at once.
     */
    override fun itemType(): DrugType = DrugType.getTypeByName(drugType)

    override fun slug(): String = slug

    /**
     * A null in_stock counts as in stock, but the field's default value is false.
     */
    override fun isInStock(): Boolean = inStock ?: true

    override fun isFavorite(): Boolean = isProductFavorite

    override fun setIsFavorite(isFav: Boolean) {
        isProductFavorite = isFav
    }

    override fun toggleFavorite() {
        isProductFavorite = !isProductFavorite
    }

    override val stockRecordId: Int get() = stockId

    /**
     * Builds the path from the id, so id 42 gives "/oscarapi/products/42/".
     */
    override fun getProductUrl(): String = "/oscarapi/products/$id/"

    /**
     * Looks up the category for an empty name, and the !! throws if that lookup returns null.
     */
    override fun getPartnerCategory() = PartnerCategory.findByCategory("")!!

    override val quantity get() = orderQuantity

    /**
     * Only the first positive quantity is recorded as maxQuantity. With maxQuantity 0, an update
     * to 3 sets it to 3, and a later update to 5 leaves it at 3.
     */
    override fun updateQuantity(quantity: Int) {
        orderQuantity = quantity
        if (maxQuantity == 0 && quantity > 0)
            maxQuantity = quantity
    }

    /**
     * Needs the discounted price to be strictly lower: price 100 with discounted price 80 is true,
     * and equal prices give false.
     */
    override fun hasDiscount(): Boolean = discountedPrice < price

    override fun getLineId() = productCartLineId

    /**
     * Stores lineId as the cart line id returned by the no-argument getLineId().
     */
    override fun getLineId(lineId: Int) {
        productCartLineId = lineId
    }

    override fun isXoomDeal() = xoomDeal ?: false

    /**
     * Out-of-stock items hide the description and take no space. In-stock items show it when the
     * attribute text is non-blank, and otherwise hide it but keep its space.
     */
    override fun getDescriptionVisibility(): Int {
        return if (!isInStock()) {
            View.GONE
        } else {
            if (itemAttributeDescription().isNotBlank()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }
}
