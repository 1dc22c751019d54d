/*
 * Shows one product's details in a bottom sheet and lets the user pick options, set a quantity and
 * add the product to the basket. It shares a view model scoped to the hosting activity and picked
 * by partner category. onViewCreated starts the fetch and then wires the views and observers, and
 * the product LiveData drives all rendering. Option taps come back through onListItemClick and
 * update the variant, description and price. Add to cart checks login, drug restrictions and a
 * non-zero total before calling the view model, and a BASKET_PARTNER error offers a forced retry.
 */
package com.app.cheetay.v2.ui.commonProduct

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentCommonProductItemBinding
import com.app.cheetay.extensions.animate
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.lazyCast
import com.app.cheetay.extensions.setPriceText
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.ui.widgets.MaterialQuantityPicker
import com.app.cheetay.v2.adapters.ProductItemPagerAdapter
import com.app.cheetay.v2.models.commonProduct.CommonProduct
import com.app.cheetay.v2.models.commonProduct.SelectedOptionClicked
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.ui.store.StoreViewModel
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.v2.utils.DialogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Implements the list-click interface so the options adapter, which gets this fragment in
 * initAttrAdapter, can report option taps back here.
 */
class CommonProductItemFragment : BottomSheetDialogFragment(), OnListItemClickListener<SelectedOptionClicked> {

    private lateinit var mBinding: FragmentCommonProductItemBinding
    /**
     * Assigned only in initAttrAdapter, which runs only when the product has parent attributes, so
     * callers must not touch it before then.
     */
    private lateinit var optionsAdapter: CommonProductDetailsListingAdapter
    private lateinit var attributeAdapter: CommonProductDescriptionsAdapter
    private val navArgs: CommonProductItemFragmentArgs by navArgs()

