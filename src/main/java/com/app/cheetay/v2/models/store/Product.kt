/*
 * Maps one store product from JSON through Gson and exposes it through the StoreItem interface.
 * Most accessors return a field directly or read from the nested Prices object. Only four fields
 * are mutable: favourite flag, ordered quantity, max quantity and cart line id. They are changed
 * through toggleFavorite, setIsFavorite, updateQuantity and the one-argument getLineId. Those
 * mutators are the only way cart and favourite state changes after parsing.
 */
package com.app.cheetay.v2.models.store

import android.view.View
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.v2.enums.DrugType
import com.app.cheetay.v2.models.restaurant.Prices
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("drug_type")
    var drugType: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("category")
    val category: String = "",
    @SerializedName("prices")
    val prices: Prices = Prices(),
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("partner_id")
    val partnerId: Int = 0,
    @SerializedName("is_favourite")
    var isProductFavorite: Boolean = false,
    @SerializedName("quantity")
    var orderQuantity: Int = 0,
    @SerializedName("x_deal")
    val xoomDeal: Boolean? = false,
    @SerializedName("attributes_values")
    val attributes: List<ProductAttribute>? = null,
    @SerializedName("has_nicotine")
    val hasNicotine: Boolean = false,

    var productCartLineId: Int = 0,
    var maxQuantity: Int = 0

) : StoreItem {
    override fun isFavorite(): Boolean {
        return isProductFavorite
    }

    override fun setIsFavorite(flag: Boolean) {
        isProductFavorite = flag
    }

    override fun hasDiscount(): Boolean {
        return prices.hasDiscount
    }

    override fun slug(): String {
        return slug
    }

    override fun partnerId(): Int {
        return partnerId
    }

    /**
     * Records the new quantity and captures the first positive one as maxQuantity; later calls
     * never change it again. Example: max 0, update(3) sets max 3; update(5) leaves max 3;
     * update(0) on a fresh product leaves max 0.
     */
    override fun updateQuantity(quantity: Int) {
        orderQuantity = quantity
        if (maxQuantity == 0 && quantity > 0) {
            maxQuantity = quantity
        }
    }

    override val quantity: Int get() {
        return orderQuantity
    }

    override fun getProductUrl(): String {
        return "/oscarapi/products/$id/"
    }

    override val stockRecordId: Int get() {
        return prices.stockId
    }

    override fun getLineId(): Int {
        return productCartLineId
    }

    /**
     * Despite its name, this overload stores the given cart line id, which the no-argument
     * overload returns.
     */
    override fun getLineId(lineId: Int) {
        this.productCartLineId = lineId
    }

    override fun id(): Int {
        return id
    }

    override fun image(): String {
        return image
    }

    override fun itemDescription(): String {
        return description
    }

    override fun itemName(): String {
        return title
    }

    override fun itemPrice(): Float {
        return prices.fullPrice
    }

    override fun itemDiscountedPrice(): Float {
        return prices.discountedPrice
    }

    override fun getPartnerCategory(): PartnerCategory {
        // The !! throws if findByCategory returns null for this category string.
        return PartnerCategory.findByCategory(category)!!
    }

    override fun isInStock(): Boolean {
        // A missing inStock value from Prices counts as in stock.
        return prices.inStock ?: true
    }

    override fun itemAttributeDescription(): String {
        // Joins attribute values with the default ", " separator, turning null values into empty
        // strings. Values "500mg" and null give "500mg, "; a null list gives "".
        return attributes?.joinToString { it.value ?: "" } ?: ""
    }

    override fun itemType(): DrugType {
        return DrugType.getTypeByName(drugType)
    }

    override fun toggleFavorite() {
        isProductFavorite = !isProductFavorite
    }

    override fun isXoomDeal(): Boolean {
        return xoomDeal ?: false
    }

    /**
     * Out-of-stock items return GONE, which takes precedence over everything else. Blank attribute
     * text gives INVISIBLE rather than GONE, so the slot keeps its space.
     */
    override fun getDescriptionVisibility() = when {
        !isInStock() -> View.GONE
        itemAttributeDescription().isNotBlank() -> View.VISIBLE
        else -> View.INVISIBLE
    }
}
