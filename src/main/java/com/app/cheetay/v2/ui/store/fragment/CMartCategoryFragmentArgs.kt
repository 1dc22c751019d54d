/*
 * Holds the one required partner_type string for the fragment, writing it into a Bundle and
 * reading it back. fromBundle throws IllegalArgumentException when the key is absent or holds
 * null.
 */
package com.app.cheetay.v2.ui.store.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CMartCategoryFragmentArgs(
  val partnerType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("partner_type", this.partnerType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CMartCategoryFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = CMartCategoryFragmentArgs::class.java.classLoader
      val __partnerType : String?
      if (bundle.containsKey("partner_type")) {
        __partnerType = bundle.getString("partner_type")
        if (__partnerType == null) {
          throw IllegalArgumentException("Argument \"partner_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"partner_type\" is missing and does not have an android:defaultValue")
      }
      return CMartCategoryFragmentArgs(__partnerType)
    }
  }
}