    /**
     * Resolved once from the navigation argument; the !! makes the first access throw if
     * findByCategory returns null for the given partnerType.
     */
    internal val partnerCategory by lazy {
        PartnerCategory.findByCategory(navArgs.partnerType)!!
    }
    /**
     * Reads through the lazy holder, so the view model is created on first use, not at
     * construction.
     */
    private val viewModel get() = viewModelLazy.value
    /**
     * The view model comes from the activity's store, so it outlives the sheet and holds the state
     * other screens share; the factory depends on partnerCategory.
     */
    private val viewModelLazy = lazyCast<BasePartnerDetailsViewModel, StoreViewModel> {
        lazy {
            // Access before attach or after detach fails here instead of creating a view model
            // with no owner.
            val activity = activity
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
            getViewModel(
                activity.getViewModelFactory(partnerCategory),
                activity,
                BasePartnerDetailsViewModel::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate because the dialog is created afterwards from it.
        setStyle(STYLE_NORMAL, R.style.RatingBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog.apply {
            // The sheet's container view can be looked up only after the dialog is shown, so
            // sizing happens in the show listener.
            setOnShowListener {
                val bottomSheet =
                    (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behaviour = BottomSheetBehavior.from(it)
                    // A peek height equal to the full screen height plus STATE_EXPANDED keeps the
                    // sheet from resting half-collapsed; on a 2000 px screen the sheet's height
                    // becomes 1800 px.
                    behaviour.peekHeight = resources.displayMetrics.heightPixels
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    val lp = it.layoutParams
                    lp?.height = (resources.displayMetrics.heightPixels * 0.90).toInt()
                    it.layoutParams = lp
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCommonProductItemBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observers are registered; its result still reaches
        // observeProduct because LiveData delivers the latest value to new observers.
        viewModel.fetchProductDetails()
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        setHasOptionsMenu(false)
        // The retry action on the status view repeats the same fetch.
        mBinding.screenInfo.init(viewLifecycleOwner, viewModel.screenState,
            View.OnClickListener {
                viewModel.fetchProductDetails()
            }
        )
        mBinding.addToCartButton.setOnClickListener(onAddToCartListener())
        // Guests see the favourite toggle but cannot use it.
        mBinding.itemFavouriteToggle.isEnabled = SessionRepository.getInstance().isUserLoggedIn()
        mBinding.categoryTv.text = viewModel.productCategory?.name ?: ""

        // With no storeItem, the toggle keeps its default state and has no click handler.
        viewModel.storeItem?.let { item ->
            mBinding.itemFavouriteToggle.isChecked = item.isFavorite()
            mBinding.itemFavouriteToggle.isSelected = item.isFavorite()

            mBinding.itemFavouriteToggle.setOnClickListener {
                // isSelected holds the current favourite state, so flipping it gives the new
                // state, which is written to the item and then sent to the view model.
                val isFav = !mBinding.itemFavouriteToggle.isSelected
                mBinding.itemFavouriteToggle.isSelected = isFav
                item.setIsFavorite(isFav)
                viewModel.toggleFavouriteProduct(
                    item.id(),
                    item.itemName(),
                    item.stockRecordId,
                    isFav
                )
            }
        }

        mBinding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        mBinding.subscribeToXoomButton.setOnClickListener {
            activity?.startPartnerActivity(PartnerCategory.XOOM, 1)
        }
    }

    private fun onAddToCartListener(): View.OnClickListener {
        return View.OnClickListener {
            if (SessionRepository.getInstance().isUserLoggedIn()) {
                // A restricted drug shows a dialog and stops the add; login is checked first, so
                // guests get the login dialog instead.
                if (manageIsDangerous(viewModel.product.value)) {
                    return@OnClickListener
                }
                addProductToBasket()
            } else {
                DialogUtils.showLoginDialog(requireContext(), childFragmentManager)
            }
        }
    }

    /**
     * isForced is true only when the user confirms the change-partner dialog in observeError.
     */
    internal fun addProductToBasket(isForced: Boolean = false) {
        viewModel.product.value?.let {
            // The zero-price branch makes no request, so it sets the state back to SUCCESS itself.
            viewModel.screenState.value = Constants.LOADING_STATE.LOADING
            // A zero total is treated as unmet requirements: the options are re-validated and
            // redrawn, the button shakes and a snackbar asks the user to complete them.
            if (it.getTotalPrice(mBinding.productQuantity.quantity) != 0f){
                viewModel.addProductToBasket(
                    body = getProductBody(it),
                    isForced = isForced,
                    productId = it.id.toString(),
                    productTitle = it.title,
                    productValue = it.getTotalPrice(mBinding.productQuantity.quantity).toString(),
                    productQuantity = mBinding.productQuantity.quantity.toString()
                )
            }else{
                highlightRequirements()
                mBinding.addToCartButton.animate(R.anim.shake)
                viewModel.screenState.value = Constants.LOADING_STATE.SUCCESS
                Snackbar.make(mBinding.itemSummaryLayout, getString(R.string.fulfill_all_requirements), BaseTransientBottomBar.LENGTH_SHORT).show()
            }

        }
    }

    private fun observeNavigation() {
        viewModel.navigate.observe(viewLifecycleOwner, Observer {
            // peekContent reads the event without consuming it, and only this exact value closes
            // the page.
            if (it.peekContent() == "CLOSE_PRODUCT_DETAIL_PAGE") {
                requireActivity().onBackPressed()
            }
        })
    }

    private fun highlightRequirements() {
        // validateRequirements runs on the product itself, and the options list is redrawn only
        // when it exists.
        viewModel.product.value?.run {
            validateRequirements()
            if (attributesParent.isNotEmpty())
                optionsAdapter.notifyDataSetChanged()
        }
    }

    internal fun setupImageBanner(item: CommonProduct) {
        // Images depend on the current variant id; with none, both the pager and its indicator are
        // hidden.
        val bannerImageList = item.getItemBannerImages(viewModel.productVariantId)
        if (bannerImageList.isEmpty()) {
            mBinding.bannerPager.isVisible = false
            mBinding.bannerImageIndicator.isVisible = false
        } else {
            val productItemPagerAdapter = ProductItemPagerAdapter()
            mBinding.bannerPager.adapter = productItemPagerAdapter
            productItemPagerAdapter.submitList(bannerImageList)

            // Indicator tabs are attached only when there are at least two images.
            if (bannerImageList.count() > 1) {
                TabLayoutMediator(
                    mBinding.bannerImageIndicator, mBinding.bannerPager
                ) { _, _ -> }.attach()
            }
        }
    }

    /**
     * The stockrecord key is added only when the price object has a stock id; url and quantity are
     * always sent.
     */
    private fun getProductBody(item: CommonProduct) = HashMap<String, Any>().apply {
        put("url", item.getProductUrl())
        put("quantity", mBinding.productQuantity.quantity)
        item.priceObject.stockId?.let {
            put("stockrecord", it)
        }
    }

    private fun setupObservers() {
        observeNavigation()
        observeProduct()
        observeError()
        observeXoom()
    }

    private fun observeProduct() {
        viewModel.product.observe(viewLifecycleOwner, Observer { product ->
            product?.let {
                // A product with id 0 is skipped and nothing is rendered for it.
                if (it.id != 0L) {
                    // The product's internal map is initialised for the variant before anything
                    // below reads variant-specific data.
                    it.initializeHashMap(viewModel.productVariantId)
                    setupXoomViews(it)

                    setCannotDeliver(it.partner?.cannotDeliver == true)

                    mBinding.itemSummaryLayout.isVisible = true
                    mBinding.itemName.text = it.getProductTitle()
                    mBinding.itemSummary.text =
                        it.getItemDescription(viewModel.productVariantId)
                    mBinding.itemSummary.isVisible =
                        mBinding.itemSummary.text.isNotBlank()
                    mBinding.addToCartButton.isEnabled =
                        it.isItemInStock(viewModel.productVariantId)
                    // Posting requestLayout runs it after the current pass, so the container is
                    // measured again with the new summary text.
                    mBinding.itemSummaryContainer.post {
                        mBinding.itemSummaryContainer.requestLayout()
                    }
                    setupImageBanner(it)
                    // The collapsing toolbar's visibility chooses where out-of-stock is shown: the
                    // image when it is visible, the text when it is not. Neither shows for an
                    // in-stock item.
                    mBinding.imageInStock.isVisible = mBinding.restaurantItemCollapsingToolbar.isVisible && !it.isItemInStock(viewModel.productVariantId)
                    mBinding.outOfStockText.isVisible = !mBinding.restaurantItemCollapsingToolbar.isVisible && !it.isItemInStock(viewModel.productVariantId)

                    // Selectable options and default attributes are set before setProductPrice, so
                    // the first price shown reflects the default selection.
                    it.setSelectableOptions()

                    if (it.defaultSelectedAttributes.isNotEmpty())
                        it.setDefaultAttrSelection()
                    setProductPrice(it)
                    if (it.attributesParent.isNotEmpty())
                        initAttrAdapter(it)
                    if (it.selectedAttributes.isNotEmpty())
                        initAttrDescriptionAdapter(it)
                    // The listener keeps this product instance and recomputes the displayed price
                    // on every quantity change.
                    mBinding.productQuantity.setOnQuantityChangeListener(object :
                        MaterialQuantityPicker.QuantityChangeListener {
                        override fun onQuantityUpdated(quantity: Int) {
                            setProductPrice(it)
                        }
                    })
                }
            }
        })
    }

    private fun observeError() {
        viewModel.errorResponse.observe(viewLifecycleOwner, EventObserver {
            // Only BASKET_PARTNER errors are handled; other types are ignored here.
            when (it.type) {
                "BASKET_PARTNER" -> {
                    val message = it.message ?: ""
                    DialogUtils.showChangePartnerDialog(message, requireContext(), childFragmentManager,
                        object : AlertDialogInterface.Callback {
                            override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                                // Confirming retries the same add with isForced set; any other
                                // button leaves the basket unchanged.
                                if (whichButton == DialogInterface.BUTTON_POSITIVE) addProductToBasket(isForced = true)
                            }
                        })
                }
            }
        })
    }

    private fun observeXoom() {
        // A change to the subscription state re-evaluates the Xoom views for the product currently
        // held by the view model.
        UserRepository.getInstance().xoomSubscriptionUpdated.observe(
            viewLifecycleOwner, Observer {
                viewModel.product.value?.let(::setupXoomViews)
            }
        )
    }

    internal fun setupXoomViews(product: CommonProduct) {
        // When the variant is a Xoom deal and the user is not subscribed, the subscribe button
        // replaces both the add-to-cart button and the quantity picker. Otherwise those two stay
        // visible and the subscribe button is hidden.
        mBinding.xoomSummary.isVisible = product.isVariantXoomDeal()
        mBinding.subscribeToXoomButton.isVisible =
            product.isVariantXoomDeal() && !UserRepository.getInstance().isXoomSubscribed()

        mBinding.addToCartButton.isVisible = !mBinding.subscribeToXoomButton.isVisible
        mBinding.productQuantity.isVisible = !mBinding.subscribeToXoomButton.isVisible
    }

    /**
     * Shows the cannot-deliver notice if [cannotDeliver] is true
     */
    internal fun setCannotDeliver(cannotDeliver: Boolean) {
        // Skips the update when the fragment is no longer attached.
        if (activity != null) {
            mBinding.tvCannotDeliver.isVisible = cannotDeliver
        }
    }

    /**
     * Each call builds a new adapter over the product's attribute lists and installs a new layout
     * manager.
     */
    internal fun initAttrAdapter(product: CommonProduct) {
        mBinding.productAttributes.isVisible = true
        optionsAdapter = CommonProductDetailsListingAdapter(
            product.attributesParent,
            product.attributesXMap, this
        )
        with(mBinding.productAttributes) {
            layoutManager = LinearLayoutManager(this@CommonProductItemFragment.context)
            adapter = optionsAdapter
        }
    }

    /**
     * Called again after each option change, so it rebuilds the adapter; the itemDecorationCount
     * check keeps the divider from stacking.
     */
    internal fun initAttrDescriptionAdapter(product: CommonProduct) {
        context?.let { context ->
            mBinding.productAttributesDescription.isVisible = true
            val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            ContextCompat.getDrawable(context, R.drawable.line_divider)?.run {
                divider.setDrawable(this)
            }
            attributeAdapter = CommonProductDescriptionsAdapter(product.selectedAttributes)
            with(mBinding.productAttributesDescription) {
                layoutManager = LinearLayoutManager(context)
                if (itemDecorationCount == 0) addItemDecoration(divider)
                adapter = attributeAdapter
            }
        }
    }

    override fun onListItemClick(view: View, item: SelectedOptionClicked, position: Int) {
        // Tapping an already selected option only redraws the list.
        if (item.isSelected) {
            optionsAdapter.notifyDataSetChanged()
        } else {
            viewModel.product.value?.run {
                // validateVariantSelection updates the selected child, whose id then drives the
                // description text, the Xoom state and the price.
                validateVariantSelection(item)
                mBinding.itemSummary.text =
                    getItemDescription(selectdChildren?.id)
                setupXoomViews(this)
                setProductPrice(this)
                optionsAdapter.notifyDataSetChanged()
                mBinding.productAttributes.invalidate()
                // The description list is rebuilt only while there are selected attributes.
                if (selectedAttributes.isNotEmpty()) initAttrDescriptionAdapter(this)
            }
        }
    }

    internal fun setProductPrice(product: CommonProduct) {
        // Shows the total for a quantity of 1; with a discount this is replaced by
        // discountedPrice, and priceExclTax is shown struck through.
        mBinding.itemPrice.setPriceText(product.getTotalPrice(1))

        if (product.priceObject.hasDiscount == true) {
            mBinding.slashPrice.paintFlags =
                mBinding.slashPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.slashPrice.setPriceText(product.priceObject.priceExclTax ?: 0f)
            mBinding.itemPrice.setPriceText(product.priceObject.discountedPrice ?: 0f)
        }
        mBinding.slashPrice.isVisible = product.priceObject.hasDiscount == true
        // A null inStock enables the button; because this runs after observeProduct sets
        // enablement, this value is the one that takes effect.
        mBinding.addToCartButton.isEnabled = product.priceObject.inStock ?: true
        // Stock is checked for the selected child when there is one, otherwise for the variant id
        // from the view model.
        mBinding.imageInStock.isVisible = mBinding.restaurantItemCollapsingToolbar.isVisible && !product.isItemInStock(product.selectdChildren?.id ?: viewModel.productVariantId)
    }

    /**
     * Returns true when the add must be blocked; the dialog appears only while a context is
     * available, but the add is blocked either way.
     */
    private fun manageIsDangerous(product: CommonProduct?): Boolean {
        product?.let {
            // Whether the drug type counts as dangerous depends on whether the current order is a
            // prescription order.
            if ((it.getDrugType().isDangerous(viewModel.isPrescriptionOrder()))) {
                context?.let { context ->
                    DialogUtils.showOkDialog(getString(R.string.text_quantity_locked_pharma), context, childFragmentManager)
                }
                return true
            }
        }
        return false
    }

}
