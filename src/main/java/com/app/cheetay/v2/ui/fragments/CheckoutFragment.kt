/*
 * Implements the checkout screen: it shows the active basket, lets the user edit or delete its
 * lines, and places the order when the user completes a swipe. onViewCreated passes the
 * group-order token to the shared CartViewModel, then init() sets up observers and button
 * visibility. setupObserver() then reacts to each activeCart emission by filling the partner
 * header and the basket lists and by replacing the charges and customer-detail child fragments. A
 * completed swipe runs performCheckoutEvent, which passes a chain of requirement prompts and then
 * either asks customerDetailFragment to validate payment or goes straight to onPaymentCompleted
 * with a wallet payment. onPaymentCompleted builds the request body in getCheckoutBody and hands
 * it to viewModel.performCheckout. State is shared through the CartViewModel, the
 * BasePartnerDetailsViewModel and repository singletons, and subclasses change the layout,
 * adapters and child fragments through the open hook methods.
 */
package com.app.cheetay.v2.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.cheetay.R
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.analytics.TraceableScreen
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.communication.CommonPageNavigationCallback
import com.app.cheetay.communication.DashboardCallback
import com.app.cheetay.communication.ReloadFragmentCallback
import com.app.cheetay.communication.models.Address
import com.app.cheetay.communication.models.ShippingAddress
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.core.RecyclerViewAdapter
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.LocationRepository
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.ListItemBasketProductBinding
import com.app.cheetay.extensions.obtainSharedViewModel
import com.app.cheetay.extensions.startPartnerActivity
import com.app.cheetay.extensions.toEnglishLowerCase
import com.app.cheetay.utils.PreferencesManager
import com.app.cheetay.v2.adapters.BasketItemAdapter
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.dialog.TermsConfirmationDialog
import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.models.order.BasketProduct
import com.app.cheetay.v2.ui.address.ActivityUserAddress
import com.app.cheetay.v2.ui.cart.CartViewModel
import com.app.cheetay.v2.ui.cart.FragmentCustomerDetail
import com.app.cheetay.v2.ui.cart.callbacks.UpdateProductInCart
import com.app.cheetay.v2.ui.cart.grocery.GroceryCheckoutFragment
import com.app.cheetay.v2.ui.sheets.CNICAgeVerificationCallback
import com.app.cheetay.v2.ui.sheets.CNICAgeVerificationSheet
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.v2.utils.DateTimeUtils
import com.app.cheetay.v2.utils.DialogUtils
import com.app.cheetay.v2.widget.SwipeToActionButton
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_checkout.view.*
import kotlinx.android.synthetic.main.item_group_order_basket.view.*
import timber.log.Timber

/**
 * Base checkout screen, generic over its binding type so subclasses can inflate another layout
 * through getViewResourceId; it also receives payment, age-verification and reload callbacks.
 */
