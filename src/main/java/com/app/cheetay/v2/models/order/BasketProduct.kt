/*
 * Holds one basket line as mapped by Gson from snake_case JSON keys, and derives display text from
 * it. attributesTitle builds a summary from variant, attributes and instructions. getProductDetail
 * folds that summary into a one-line description. discountedPrice and isDiscountVisible both
 * compare discount against cleanPriceExclTax. isDangerous classifies drugType through DrugType.
 */
package com.app.cheetay.v2.models.order

import com.app.cheetay.v2.enums.DrugType
import com.app.cheetay.v2.utils.DateTimeUtils
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BasketProduct(
    @SerializedName("clean_price")
    val cleanPrice: Float = 0f,
    @SerializedName("clean_price_excl_tax")
    val cleanPriceExclTax: Float = 0f,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName(value = "product_id")
    val productId: Int = 0,
    @SerializedName("instructions")
    val instructions: String = "",
    @SerializedName("product_name")
    val productName: String = "",
    @SerializedName("delivery_time")
    val deliveryTime: Long = 0L,
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("stock_record_id")
    val stockRecordId: Int = 0,
    @SerializedName(value = "variant")
    val variant: String? = null,
    @SerializedName(value = "attributes")
    val attributes: List<BasketProductAttributes> = listOf(),
    @SerializedName("drug_type")
    var drugType: String = "",
    @SerializedName("image_url")
    val image: String = "",
    @SerializedName("product_sub_category")
    var category: String = "",
    @SerializedName("discounted_price")
    val discount: Float = 0f,
    @SerializedName("attribute_values")
    val attributeValue: String = "",
    var categoryViewType: Int = 0
) : Serializable {
    /**
     * Declared in the body rather than the constructor, so it is left out of the data class
     * equals, hashCode, copy and toString.
     */
    var isDividerVisible = true

    val attributesTitle: String
        get() {
            // Separators are added only once something non-blank is present, so a null variant
            // never leaves a leading comma.
            val stringBuilder = StringBuilder()
            if (variant != null) {
                stringBuilder.append(variant)
            }
            // For example, variant "Large" with attribute titles "Cheese" and "Olives" gives
            // "Large, Cheese, Olives".
            attributes.forEach {
                if (stringBuilder.isNotBlank()) {
                    stringBuilder.append(", ")
                }
                stringBuilder.append(it.title)
            }
            // Instructions go on their own line, for example "Large\nInst: no onions", or just
            // "Inst: no onions" when nothing precedes them.
            if (instructions.isNotBlank()) {
                if (stringBuilder.isNotBlank()) {
                    stringBuilder.append("\n")
                }
                stringBuilder.append("Inst: $instructions")
            }
            return stringBuilder.toString()
        }

    val tiffinDate: String
        get() = "" + DateTimeUtils.getOrderLineDateTime(deliveryTime)

    val getProductDetail: String
        get() = "ID:$id, Title: $productName , Attributes: $attributesTitle, Quantity: $quantity, Value:$cleanPriceExclTax"

    fun isDangerous(isPrescriptionBased: Boolean = false): Boolean {
        // The name string is mapped to a DrugType first, and the prescription flag is passed
        // through unchanged.
        return DrugType.getTypeByName(drugType).isDangerous(isPrescriptionBased)
    }

    val discountedPrice: Float
        get() = if (discount < cleanPriceExclTax) discount else cleanPriceExclTax

    val isDiscountVisible: Boolean
        get() = discount < cleanPriceExclTax
}
