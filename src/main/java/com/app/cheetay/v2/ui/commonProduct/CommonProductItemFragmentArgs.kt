/*
 * Holds the navigation arguments for the product item screen and converts them to and from a
 * Bundle. The keys are product_id, product_variant_id and partner_type. The product and variant
 * ids fall back to 0 when missing, but partner_type is required and must not be null. toBundle
 * writes all three keys, so passing its result to fromBundle gives back equal values.
 */
package com.app.cheetay.v2.ui.commonProduct

import android.os.Bundle

import androidx.navigation.NavArgs

data class CommonProductItemFragmentArgs(
    val productId: Int = 0,
    val productVariantId: Long = 0L,
    val partnerType: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        result.putLong("product_variant_id", this.productVariantId)
        result.putString("partner_type", this.partnerType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonProductItemFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = CommonProductItemFragmentArgs::class.java.classLoader
            val __productId : Int
            // A missing key and an explicit 0 give the same result, so the caller cannot tell them
            // apart.
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getInt("product_id")
            } else {
                __productId = 0
            }
            val __productVariantId : Long
            if (bundle.containsKey("product_variant_id")) {
                __productVariantId = bundle.getLong("product_variant_id")
            } else {
                __productVariantId = 0L
            }
            // partner_type can fail in two ways, a missing key or a key holding null. Each case
            // throws IllegalArgumentException instead of returning a default.
            val __partnerType : String?
            if (bundle.containsKey("partner_type")) {
                __partnerType = bundle.getString("partner_type")
                if (__partnerType == null) {
                    throw IllegalArgumentException("Argument \"partner_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partner_type\" is missing and does not have an android:defaultValue")
            }
            return CommonProductItemFragmentArgs(__productId, __productVariantId,
                    __partnerType)
        }
    }
}