open class CheckoutFragment<V : ViewDataBinding> : AppSupportFragment(),
    RecyclerViewAdapter.OnItemLongClickListener<BasketProduct>,
    FragmentCustomerDetail.PaymentCallback, CNICAgeVerificationCallback, TraceableScreen, ReloadFragmentCallback {

    /**
     * Set in onCreateView and returned by getView, so requireView() and every synthetic view
     * lookup here resolve against this binding's root; touching it before onCreateView throws.
     */
    protected lateinit var mBinding: V
    private val userRepository: UserRepository = UserRepository.getInstance()
    private var callback: DashboardCallback? = null
    /**
     * Both view models come from obtainSharedViewModel, so cart and group-order state is read from
     * the same instances other screens use; the partner one is given a lambda returning
     * PartnerCategory.STORE.
     */
    val viewModel: CartViewModel by obtainSharedViewModel()
    /**
     * Cast lazily on first use, which happens in onResume after attach; it is null when the host
     * does not implement CommonPageNavigationCallback, and then the top bar call is skipped.
     */
    internal val navigationCallback: CommonPageNavigationCallback? by lazy { context as? CommonPageNavigationCallback }

    val partnerViewModel: BasePartnerDetailsViewModel by obtainSharedViewModel { PartnerCategory.STORE }

    private val locationRepository: LocationRepository = LocationRepository.getInstance()
    /**
     * The adapter whose positions the delete dialog resolves. In a group order it is only the
     * current user's adapter, and it is null until a basket with lines has been shown.
     */
    protected var cartAdapter: BasketItemAdapter<*>? = null
    /**
     * Skips the first currentPaymentMethod emission, which LiveData delivers as soon as the
     * observer is added, so that opening the screen does not fetch the cart twice. The field is
     * never reset, so when the view is recreated the first emission does refetch.
     */
    var isFirstCall = true
    private val sessionRepository: SessionRepository = SessionRepository.getInstance()
    /**
     * Assigned in replaceCustomerDetailsFragment when a non-empty basket arrives.
     * performCheckoutEvent, areRequirementsMet and the promise-time observer read it, so it must
     * be assigned before any of them run, or the read throws.
     */
    protected lateinit var customerDetailFragment: FragmentCustomerDetail<*>

    override fun getViewResourceId(): Int {
        return R.layout.fragment_checkout
    }

    /**
     * Reloading only refetches the cart; the screen itself is redrawn by the activeCart observer
     * in observeActiveCart.
     */
    override fun reloadFragment() {
        viewModel.fetchActiveCart()
    }

    override fun getScreenName(): String {
        return "Checkout"
    }

    override fun getScreenNameOverride(): String? {
        // Uses the runtime class, so a subclass such as GroceryCheckoutFragment reports its own
        // name instead of the base one.
        return this::class.simpleName
    }

    override fun onResume() {
        super.onResume()
        navigationCallback?.showTopBar(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? DashboardCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, getViewResourceId(), container, false)
        return mBinding.root
    }

    /**
     * Overridden with a non-null type so requireView() returns the binding root directly.
     */
    override fun getView(): View {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before init() and setupObserver() start any cart requests; an empty token is passed
        // when there is no group order.
        viewModel.setGroupOrderToken(partnerViewModel.groupOrder.value?.token ?: "")
        init()
        setupObserver()
    }

    protected open fun init() {
        userRepository.initializePreference()
        viewModel.resetPromoError()
        viewModel.fetchWalletBalance()
        // The retry action of the info view refetches the cart, and the info view follows
        // viewModel.screenState.
        requireView().screen_info.init(
            this,
            viewModel.screenState,
            View.OnClickListener { viewModel.fetchActiveCart() })
        viewModel.showLoader.observe(viewLifecycleOwner) { show ->
            requireView().progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
        // A new CheckoutResponseHandler is built for each unhandled status event and invoked with
        // it.
        viewModel.statusMessage.observe(viewLifecycleOwner, EventObserver { status ->
            CheckoutResponseHandler(this)(status)
        })
        // When the payment method changes after the first emission, the cart is refetched.
        UserRepository.getInstance().currentPaymentMethod
            .observe(viewLifecycleOwner) {
                if (!isFirstCall) {
                    viewModel.fetchActiveCart()
                }
                isFirstCall = false
            }

        requireView().recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            // On the first view this is usually still null; setupBasketLines attaches the real
            // adapter when a basket arrives.
            adapter = cartAdapter
        }

        requireView().performCheckout.callback = onPerformCheckoutSlideListener()

        // In a group order only the owner sees the checkout slider and the empty-cart button,
        // saved carts are hidden, and the per-user container replaces the single list.
        if (partnerViewModel.isGroupOrder()) {
            requireView().performCheckout.isVisible = partnerViewModel.groupOrder.value?.isOwner() == true
            requireView().emptyCart.isVisible = partnerViewModel.groupOrder.value?.isOwner() == true
            requireView().moveToSavedCart.isVisible = false
            requireView().group_orders.isVisible = true
        } else {
            requireView().recyclerView.isVisible = true
            requireView().moveToSavedCart.isVisible = true
            requireView().emptyCart.isVisible = true
            requireView().performCheckout.isVisible = true
        }
        requireView().emptyCart.setOnClickListener(onEmptyCartClickListener())
        requireView().moveToSavedCart.setOnClickListener(onMoveToSavedCartClickListener())
    }

    /**
     * The meaning of status depends on the basket. For a presentable Xoom checkout it is parsed as
     * a wallet balance ("250.5" gives 250.5f, a non-numeric text gives null); otherwise it is
     * shown as the order number.
     */
    fun prepareScreenInfo(status: String) {
        requireView().screen_info.setButtonText(
            getString(R.string.text_label_okay).toUpperCase(Locale.ENGLISH)
        )
        // A Xoom basket whose first checkout entry is not presentable falls through to the normal
        // order texts below.
        if (viewModel.basketPartnerType == PartnerCategory.XOOM) {
            val checkout = viewModel.checkout.value?.firstOrNull()
            if (checkout?.isXoomPresentable() == true) {
                requireView().screen_info.setSuccessTitle(getString(R.string.text_xoom_subscription_successful))
                requireView().screen_info.setErrorText(getString(R.string.text_xoom_cheetay_cash_label))
                requireView().screen_info.setWalletBalance(status.toFloatOrNull())
                return
            }
        }
        if (viewModel.basketPartnerType == PartnerCategory.RAMADAN) {
            requireView().screen_info.setSuccessTitle(getString(R.string.text_success_ramadan_order))
            requireView().screen_info.setErrorText(getString(R.string.text_success_order_number))
            requireView().screen_info.setOrderNumber(status)
        } else {
            requireView().screen_info.setSuccessTitle(getString(R.string.text_success_order))
            requireView().screen_info.setErrorText(getString(R.string.text_success_order_number))
            requireView().screen_info.setOrderNumber(status)
        }
    }

    // The stored order preference is only restored when it was saved for this basket.
    private fun checkBasketOrderPref(id: Long) {
        // Both values are read as strings; the id is compared numerically below.
        val basketIdPref = PreferencesManager.getString(context, "BASKET_ID_Pref")
        val basketOrderPref = PreferencesManager.getString(context, "BASKET_PREFERENCE_CHOICE")

        // The blank checks short-circuit before toLong, so an empty stored id never reaches the
        // parse; a stored id that is not numeric would still throw there. For example, a stored
        // "42" restores the choice for basket 42, while basket 43 resets it to "Choose One", the
        // value areRequirementsMet treats as not chosen.
        if (basketIdPref.isNullOrBlank() ||
            basketOrderPref.isNullOrBlank() ||
            id != basketIdPref.toLong()
        ) {
            userRepository.setOrderPreference("Choose One")
        } else {
            userRepository.setOrderPreference(basketOrderPref)
        }
    }

    /**
     * Registers the observers that drive redraws, slider resets and group-order refreshes; it runs
     * after init(), so the views and adapter setup above are already in place.
     */
    protected open fun setupObserver() {
        observeActiveCart()
        observePaymentAlertMessage()
        viewModel.resetSlider.observe(viewLifecycleOwner) { reset ->
            if (reset) resetSlider()
        }
        // Another part of the app can raise this flag to make a group-order basket refresh here.
        PartnerRepository.getInstance().updateGroupOrderBasket
            .observe(viewLifecycleOwner) {
                if (partnerViewModel.isGroupOrder()) {
                    if (it) {
                        // The flag is cleared before fetching, so the observer's own write emits
                        // false and does not trigger another fetch.
                        PartnerRepository.getInstance().updateGroupOrderBasket.value = false
                        viewModel.fetchActiveCart()
                    }
                }
            }
        // Error events are shown only for group orders and only while the fragment is attached; a
        // true status adds the title "Successfully!".
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            if (context != null && partnerViewModel.isGroupOrder())
                AlertMessageDialog.newInstance(
                    if (it.getStatus()) "Successfully!" else "",
                    it.getMessage(), getString(R.string.ok)
                ).showDialog(
                    childFragmentManager
                )
        })
    }

    private fun observePaymentAlertMessage() {
        viewModel.paymentAlertMessage.observe(
            viewLifecycleOwner,
            object : Observer<TermsConfirmationDialog.TermsConfirmationDialogModel> {
                override fun onChanged(model: TermsConfirmationDialog.TermsConfirmationDialogModel?) {
                    val message = model?.message
                    // A null model or an empty message shows nothing.
                    if (message.isNullOrEmpty()) return
                    AlertMessageDialog.newInstance(
                        message = message,
                        positiveBtnText = getString(R.string.ok)
                    ).showDialog(childFragmentManager)
                }
            }
        )
    }


    //region ==View Initialisers==
    private fun observeActiveCart() {
        // A null basket hides the whole content and shows the empty state. An empty basket shows
        // the empty state but leaves parentLayout as it was, and still updates whether the
        // saved-cart switch is visible. In both cases the badge count is set to 0.
        viewModel.activeCart.observe(viewLifecycleOwner) { basket ->
            if (basket == null) {
                requireView().parentLayout.visibility = View.GONE
                viewModel.screenState.value = Constants.LOADING_STATE.EMPTY
                UserRepository.getInstance().setBasketLineQuantity(0)
                return@observe
            }
            if (basket.isBasketEmpty) {
                viewModel.isCartTypeVisible.value = basket.savedCartCount != 0
                viewModel.screenState.value = Constants.LOADING_STATE.EMPTY
                UserRepository.getInstance().setBasketLineQuantity(0)
            } else if (!basket.isBasketEmpty) {

                // The promise time is requested for every non-Ramadan basket and arrives through
                // the promiseTime observer registered in observePromiseTime.
                if (!viewModel.isRamadhan()) {
                    viewModel.getBasketPromiseTime(basket.id)
                }
                userRepository.setPrescriptionPreference(basket.prescriptionPreference ?: "")
                // Restores or resets the stored order preference for this basket id before the
                // customer-detail fragment is rebuilt below.
                checkBasketOrderPref(basket.id)
                viewModel.isCartTypeVisible.value = basket.savedCartCount != 0
                setupPartner(basket)
                if (partnerViewModel.isGroupOrder()) {
                    requireView().charges.isVisible = basket.isPriceVisible
                    setupGroupOrderBasket(basket)
                } else {
                    setupBasketLines(basket)
                }
                UserRepository.getInstance().setBasketLineQuantity(basket.linesQuantity)
                // Both child fragments are replaced on every emission, so each cart update gives
                // them fresh instances.
                replaceCartChargesDetailsFragment(basket)
                replaceCustomerDetailsFragment(basket)
                requireView().parentLayout.visibility = View.VISIBLE
                // A COMPLETED state is kept; any other state becomes SUCCESS once the basket is
                // drawn.
                if (viewModel.screenState.value != Constants.LOADING_STATE.COMPLETED) {
                    viewModel.screenState.value = Constants.LOADING_STATE.SUCCESS
                }
            }
        }
    }

    /**
     * Subclasses may return null to skip adding the charges fragment; a debug log is written
     * instead.
     */
    protected open fun getViewIdToAddChargesDetails(): Int? {
        return requireView().charges.id
    }

    protected open fun getViewIdToAddCustomerDetails(): Int? {
        return requireView().address.id
    }

    private fun replaceCartChargesDetailsFragment(basket: Basket) {
        // Uses commit, so the replacement runs asynchronously on the fragment manager's next pass.
        getViewIdToAddChargesDetails()?.let { viewId ->
            childFragmentManager.beginTransaction()
                .replace(viewId, getCartChargesDetailsFragment(basket))
                .commit()
        } ?: Timber.d("View Resource Id is Null for Charges Details Fragment")
    }

    private fun replaceCustomerDetailsFragment(basket: Basket) {
        // The field is assigned before the observer is registered. The observer reads the field
        // when an event arrives, so it always targets the latest fragment.
        customerDetailFragment = getCustomerDetailsFragment(basket)
        observePromiseTime()

        getViewIdToAddCustomerDetails()?.let { viewId ->
            childFragmentManager.beginTransaction()
                .replace(viewId, customerDetailFragment)
                .commit()
        } ?: Timber.d("View Resource Id is Null for Customer Details Fragment")
    }

    protected open fun getCartChargesDetailsFragment(basket: Basket): CartDetailChargesFragment<*> {
        return CartDetailChargesFragment.newInstance()
    }

    /**
     * Builds the customer-detail fragment from the basket's promised time and partner id;
     * subclasses may return their own type.
     */
    protected open fun getCustomerDetailsFragment(basket: Basket): FragmentCustomerDetail<*> {
        return FragmentCustomerDetail.newInstance(
            basket.promisedTime,
            basket.partner.id
        )
    }

    private fun observePromiseTime() {
        viewModel.promiseTime.observe(
            viewLifecycleOwner,
            EventObserver { response ->
                customerDetailFragment.setUpDeliveryTime(response.promiseTime)
            })
    }

    private fun setupPartner(basket: Basket) {
        val partner = basket.partner
        // The button label follows the partner category; a null category falls into the
        // browse-menu label.
        requireView().title.text = partner.name

        requireView().viewMenu.text = when (partner.getPartnerCategory()) {
            PartnerCategory.FOOD -> getString(R.string.view_menu)
            PartnerCategory.PANTRY -> getString(R.string.ui_view_items)
            PartnerCategory.RAMADAN -> getString(R.string.ui_view_packages)
            PartnerCategory.XOOM -> getString(R.string.view_plans)
            else -> getString(R.string.browse_menu)
        }

        // A null category leaves through the elvis return before a listener is set, so the button
        // keeps its label and any earlier listener.
        requireView().viewMenu.setOnClickListener(
            onViewMenuClickListener(
                partner.code,
                partner.getPartnerCategory() ?: return
            )
        )
    }

    /**
     * Only the first user's lines are shown. If there are no users or their items are null, the
     * current adapter stays in place.
     */
    private fun setupBasketLines(basket: Basket) {
        basket.users.firstOrNull()?.basketItems?.let { lines ->
            cartAdapter = getBasketItemAdapter(
                basket,
                lines
            )
            requireView().recyclerView.adapter = cartAdapter
        }
    }

    /**
     * Line editing is allowed only when the partner category permits basket line updates; the
     * fragment also receives long clicks.
     */
    protected open fun getBasketItemAdapter(
        basket: Basket,
        basketItems: List<BasketProduct>
    ): BasketItemAdapter<*> = BasketItemAdapter<ListItemBasketProductBinding>(
        mBinding.root.context,
        basketItems,
        getItemQuantityCallback(basket),
        basket.partner.getPartnerCategory()?.allowsBasketLineUpdates() == true,
        basket.tiffinBasket,
        basket.isPrescriptionOrder()
    ).also { adapter -> adapter.setOnItemLongClickListener(this) }

    /**
     * The quantity passed to onQuantityLocked is not used; only the product and the prescription
     * flag decide whether a dialog appears.
     */
    protected fun getItemQuantityCallback(basket: Basket) = object : UpdateProductInCart {
        override fun onQuantityUpdate(productId: Int, quantity: Int) {
            viewModel.updateProductQuantity(productId, quantity)
        }

        override fun onDeleteProduct(pos: Int) {
            showDeleteConfirmationDialog(pos)
        }

        override fun onQuantityLocked(product: BasketProduct, quantity: Int) {
            handleQuantityUpdate(product, basket.isPrescriptionOrder())
        }
    }

    /**
     * Rebuilds one list per group member on each emission. The container is cleared first and
     * cartAdapter is reset, so stale adapters and views do not remain.
     */
    private fun setupGroupOrderBasket(basket: Basket) {
        requireView().group_orders.removeAllViews()
        cartAdapter = null
        basket.users.forEach { user ->
            val userView =
                layoutInflater.inflate(R.layout.item_group_order_basket, requireView().group_orders, false)
            val userName = StringBuilder().apply {
                append(user.userName)
                // The owner check comes first, so a member who is both the owner and the current
                // user is labelled "(owner)".
                when {
                    user.userId == partnerViewModel.groupOrder.value?.userId
                    -> append(" (owner)")
                    user.userId == sessionRepository.getUser()?.userId
                    -> {
                        append(" (Me)")
                        requireView().address.visibility = View.GONE
                    }
                }
            }
            // This runs for every member and sets address visibility from isOwner, so its final
            // value depends only on ownership.
            requireView().address.isVisible = partnerViewModel.groupOrder.value?.isOwner() == true
            userView.personName.text = userName.toString()

            // Only the current user's own lines are editable; other members' lists are read-only.
            val basketAdapter = BasketItemAdapter<ListItemBasketProductBinding>(
                mBinding.root.context,
                user.basketItems,
                getItemQuantityCallback(basket),
                sessionRepository.getUser()?.userId == user.userId,
                basket.tiffinBasket
            )
            // Only the current user's adapter becomes cartAdapter, so delete positions index into
            // that user's own list.
            if (sessionRepository.getUser()?.userId == user.userId) {
                cartAdapter = basketAdapter
                basketAdapter.setOnItemLongClickListener(this)
            }

            userView.personBasket.apply {
                layoutManager = LinearLayoutManager(this.context)
                adapter = basketAdapter
            }
            requireView().group_orders.addView(userView)
        }
    }

    //endregion

    //region ==OnItemClickListeners==
    override fun onItemLongClick(
        adapter: RecyclerViewAdapter<BasketProduct, *>,
        position: Int,
        item: BasketProduct
    ): Boolean {
        // Returning true consumes the long click after opening the delete prompt.
        showDeleteConfirmationDialog(position)
        return true
    }

    /**
     * Hook for subclasses to restore a row when deletion is cancelled; the base does nothing.
     */
    protected open fun onCancelDelete(position: Int) {}

    /**
     * The position is resolved against cartAdapter when the dialog button is pressed, not when the
     * dialog opens. A null adapter deletes nothing.
     */
    protected fun showDeleteConfirmationDialog(position: Int) {
        AlertMessageDialog.newInstance(
            message = "Are you sure you want to delete this item from cart?",
            positiveBtnText = "YES",
            negativeBtnText = "CANCEL",
            show = false
        ).showDialog(
            childFragmentManager,
            object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, args: Array<out Any?>) {
                    when (whichButton) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            cartAdapter?.getItem(position)?.let { product ->
                                viewModel.deleteProductFromCart(
                                    product.id, product.getProductDetail
                                )
                            }
                        }

                        DialogInterface.BUTTON_NEGATIVE -> {
                            onCancelDelete(position)
                        }
                    }
                }
            })
    }

    /**
     * For a tiffin basket inside DashboardActivity the button goes to the tiffin screen. Otherwise
     * it logs the vendor selection when a partner is present and opens the partner screen by slug.
     */
    private fun onViewMenuClickListener(
        partnerCode: String?,
        partnerCategory: PartnerCategory
    ) = object : View.OnClickListener {
        override fun onClick(v: View) {
            viewModel.activeCart.value?.let {
                if (it.tiffinBasket && activity is DashboardActivity) {
                    (activity as DashboardActivity).goToTiffin()
                    return
                }
            }
            viewModel.activeCart.value?.partner?.let { partner ->
                EventsManager.getInstance().selectVendor(
                    partner.id.toString(),
                    partner.name,
                    partner.getPartnerCategory(),
                    "Cart_Screen",
                    partner.partnerDealTag(),
                    vendorArea = partner.partnerArea(),
                    vendorSlug = partnerCode
                )
            }
            activity?.startPartnerActivity(
                partnerCategory,
                1,
                "key_slug" to partnerCode,
                "should_override_branch" to true,
                "navigate_to_xoom_plans" to true
            )
        }
    }

    /**
     * Saved-cart and empty-cart actions go straight to the view model; the resulting cart update
     * redraws the screen through the activeCart observer.
     */
    private fun onMoveToSavedCartClickListener() = View.OnClickListener {
        viewModel.moveToSavedCart()
    }

    private fun onEmptyCartClickListener() = View.OnClickListener {
        viewModel.emptyCart()
    }

    private fun onPerformCheckoutSlideListener() = object : SwipeToActionButton.Callback {
        override fun onSwipeComplete() {
            performCheckoutEvent()
        }
    }

    /**
     * Entry point for a completed swipe, also re-entered from the schedule, Xoom and
     * age-verification callbacks once the user has answered. A missing cart or any unmet
     * requirement stops it.
     */
    private fun performCheckoutEvent() {
        val basket = viewModel.activeCart.value ?: return

        if (areRequirementsMet().not()) return

        // A closed partner with no scheduled time (deliveryTime 0) blocks checkout, except for
        // Xoom.
        if (basket.partner.isOpen.not()
            && basket.deliveryTime == 0L
            && basket.partner
                .getPartnerCategory() != PartnerCategory.XOOM
        ) {
            viewModel.displayCloseError()
        } else if (!basket.showWalletOption || basket.walletAdjustmentAmount > 0 || !viewModel.isPartialPayment.value!!) {

            val totalPrice = viewModel.getBasketPrice(basket)
            customerDetailFragment.validatePayment(
                totalPrice,
                basket.id,
                viewModel.deliveryMethod.value == "Pickup"
            )
        } else {
            onPaymentCompleted(Payment.WALLET, null)
        }
    }

    /**
     * The first three checks run in order, and only the first failing one shows its prompt before
     * returning false. The prescription and order-preference checks both run, so both errors are
     * highlighted in one pass. The address check then returns false on its own.
     */
    private fun areRequirementsMet(): Boolean {
        when {
            viewModel.deliveryMethod.value == "Schedule" && !viewModel.deliverLaterAgreed -> {
                showScheduledDeliveryDialog()
                return false
            }

            viewModel.isAgeRequirementMet().not() -> {
                CNICAgeVerificationSheet.newInstance(
                    viewModel.addedCNIC, viewModel.isAgeChecked
                ).show(childFragmentManager, "Tobacco")
                return false
            }

            viewModel.isXoomWarningRequired() -> {
                showXoomExpiryDialog()
                return false
            }
        }

        var requirementsMet = true
        if (viewModel.activeCart.value?.isPrescriptionRequired == true
            && userRepository.getPrescriptionPreferenceStr() == "Choose One"
        ) {
            customerDetailFragment.highlightPrescriptionPreferenceError()
            requirementsMet = false
        }

        if (viewModel.activeCart.value?.partner?.getPartnerCategory()?.isStore() == true
            && userRepository.getOrderPreferenceStr() == "Choose One"
        ) {
            customerDetailFragment.highlightOrderPreferenceError()
            requirementsMet = false
        }

        // Address ids -1 and -2 mean no valid address has been added yet
        if (userRepository.currentAddress.value?.id == -1
            || userRepository.currentAddress.value?.id == -2
        ) {
            showAddAddressDialog()
            return false
        }
        return requirementsMet
    }

    /**
     * Only the positive button is handled: it opens the address screen flagged as a cart flow
     * coming from checkout.
     */
    private fun showAddAddressDialog() {
        AlertMessageDialog.newInstance(
            message = "You haven't added any valid address yet. Please add address first.",
            positiveBtnText = "Add Address",
            negativeBtnText = "CANCEL"
        )
            .showDialog(
                childFragmentManager,
                object : AlertDialogInterface.Callback {
                    override fun onButtonClick(whichButton: Int, args: Array<out Any?>) {
                        when (whichButton) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                startActivity(
                                    Intent(
                                        context,
                                        ActivityUserAddress::class.java
                                    ).apply {
                                        putExtra("CART_ADDRESS_FLOW", true)
                                        putExtra("SOURCE_ADDRESS_FLOW", "Checkout")
                                    }
                                )
                            }
                        }
                    }
                })
    }

    /**
     * The extras go in first, so any later key with the same name overrides them. When there is no
     * current address or partner category, an empty map is returned and the extras are dropped.
     */
    private fun getCheckoutBody(
        paymentMethod: String = userRepository.getSelectedPaymentMethod(),
        checkoutExtras: Map<String, Any>
    ): HashMap<String, Any> {
        val myMap: HashMap<String, Any> = HashMap()
        myMap.putAll(checkoutExtras)
        val address: Address = userRepository.currentAddress.value ?: return HashMap()
        val partnerCategory =
            viewModel.activeCart.value?.partner?.getPartnerCategory() ?: return HashMap()
        // For a basket with id 42 this gives "/oscarapi/baskets/42/".
        myMap["basket"] =
            "/oscarapi/baskets/" + viewModel.activeCart.value?.id + "/"
        myMap["shipping_address"] = ShippingAddress(address)
        myMap["address_id"] = address.id
        myMap["order_instructions"] =
            viewModel.specialInstructions.value ?: ""
        myMap["source"] = "Android-App"
        myMap["category"] =
            partnerCategory.label.toEnglishLowerCase()
        myMap["is_self_pickup"] =
            viewModel.deliveryMethod.value == "Pickup"
        myMap["payment_method"] = paymentMethod
        myMap["location_service_enabled"] =
            locationRepository.isLocationServiceEnabled()
        myMap["location_permission_granted"] =
            locationRepository.isLocationPermissionGranted()
        locationRepository.latLng?.let { deviceLocation ->
            myMap["device_location"] = deviceLocation
        }
        // Delivery and prescription preferences are sent only for store partners; they fall back
        // to "partial_delivery" and "contact_me" when unset.
        if (partnerCategory.isStore()) {
            myMap["delivery_preference"] =
                userRepository.orderPreference.value ?: "partial_delivery"
            if (viewModel.activeCart.value?.isPrescriptionRequired == true) {
                myMap["prescription_preference"] = userRepository
                    .prescriptionPreference.value ?: "contact_me"
            }
        }
        viewModel.tipAmount.value?.let { tipAmount -> myMap["tip"] = tipAmount }
        viewModel.activeCart.value?.let { basket ->
            if (basket.isAgeVerificationNeeded()) {
                myMap["cnic"] = viewModel.addedCNIC
            }
        }
        // Sent as false when partial payment has no value.
        myMap["is_partial_wallet"] = viewModel.isPartialPayment.value ?: false
        return myMap
    }

    private fun resetSlider() {
        requireView().performCheckout.resetSwipe()
    }

    //endregion

    //region ==Callbacks==
    override fun onPaymentCompleted(payment: Payment, extras: Bundle?) {
        val checkoutExtras = payment.getCheckoutExtras(extras)
        viewModel.currentCVV = checkoutExtras["EXTRA_CARD_CVV_CODE"]?.toString() ?: ""

        // Without an available address an OK dialog is shown and no request is sent; it is also
        // skipped when the fragment is detached.
        if (!userRepository.isAddressAvailable()) {
            DialogUtils.showOkDialog(
                getString(R.string.text_address_problem),
                context ?: return,
                childFragmentManager
            )
            return;
        }
        viewModel.performCheckout(
            getCheckoutBody(payment.key, checkoutExtras as Map<String, Any>)
        )
    }

    /**
     * Resets the swipe button so the user can try again.
     */
    override fun onPaymentFailed() {
        resetSlider()
    }
    //endregion

    //region ==Checkout Success Navigation==
    internal fun performCheckoutSuccessNavigation() {
        callback?.performNavigation(
            viewModel.basketPartnerType,
            viewModel.getAndResetAppRatingFlag()
        )
    }

    /**
     * Only explains why a dangerous product's quantity cannot change; the quantity itself is never
     * updated here.
     */
    private fun handleQuantityUpdate(product: BasketProduct, isPrescriptionOrder: Boolean) {

        context?.let {
            if (product.isDangerous(isPrescriptionOrder)) {
                DialogUtils.showOkDialog(
                    message = getString(R.string.text_quantity_locked_pharma),
                    context = it,
                    fragmentManager = childFragmentManager
                )
            }
        }
    }
    //endregion

    override fun onAgeVerificationFailure(cnic: String) {
    }

    /**
     * Records the CNIC and both age flags, then restarts the whole requirement chain through
     * performCheckoutEvent.
     */
    override fun onAgeVerificationSuccess(cnic: String) {

        viewModel.setCnic(cnic)
        viewModel.isAgeChecked = true
        viewModel.isAgeSubmitted = true
        performCheckoutEvent()
    }

    /**
     * Keeps what the user entered even when the sheet is dismissed without verifying.
     */
    override fun onDismiss(cnic: String, isChecked: Boolean) {
        viewModel.setCnic(cnic)
        viewModel.isAgeChecked = isChecked
    }

    /**
     * Yes opens the Xoom plans screen without retrying checkout; No cancels the renewal and then
     * retries checkout.
     */
    private fun showXoomExpiryDialog() {
        AlertMessageDialog.newInstance(
            message = getString(R.string.text_xoom_renew_dialog),
            positiveBtnText = getString(R.string.yes),
            negativeBtnText = getString(R.string.no),
            title = getString(R.string.xoom),
            show = false
        )
            .showDialog(
                childFragmentManager,
                object : AlertDialogInterface.Callback {
                    override fun onButtonClick(whichButton: Int, args: Array<out Any?>) {
                        when (whichButton) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                activity?.startPartnerActivity(
                                    PartnerCategory.XOOM,
                                    1,
                                    "navigate_to_xoom_plans" to true,
                                    "is_express_checkout" to true
                                )
                            }

                            DialogInterface.BUTTON_NEGATIVE -> {
                                viewModel.cancelXoomRenewal()
                                performCheckoutEvent()
                            }
                        }
                    }
                })
    }

    /**
     * The message formats the cart's delivery time, or 0 when there is no cart. Only Yes stores
     * the agreement and retries; because the flag stays on the view model, later swipes skip this
     * prompt.
     */
    private fun showScheduledDeliveryDialog() {
        AlertMessageDialog.newInstance(
            title = getString(R.string.delivery),
            message = getString(
                R.string.text_checkout_schedule_message,
                DateTimeUtils.getFormattedDateTime(
                    viewModel.activeCart.value?.deliveryTime ?: 0L
                )
            ),
            positiveBtnText = getString(R.string.yes),
            negativeBtnText = getString(R.string.no),
            show = false
        ).showDialog(
            childFragmentManager,
            object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, args: Array<out Any?>) {
                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.deliverLaterAgreed = true
                        performCheckoutEvent()
                    }
                }
            })
    }

    companion object {
        /**
         * PANTRY and RAMADAN get the grocery subclass; null and every other category get the base
         * screen.
         */
        fun newInstance(partnerCategory: PartnerCategory? = null): CheckoutFragment<*> {
            return when (partnerCategory) {
                PartnerCategory.PANTRY,
                PartnerCategory.RAMADAN -> GroceryCheckoutFragment()

                else -> CheckoutFragment<ViewDataBinding>()
            }
        }
    }
}
