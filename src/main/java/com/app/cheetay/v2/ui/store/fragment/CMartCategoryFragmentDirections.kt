/*
 * Builds the navigation directions that leave this fragment. Each companion factory wraps a
 * partnerType in a private NavDirections, which pairs a fixed action id with a Bundle holding the
 * value under partner_type. That is the same key CMartCategoryFragmentArgs reads. Callers only see
 * the NavDirections interface, not the concrete classes.
 */
package com.app.cheetay.v2.ui.store.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.cheetay.R

class CMartCategoryFragmentDirections private constructor() {
  /**
   * As a data class, two instances built from the same partnerType compare equal.
   */
  private data class ActionStoreSearchFragment(
    val partnerType: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_storeSearchFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("partner_type", this.partnerType)
      return result
    }
  }

  companion object {
    fun actionStoreSearchFragment(partnerType: String): NavDirections =
        ActionStoreSearchFragment(partnerType)

    fun actionCMartCategoryFragmentToStorePageFragment(partnerType: String): NavDirections =
        ActionCMartCategoryFragmentToStorePageFragment(partnerType)
  }

  private data class ActionCMartCategoryFragmentToStorePageFragment(
    val partnerType: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_CMartCategoryFragment_to_storePageFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("partner_type", this.partnerType)
      return result
    }
  }
}
