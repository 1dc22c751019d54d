/*
 * Shows one menu item from the host's shared view model: banner, title, description, option
 * groups, variant radio choices, a quantity picker and an add-to-cart button whose price suffix
 * follows the selections. onViewCreated wires the views first and the observers second; each new
 * selectedItem calls the item's selection-removal methods, rebuilds the group adapter and variant
 * radios, and reprices. Group, variant and quantity changes all end in setPrice. Add-to-cart
 * checks login, then the item's requirements, then sends a body built from the form; a
 * BASKET_PARTNER error offers a dialog that resends with isForced true.
 */
package com.app.cheetay.v2.ui.restaurant

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.communication.CommonPageNavigationCallback
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.animate
import com.app.cheetay.extensions.enableMultilineWrap
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.ui.widgets.CustomRadioGroup
import com.app.cheetay.utils.DataBindingUtils
import com.app.cheetay.v2.models.restaurant.Item
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.v2.utils.DialogUtils
import com.app.cheetay.v2.widget.QuantityPicker
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_restaurant_item.*
import kotlinx.android.synthetic.main.item_product_group_single_choice.view.*

class RestaurantItemFragment : AppSupportFragment() {
    // Feeds the view model factory below, so it must resolve before viewModel is first read;
    // newInstance supplies FOOD.
    internal val partnerCategory: PartnerCategory by
        getPartnerCategoryLazy()

    // Shared with the host activity, so the item screen works on the same basket state
    private val viewModel: RestaurantViewModel by lazyCast {
        lazy {
            // The lazy runs on first access only, so the first read must happen while attached;
            // later reads reuse the cached model.
            val activity = activity ?: throw IllegalStateException(
                "ViewModel can be accessed only when Fragment is attached"
            )
            // Requested from the activity's store as BasePartnerDetailsViewModel and exposed
            // through lazyCast as RestaurantViewModel.
            getViewModel(
                activity.getViewModelFactory(partnerCategory),
                activity,
                BasePartnerDetailsViewModel::class.java
            )
        }
    }
    // Built with contextOrThrow on first access, which happens in setupViews while the fragment is
    // attached.
    internal val itemGroupAdapter by lazy {
        RestaurantItemGroupAdapter(
            contextOrThrow
        )
    }

    companion object {
        /**
         * Tags the arguments with FOOD so partnerCategory and the view model factory resolve.
         */
        fun newInstance(): RestaurantItemFragment =
            RestaurantItemFragment().addPartnerCategoryExtra(PartnerCategory.FOOD)
    }

    // Null when the host context does not implement the callback, and hiding the top bar is then
    // skipped.
    private val navigationCallback: CommonPageNavigationCallback? by lazy {
        context as? CommonPageNavigationCallback
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen hides the host's bar again in favour
        // of this layout's toolbar.
        navigationCallback?.hideTopBar()
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_restaurant_item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
    }

