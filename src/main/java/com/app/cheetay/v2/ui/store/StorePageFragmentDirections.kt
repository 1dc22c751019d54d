/*
 * Builds NavDirections for two actions that leave the store page: search and product. Each private
 * data class pairs a fixed action id with a Bundle of its arguments, and callers reach them only
 * through the companion factories. The private constructor prevents the outer class from being
 * instantiated.
 */
package com.app.cheetay.v2.ui.store

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.cheetay.R

class StorePageFragmentDirections private constructor() {
    private data class ActionStoreSearchFragment(
        val partnerType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_storeSearchFragment

        /**
         * The search action always passes exactly one argument, partner_type.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("partner_type", this.partnerType)
            return result
        }
    }

    /**
     * For example, actionProduct(partnerType = "x") yields product_id 0 and product_variant_id 0
     * alongside partner_type "x".
     */
    private data class ActionProduct(
        val productId: Int = 0,
        val productVariantId: Long = 0,
        val partnerType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_product

        /**
         * All three keys are written even when the ids keep their 0 defaults.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("product_id", this.productId)
            result.putLong("product_variant_id", this.productVariantId)
            result.putString("partner_type", this.partnerType)
            return result
        }
    }

    companion object {
        fun actionStoreSearchFragment(partnerType: String): NavDirections =
            ActionStoreSearchFragment(partnerType)

        fun actionProduct(
            productId: Int = 0,
            productVariantId: Long = 0,
            partnerType: String
        ): NavDirections = ActionProduct(productId, productVariantId, partnerType)
    }
}
