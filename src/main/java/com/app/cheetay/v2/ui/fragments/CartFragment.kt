package com.app.cheetay.v2.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.communication.ReloadFragmentCallback
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.obtainSharedViewModel
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.activities.SavedCartDetailActivity
import com.app.cheetay.v2.ui.cart.CartViewModel
import com.google.android.material.tabs.TabLayout

/**
 * The dashboard's cart tab: the active cart (checkout) or the saved carts, switched by tabs that
 * show while saved carts exist.
 */
class CartFragment : AppSupportFragment(), ReloadFragmentCallback {

    // Shared with the dashboard and the child screens
    private val viewModel: CartViewModel by obtainSharedViewModel()

    private val tabs: TabLayout get() = requireView().findViewById(R.id.cart_type_tabs)

    override fun getViewResourceId(): Int = R.layout.fragment_cart

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved basket id makes the saved carts open that basket once they are fetched.
        viewModel.savedBasketId = requireArguments().getLong(SELECTED_BASKET_ID)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showCart(tab.position == SAVED)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        viewModel.isCartTypeVisible.observe(viewLifecycleOwner) { tabs.isVisible = it == true }
        // Pantry and Ramadan carts have their own checkout screen, known once the cart arrives.
        viewModel.activeCart.observe(viewLifecycleOwner) { basket ->
            val current = childFragmentManager.findFragmentById(R.id.cart_container)
            if (basket != null && current is CheckoutFragment<*>) {
                val checkout = CheckoutFragment.newInstance(basket.partner.getPartnerCategory())
                if (!checkout.isTypeSame(current)) replaceChild(checkout)
            }
        }
        viewModel.navigate.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                CartViewModel.Events.NAVIGATE_TO_ACTIVE_CART -> selectCartType(saved = false)
                CartViewModel.Events.NAVIGATE_TO_SAVED_CART -> selectCartType(saved = true)
                // The result comes back through the dashboard under request code 2.
                CartViewModel.Events.NAVIGATE_TO_CART_DETAIL -> activity?.run {
                    startActivityForResult(Intent(this, SavedCartDetailActivity::class.java), 2)
                }
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { response ->
            if (context != null)
                AlertMessageDialog.newInstance(message = response.message, positiveButtonName = getString(R.string.ok))
                    .showDialog(childFragmentManager)
        })
        selectCartType(requireArguments().getBoolean(OPEN_CHECKOUT) || viewModel.savedBasketId != 0L)
    }

    private fun selectCartType(saved: Boolean) {
        val position = if (saved) SAVED else ACTIVE
        if (tabs.selectedTabPosition == position) showCart(saved) else tabs.getTabAt(position)?.select()
    }

    private fun showCart(saved: Boolean) {
        if (saved) {
            replaceChild(SavedCartsFragment.newInstance())
        } else {
            replaceChild(CheckoutFragment.newInstance(viewModel.basketPartnerType))
            viewModel.fetchActiveCart()
        }
    }

    private fun replaceChild(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.cart_container, fragment).commit()
    }

    override fun reloadFragment() {
        if (tabs.selectedTabPosition == SAVED) viewModel.fetchSavedCartDetails() else viewModel.fetchActiveCart()
    }

    override fun onBackPressed(): Boolean =
        (childFragmentManager.findFragmentById(R.id.cart_container) as? AppSupportFragment)?.onBackPressed() ?: false

    /**
     * A saved cart moved back to the active cart (RESULT_OK from its detail screen) opens the
     * active cart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) selectCartType(saved = false)
    }

    companion object {
        private const val OPEN_CHECKOUT = "open_checkout"
        private const val SELECTED_BASKET_ID = "selected_basket_id"
        private const val ACTIVE = 0
        private const val SAVED = 1

        /**
         * openCheckout (a saved-basket link) and a non-zero selectedBasketId open the saved carts.
         */
        fun newInstance(openCheckout: Boolean, selectedBasketId: Long) = CartFragment().apply {
            arguments = bundleOf(OPEN_CHECKOUT to openCheckout, SELECTED_BASKET_ID to selectedBasketId)
        }
    }
}