    // Requires a RestaurantPageActivity host; the item toolbar becomes its action bar with up
    // navigation and no title.
    private fun setupViews() {
        (activity as RestaurantPageActivity).setSupportActionBar(restaurant_item_toolbar)
        (activity as RestaurantPageActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as RestaurantPageActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        special_instructions_input_text.enableMultilineWrap()

        with(item_choice_list) {
            adapter = itemGroupAdapter
            // Set before any item arrives, so every group selection change reprices the button.
            itemGroupAdapter.callback = (object : RestaurantItemGroupAdapter.ItemSelectionCallback {
                override fun onItemSelectionChanged() {
                    setPrice()
                }
            })
        }

        product_quantity.addQuantityListener(object : QuantityPicker.QuantityListener {
            override fun onQuantityUpdated(quantity: Int) {
                setPrice()
            }

            override fun onQuantityLocked(quantity: Int) {

            }
        })
        add_to_cart_button.setOnClickListener(onAddToCartListener())
        // Shown only for a Xoom deal variant when the user is not subscribed, in place of the add
        // button.
        subscribe_to_xoom_button.setOnClickListener {
            activity?.startPartnerActivity(
                PartnerCategory.XOOM, 1
            )
        }
    }

    // Logged-out users get the login dialog and nothing is sent.
    private fun onAddToCartListener() = View.OnClickListener {
        if (SessionRepository.getInstance().isUserLoggedIn()) {
            addProductToBasket()
        } else {
            DialogUtils.showLoginDialog(contextOrThrow, childFragmentManager)
        }
    }

    // isForced is true only when resent from the change-partner dialog. Loading is set first; the
    // invalid path resets it to SUCCESS.
    internal fun addProductToBasket(isForced: Boolean = false) {
        viewModel.screenState.value = LOADING_STATE.LOADING
        val item = viewModel.selectedItem.value
        item?.let {
            if (it.validateRequirement()) {
                // productValue is the per-unit totalPrice, while quantity is sent separately
                // rather than multiplied in.
                viewModel.addProductToBasket(
                    body = getProductBody(it),
                    productId = it.id.toString(),
                    productTitle = it.title,
                    productValue = it.totalPrice.toString(),
                    productQuantity = product_quantity.quantity.toString(),
                    isForced = isForced
                )
            } else {
                add_to_cart_button.animate(R.anim.shake)
                viewModel.screenState.value = LOADING_STATE.SUCCESS
                Snackbar.make(
                    item_summary_layout,
                    getString(R.string.fulfill_all_requirements),
                    Snackbar.LENGTH_SHORT
                ).show()
                // Redraws groups and the variant header so unmet requirements show their state
                // after the shake and snackbar.
                notifyChangeAdapter(it)
            }
        }
    }

    // Instructions are trimmed, so whitespace-only input becomes an empty string; options are
    // added only when non-null.
    private fun getProductBody(item: Item): HashMap<String, Any> {
        val body = HashMap<String, Any>()
        body["url"] = item.getProductUrl()
        body["quantity"] = product_quantity.quantity
        body["instructions"] = special_instructions_input_text.text.toString().trim()
        item.getSelectedOptions()?.let {
            body["options"] = it
        }
        body["stockrecord_id"] = item.prices.stockId
        return body
    }

    // A required but unmet variant group gets the error background; otherwise any earlier error
    // background is cleared.
    private fun notifyChangeAdapter(it: Item) {
        itemGroupAdapter.notifyDataSetChanged()
        if (it.variants.isNotEmpty()) {
            if (it.isVariantRequired) {
                variant_selection.findViewById<TextView>(R.id.group_state).background =
                    context?.let { mContext ->
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.background_product_item_group_state_error
                        )
                    }
            } else {
                variant_selection.findViewById<TextView>(R.id.group_state).setBackgroundResource(0)
            }
        }
    }

