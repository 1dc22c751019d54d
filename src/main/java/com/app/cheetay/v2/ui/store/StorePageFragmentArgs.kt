/*
 * Carries the single required "partner_type" string argument to and from a Bundle. toBundle writes
 * it under that key. fromBundle throws IllegalArgumentException if the key is missing or its value
 * is null, so a built instance always has a non-null partnerType.
 */
package com.app.cheetay.v2.ui.store

import android.os.Bundle
import androidx.navigation.NavArgs

data class StorePageFragmentArgs(
    val partnerType: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("partner_type", this.partnerType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StorePageFragmentArgs {
            // The class loader is set on the bundle before anything is read from it.
            bundle.classLoader = StorePageFragmentArgs::class.java.classLoader
            val __partnerType : String?
            if (bundle.containsKey("partner_type")) {
                __partnerType = bundle.getString("partner_type")
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__partnerType == null) {
                    throw IllegalArgumentException("Argument \"partner_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partner_type\" is missing and does not have an android:defaultValue")
            }
            return StorePageFragmentArgs(
                partnerType = __partnerType
            )
        }
    }
}
