/*
 * Typed holder for the store search screen's single navigation argument, a partner type string
 * stored under the key partner_type. toBundle writes the string and fromBundle reads it back.
 * fromBundle throws IllegalArgumentException when the key is absent or its value is null.
 */
package com.app.cheetay.v2.ui.store

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class StoreSearchFragmentArgs(
    val partnerType: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("partner_type", this.partnerType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreSearchFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = StoreSearchFragmentArgs::class.java.classLoader
            val __partnerType : String?
            if (bundle.containsKey("partner_type")) {
                __partnerType = bundle.getString("partner_type")
                if (__partnerType == null) {
                    throw IllegalArgumentException("Argument \"partner_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partner_type\" is missing and does not have an android:defaultValue")
            }
            return StoreSearchFragmentArgs(__partnerType)
        }
    }
}
