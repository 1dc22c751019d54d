/*
 * Shows one saved cart and lets the user move it back to the open cart, delete it, or open the
 * partner's screen. onCreate binds the layout, wires the buttons in init, then subscribes to the
 * CartViewModel. The cart arriving through cartDetail fills the binding and the item list, and
 * each action reads that same value, so every button does nothing until a cart has loaded.
 * Outcomes go back to the calling screen through setResult and finish: RESULT_OK after a confirmed
 * errorMessage event or an OK result from the partner screen, and RESULT_CANCELED after a
 * confirmed statusMessage event with key 111.
 */
package com.app.cheetay.v2.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AppSupportActivity
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.ActivitySavedCartDetailBinding
import com.app.cheetay.databinding.ListItemBasketProductBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.v2.adapters.BasketItemAdapter
import com.app.cheetay.v2.adapters.GroceryBasketItemAdapter
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.cart.CartViewModel
import com.app.cheetay.v2.utils.SpaceItemDecoration

class SavedCartDetailActivity : AppSupportActivity() {

    private lateinit var mBinding: ActivitySavedCartDetailBinding

    /**
     * Built lazily on first access with this activity as its owner, so the first use in onCreate
     * creates it.
     */
    private val viewModel: CartViewModel by lazy { getViewModel(getViewModelFactory(), this, CartViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_saved_cart_detail)

        init()
        setupObserver()
    }

    fun init() {
        findViewById<TextView>(R.id.viewMenu).setOnClickListener(onViewMenuClickListener())

        findViewById<TextView>(R.id.deleteCart).setOnClickListener(onDeleteCartClickListener())

        findViewById<TextView>(R.id.back).setOnClickListener { onBackPressed() }

        findViewById<Button>(R.id.moveToCart).setOnClickListener {
            // Does nothing until cartDetail holds a cart. Otherwise it hides the cart-type view
            // state and asks the view model to set this cart's status to "Open".
            viewModel.cartDetail.value?.let {
                viewModel.isCartTypeVisible.postValue(false)
                viewModel.toggleCartStatus(it, "Open")
            }
        }
    }

    private fun setupObserver() {

        // The dialog closes the screen with RESULT_OK only when the user presses the positive
        // button and the event's status is true. In every other case the screen stays open.
        viewModel.errorMessage.observe(this, EventObserver { response ->
            if (applicationContext != null) {
                val dialog = AlertMessageDialog.newInstance(
                        message = response.message,
                        positiveButtonName = getString(R.string.ok)
                )
                dialog.showDialog(supportFragmentManager) { whichButton, _ ->
                    if (whichButton == DialogInterface.BUTTON_POSITIVE && response.status) {
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        })
        viewModel.statusMessage.observe(this, EventObserver { response ->
            if (applicationContext != null) {
                // Only key 111 is handled, and events with any other key are ignored. That dialog
                // can't be dismissed by cancelling, and pressing its positive button on a true
                // status finishes the screen with RESULT_CANCELED.
                when (response.key) {
                    111 -> {
                        val dialog = AlertMessageDialog.newInstance(
                                message = response.message,
                                positiveButtonName = getString(R.string.ok),
                                isCancelable = false
                        )
                        dialog.showDialog(supportFragmentManager) { whichButton, _ ->
                            if (whichButton == DialogInterface.BUTTON_POSITIVE && response.status) {
                                setResult(Activity.RESULT_CANCELED, Intent())
                                finish()
                            }
                        }
                    }
                }
            }
        })

        // Runs on every cart emission and rebuilds the binding, the menu button and the list
        // adapter from the new cart.
        viewModel.cartDetail.observe(this, Observer { cart ->
            mBinding.basket = cart
            mBinding.viewMenu.visibility = if (cart.tiffinBasket) View.GONE else View.VISIBLE
            mBinding.viewMenu.text = getString(
                    when (cart.partner.getPartnerCategory()) {
                        PartnerCategory.FOOD -> R.string.view_menu
                        PartnerCategory.PANTRY -> R.string.ui_view_items
                        else -> R.string.browse_menu
                    })

            findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dimen_10)
                addItemDecoration(SpaceItemDecoration(spacingInPixels, true))
                // Pantry carts use the grocery adapter and all others use the generic basket
                // adapter. Both show only the first user's items, and first() throws if users is
                // empty.
                if (PartnerCategory.PANTRY.matches(cart.partner.category)) {
                    adapter = GroceryBasketItemAdapter(context, cart.users.first().basketItems, null, false, cart.tiffinBasket)
                } else {
                    adapter = BasketItemAdapter<ListItemBasketProductBinding>(context, cart.users.first().basketItems, null, false,
                            cart.tiffinBasket)
                }
            }
        })
    }

    private fun onViewMenuClickListener() = View.OnClickListener {
        // Silently ignored when no cart has loaded or the cart has no partner. Otherwise it opens
        // the partner screen with request code 1 and passes the partner code under key_slug.
        viewModel.cartDetail.value?.let { cart ->
            cart.partner?.let {
                startPartnerActivity(
                        it.getPartnerCategory(), 1,
                        Pair("key_slug", it.code), Pair("should_override_branch", true)
                )
            }
        }
    }

    private fun onDeleteCartClickListener() = View.OnClickListener {
        val dialog = AlertMessageDialog.newInstance(
                message = "Are you sure you want to Delete this cart?",
                positiveButtonName = "YES",
                negativeButtonName = "CANCEL"
        )
        // Deletion is requested only on the positive button. Cancelling, or having no loaded cart,
        // leaves everything unchanged.
        dialog.showDialog(supportFragmentManager) { whichButton, _ ->
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                viewModel.cartDetail.value?.let {
                    viewModel.deleteSavedCart(it.id)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the partner screen opened from the menu button
        when (requestCode) {
            1 -> {
                // An OK result from the partner screen is passed upward as RESULT_OK and closes
                // this screen. Any other result keeps it open.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }
}
