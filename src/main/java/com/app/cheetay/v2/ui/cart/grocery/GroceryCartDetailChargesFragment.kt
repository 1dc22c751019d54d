/*
 * Supplies the grocery cart's charges panel: the shared charges fragment base with a grocery
 * layout, plus a factory that stores in its arguments whether promos are shown.
 */
package com.app.cheetay.v2.ui.cart.grocery

import android.os.Bundle

import com.app.cheetay.R
import com.app.cheetay.databinding.FragmentGroceryCartDetailChargesBinding
import com.app.cheetay.v2.ui.fragments.CartDetailChargesFragment

class GroceryCartDetailChargesFragment : CartDetailChargesFragment<FragmentGroceryCartDetailChargesBinding>() {
    companion object {
        /**
         * Argument key under which newInstance stores the promo flag, which defaults to true.
         */
        const val SHOW_PROMO = "show_promo"

        fun newInstance(showPromo: Boolean = true) = GroceryCartDetailChargesFragment().apply {
            arguments = Bundle().apply {
                putBoolean(SHOW_PROMO, showPromo)
            }
        }
    }
    override fun getViewResourceId(): Int {
        return R.layout.fragment_grocery_cart_detail_charges
    }
}
