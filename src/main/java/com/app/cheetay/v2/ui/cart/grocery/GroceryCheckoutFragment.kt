/*
 * Runs the grocery checkout screen, where a checkout panel opens over the cart list from the
 * go-to-checkout button and hides again on the close button or back press. It fills the base
 * checkout flow's hooks with grocery pieces: the container ids, the charges and customer detail
 * fragments, and a basket item adapter with left swipe to delete. A swipe asks for delete
 * confirmation and a cancel reverses the swipe in the adapter. The slider price is set when the
 * charges fragment is built and again on each partial payment change.
 */
package com.app.cheetay.v2.ui.cart.grocery

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.FragmentGroceryCheckoutBinding
import com.app.cheetay.v2.adapters.BasketItemAdapter
import com.app.cheetay.v2.adapters.GroceryBasketItemAdapter
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.models.order.BasketProduct
import com.app.cheetay.v2.ui.cart.FragmentCustomerDetail
import com.app.cheetay.v2.ui.cart.callbacks.SwipeDeleteItemTouchCallback
import com.app.cheetay.v2.ui.fragments.CartDetailChargesFragment
import com.app.cheetay.v2.ui.fragments.CheckoutFragment
import com.app.cheetay.v2.utils.SwipeDeleteItemTouchListener
import com.app.cheetay.v2.widget.PriceSuffixSwipeToActionButton

class GroceryCheckoutFragment : CheckoutFragment<FragmentGroceryCheckoutBinding>(), SwipeDeleteItemTouchCallback {

    override fun getViewIdToAddChargesDetails(): Int? {
        return R.id.containerChargedetails
    }

    override fun getViewIdToAddCustomerDetails(): Int? {
        return R.id.containerCustomerInfo
    }

    /**
     * The base setup runs first, and only then is the panel hidden and the listeners attached.
     */
    override fun init() {
        super.init()
        setStaggeredCheckoutVisibility(false)
        observePartialOption()
        setListeners()
    }

    private fun setListeners() {
        requireView().findViewById<Button>(R.id.goToCheckout).setOnClickListener {
            setStaggeredCheckoutVisibility(true)
        }

        requireView().findViewById<ImageView>(R.id.cart_close_btn).setOnClickListener {
            setStaggeredCheckoutVisibility(false)
        }
    }

    /**
     * Always hides the panel, and returns whether it was showing beforehand, so a press with the
     * panel already hidden returns false.
     */
    override fun onBackPressed(): Boolean {
        val isCheckoutVisible = requireView().findViewById<NestedScrollView>(R.id.staggered_checkout).isVisible
        requireView().findViewById<NestedScrollView>(R.id.staggered_checkout).isVisible = false
        return isCheckoutVisible
    }

    private fun setStaggeredCheckoutVisibility(isVisible: Boolean) {
        requireView().findViewById<NestedScrollView>(R.id.staggered_checkout).isVisible = isVisible
        // The cart type toggle is flipped opposite to the panel only when the saved cart holds
        // items; a null or empty saved cart leaves it untouched.
        if ((viewModel.savedCart.value?.size ?: 0) > 0) {
            viewModel.isCartTypeVisible.value = !isVisible
        }
    }

    override fun getCartChargesDetailsFragment(basket: Basket): CartDetailChargesFragment<*> {
        requireView().findViewById<TextView>(R.id.basket_partner_name).text = basket.partner.name
        setSliderPrice(basket)
        // Promos stay on for every partner category except RAMADAN, including a null category.
        return GroceryCartDetailChargesFragment.newInstance(basket.partner.getPartnerCategory() != PartnerCategory.RAMADAN)
    }

    private fun setSliderPrice(basket: Basket) {
        val orderTotalPrice = viewModel.getBasketPrice(basket)
        requireView().findViewById<PriceSuffixSwipeToActionButton>(R.id.performCheckout).setPriceSuffix(orderTotalPrice.toFloat())
    }

    override fun getCustomerDetailsFragment(basket: Basket): FragmentCustomerDetail<*> {
        return GroceryCustomerDetailFragment.newInstance(basket.promisedTime, basket.partner.id)
    }

    override fun getBasketItemAdapter(
        basket: Basket,
        basketItems: List<BasketProduct>
    ): BasketItemAdapter<*> {
        return GroceryBasketItemAdapter(
            context = mBinding.root.context,
            data = viewModel.getGroupList(basketItems),
            callback = getItemQuantityCallback(basket),
            isEditable = basket.partner.getPartnerCategory()?.allowsBasketLineUpdates() == true,
            isTiffinBasket = basket.tiffinBasket,
            isPrescriptionOrder = basket.isPrescriptionOrder()
        ).also {
            // A new ItemTouchHelper is attached each time an adapter is built, with this fragment
            // as the swipe callback and left as the only swipe direction.
            ItemTouchHelper(
                SwipeDeleteItemTouchListener(
                    this,
                    ItemTouchHelper.LEFT
                )
            ).attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        }
    }

    /**
     * The safe cast means nothing happens if the current adapter is not the grocery one.
     */
    override fun onCancelDelete(position: Int) {
        (cartAdapter as? GroceryBasketItemAdapter)?.reverseSwipe(position)
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_grocery_checkout
    }

    override fun onSwiped(position: Int) {
        showDeleteConfirmationDialog(position)
    }

    private fun observePartialOption() {
        // Reprices from the active cart rather than the emitted value; a null active cart leaves
        // the slider price unchanged.
        viewModel.isPartialPayment.observe(viewLifecycleOwner, Observer {
            val cart = viewModel.activeCart.value
            cart?.let {
                setSliderPrice(it)
            }
        })
    }
    
}
