/*
 * Builds the navigation action from the store search screen to a product screen. Callers can get
 * it only through actionProduct, because the outer constructor and the data class are private. The
 * action stores the product id, variant id and partner type in a bundle under fixed keys. Both ids
 * default to 0 when omitted.
 */
package com.app.cheetay.v2.ui.store

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.cheetay.R

class StoreSearchFragmentDirections private constructor() {
    private data class ActionProduct(
        val productId : Int = 0,
        val productVariantId: Long = 0L,
        val partnerType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_product

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("product_id", this.productId)
            result.putLong("product_variant_id", this.productVariantId)
            result.putString("partner_type", this.partnerType)
            return result
        }
    }

    companion object {
        fun actionProduct(
            productId : Int = 0,
            productVariantId: Long = 0L,
            partnerType: String
        ): NavDirections = ActionProduct(productId, productVariantId, partnerType)
    }
}
