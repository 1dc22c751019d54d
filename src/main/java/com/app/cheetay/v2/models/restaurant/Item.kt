/*
 * Models a menu item parsed from JSON by Gson, with optional variants and product groups whose
 * `selected` flags are changed in place as the user chooses. `totalPrice`, `getSelectedOptions`,
 * `getSelectedVariant` and `getProductUrl` read that selection state. Validation sets
 * `isVariantRequired` and each group's `isRequirementsMet`, so it should run after selections
 * change.
 */
package com.app.cheetay.v2.models.restaurant

import com.app.cheetay.communication.models.OptionModel
import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("image")
    val image: Image = Image(),
    @SerializedName("banner_image")
    val bannerImage: Image = Image(),
    @SerializedName("description")
    val description: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("prices")
    val prices: Prices = Prices(),
    @SerializedName("product_groups")
    val productGroups: List<ProductGroup> = emptyList(),
    @SerializedName("title")
    val title: String = "",
    @SerializedName("variants")
    val variants: List<Variants> = emptyList(),
    @SerializedName("x_deal")
    private val xoomDeal: Boolean? = false,
    var selected: Boolean = false,
    var isVariantRequired: Boolean = false
) {
    /**
     * Starts from the discounted price when `hasDiscount`, otherwise `price`; a selected variant's
     * price replaces that base, with the last selected one winning, and each selected option's
     * price is added. Example: price 500, selected variant 600, options 50 and 30 selected gives
     * 680.
     */
    val totalPrice: Float get() {
        var totalPrice = if (prices.hasDiscount) prices.discountedPrice
        else price.toFloat()
        variants.forEach {
            if (it.selected) totalPrice = it.price
        }
        productGroups.forEach { productGroup ->
            var productGroupPrice = 0f
            productGroup.productOptions.forEach { productOption ->
                if (productOption.selected) productGroupPrice += productOption.price
            }
            totalPrice += productGroupPrice
        }
        return totalPrice
    }

    /**
     * Builds ids of selected options across all groups, in group order; returns an empty list when
     * nothing is selected.
     */
    fun getSelectedOptions(): List<OptionModel> {
        var selectedOptionModels: List<OptionModel> = emptyList()
        productGroups.forEach {
            it.productOptions.forEach { option ->
                if (option.selected) selectedOptionModels =
                    selectedOptionModels + OptionModel(option.id)
            }
        }
        return selectedOptionModels
    }

    fun validateRequirement(): Boolean {
        // Non-short-circuit so both validations update their state flags
        return validateVariant() and validateProductGroup()
    }

    /**
     * Fails and sets `isVariantRequired` only when variants exist and none is selected; with no
     * variants it passes and clears the flag.
     */
    fun validateVariant(): Boolean {
        isVariantRequired =
            if (variants.isNotEmpty()) !variants.any { it.selected }
            else false
        return if (variants.isNotEmpty()) variants.any { it.selected }
        else true
    }

    /**
     * Refreshes every group's `isRequirementsMet` flag; an item without groups passes.
     */
    fun validateProductGroup(): Boolean {
        val requirementsMet = productGroups.all { it.validateRequirement }
        productGroups.forEach {
            it.isRequirementsMet = it.validateRequirement
        }
        return if (productGroups.isNotEmpty()) requirementsMet
        else true
    }

    fun getVariant(variantId: Int): Variants? {
        return variants.firstOrNull { it.id == variantId }
    }

    fun removeProductGroupSelection() {
        productGroups.forEach {
            it.removeSelection()
        }
    }

    fun removeVariantSelection() {
        variants.forEach {
            it.selected = false
        }
    }

    fun getVariantSelection() = variants.any { it.selected }

    /**
     * Uses the selected variant's id, or the item's own id when no variant is selected.
     */
    fun getProductUrl(): String = "/oscarapi/products/${getSelectedVariant()}/"

    /**
     * The first selected variant wins.
     */
    fun getSelectedVariant(): Int {
        variants.forEach {
            if (it.selected) return it.id
        }
        return id
    }

    fun isXoomDeal() = xoomDeal == true

    /**
     * A selected variant's flag overrides the item's own; null counts as false.
     */
    fun isVariantXoomDeal(): Boolean {
        var isDeal = xoomDeal == true
        variants.firstOrNull { it.selected }?.let { variant -> isDeal = variant.xoomDeal == true }
        return isDeal
    }
}
