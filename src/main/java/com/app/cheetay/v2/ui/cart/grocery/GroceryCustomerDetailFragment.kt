/*
 * Builds the grocery checkout's customer info section on the shared customer detail base, using
 * its own layout and a light gray text colour.
 */
package com.app.cheetay.v2.ui.cart.grocery

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.app.cheetay.R
import com.app.cheetay.databinding.FragmentGroceryCartCustomerInfoBinding
import com.app.cheetay.v2.models.CartType
import com.app.cheetay.v2.ui.cart.FragmentCustomerDetail

class GroceryCustomerDetailFragment : FragmentCustomerDetail<FragmentGroceryCartCustomerInfoBinding>() {
    companion object {
        fun newInstance(
            deliveryTime: Int,
            partnerId: Int,
            cartType: CartType = CartType.FOOD,
            partnerCategory: String? = null
        ) = GroceryCustomerDetailFragment().apply {
            // The bundle is built from the delivery time, partner id and cart type, with the cart
            // type defaulting to FOOD.
            arguments = getArgumentBundle(deliveryTime, partnerId, cartType)
        }
    }

    override fun getViewResourceId() = R.layout.fragment_grocery_cart_customer_info
    override fun setDefaults(textView: TextView) {
        super.setDefaults(textView)
        // Set after the base defaults run, so this colour overrides any text colour they applied.
        textView.setTextColor(ContextCompat.getColor(contextOrThrow,R.color.sub_text_color_light_gray))
    }

}