    private fun setupObservers() {
        viewModel.selectedItem.observe(viewLifecycleOwner, Observer {
            // A null item leaves the screen as it was.
            it ?: return@Observer

            // Selections are removed before setupVariants so the radio checks it builds reflect
            // the reset state, and setPrice comes last so it reads the final selections.
            setupXoomViews(it)
            it.removeProductGroupSelection()
            it.removeVariantSelection()
            setupImageBanner(it)
            item_name.text = it.title
            item_summary.text = it.description
            item_summary.isVisible = it.description?.isNotBlank() == true

            itemGroupAdapter.clear()
            itemGroupAdapter.addAll(it.productGroups)
            itemGroupAdapter.notifyDataSetChanged()
            // The group list is hidden for items with no product groups.
            item_choice_list.isVisible = !itemGroupAdapter.isEmpty()
            setupVariants(it)
            setPrice()
            // Posted so the container re-measures after the new title and description have been
            // set.
            item_summary_container.post {
                item_summary_container.requestLayout()
            }
        })

        viewModel.errorResponse.observe(viewLifecycleOwner,
            EventObserver {
                // Only BASKET_PARTNER is handled; every other error type is ignored here.
                when (it.type) {
                    "BASKET_PARTNER" -> {
                        DialogUtils.showChangePartnerDialog(
                            it.message ?: "",
                            contextOrThrow, childFragmentManager,
                            object : AlertDialogInterface.Callback {
                                override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                                    // Only the positive button resends, with isForced true; any
                                    // other button drops the add.
                                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                                        addProductToBasket(true)
                                    }
                                }
                            }
                        )
                    }
                    else -> Unit
                }
            })

        // Re-evaluates the Xoom buttons for the current item when the subscription changes, e.g.
        // after subscribing the add button returns.
        UserRepository.getInstance().xoomSubscriptionUpdated.observe(viewLifecycleOwner, Observer {
            viewModel.selectedItem.value?.let {
                setupXoomViews(it)
            }
        })
    }

    // The add button is visible exactly when the subscribe button is not: a Xoom deal without
    // subscription shows subscribe; any other case shows add.
    internal fun setupXoomViews(item: Item) {
        xoom_summary.isVisible = item.isVariantXoomDeal()
        subscribe_to_xoom_button.isVisible =
            item.isVariantXoomDeal() && !UserRepository.getInstance().isXoomSubscribed()
        add_to_cart_button.isVisible = subscribe_to_xoom_button.isVisible.not()
    }

    // Does nothing when detached. A null URL still goes to Glide and shows the placeholder, but
    // the image view is then hidden.
    internal fun setupImageBanner(item: Item) {
        context?.let {
            Glide.with(it)
                .load(item.bannerImage?.original)
                .placeholder(R.drawable.ic_image_unavailable)
                .into(item_image)
            item_image.isVisible = item.bannerImage?.original != null
            val params = restaurant_item_collapsing_toolbar.layoutParams
            // A visible banner fixes the collapsing toolbar at the banner height; without one it
            // wraps its content.
            params.height = if (item_image.isVisible) {
                resources.getDimensionPixelSize(R.dimen.restaurant_menu_item_banner_height)
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            restaurant_item_collapsing_toolbar.layoutParams = params
        }
    }

    internal fun setupVariants(item: Item) {
        // Cleared first so a re-delivered item does not append duplicate radios.
        variant_selection.findViewById<CustomRadioGroup>(R.id.group_choices).removeAllViews()
        variant_selection.isVisible = item.variants.isNotEmpty()
        if (item.variants.isNotEmpty()) {
            // The header text is a literal string, not a string resource.
            variant_selection.findViewById<TextView>(R.id.group_name).text = "Choose Any Variant"
            item.variants.forEach { variant ->
                variant_selection.findViewById<CustomRadioGroup>(R.id.group_choices).addView(
                    layoutInflater.inflate(
                        R.layout.item_product_group_single_choice,
                        variant_selection.findViewById<CustomRadioGroup>(R.id.group_choices), false
                    ).let { choice ->
                        (choice as? LinearLayout)?.apply {
                            (item_product_choice_view as RadioButton).run {
                                // The radio id is the variant id, which lets onCheckedChanged map
                                // checkedId back through getVariant.
                                id = variant.id
                                text = variant.name
                                isChecked = variant.selected
                            }
                            item_product_price_text.text = DataBindingUtils.getPriceWithCurrency(
                                item_product_price_text.context,
                                variant.price
                            )
                        }
                    }
                )
            }
            variant_selection.apply {
                findViewById<CustomRadioGroup>(R.id.group_choices).setOnCheckedChangeListener(object :
                    CustomRadioGroup.OnCheckedChangeListener {
                    override fun onCheckedChanged(group: CustomRadioGroup, checkedId: Int) {
                        // NO_ID arrives when the check is cleared; the label and model stay
                        // unchanged, but price and Xoom views still refresh.
                        if (checkedId != View.NO_ID) {
                            findViewById<TextView>(R.id.group_state).text =
                                contextOrThrow.getString(R.string.label_fulfilled)
                            findViewById<TextView>(R.id.group_state).setBackgroundResource(0)
                            // Clearing all variants before marking one keeps at most one selected
                            // variant in the model.
                            item.removeVariantSelection()
                            item.getVariant(checkedId)?.selected = true
                        }
                        setPrice()
                        setupXoomViews(item)
                    }
                })
            }
        }
    }

    // The suffix is totalPrice times quantity, e.g. 250 × 3 gives 750; without a selected item the
    // button is left as it was.
    internal fun setPrice() {
        val item = viewModel.selectedItem.value
        item?.let {
            add_to_cart_button.run {
                setPriceSuffix(it.totalPrice * product_quantity.quantity)
            }
        }
    }
}
