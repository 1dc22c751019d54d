/*
 * Drives the checkout screen that shows and edits delivery time, address, payment method, order
 * and prescription preferences, special instructions and partial wallet payment for the active
 * cart. It reads the current selections from the UserRepository singleton and the cart state from
 * CartViewModel, then keeps the views in step through LiveData observers tied to the view
 * lifecycle. The host, either a parent fragment or the activity implementing PaymentCallback,
 * calls validatePayment. That method either answers at once, shows a dialog, or starts
 * ActivityCustomerInfo for a result, and onActivityResult reports completion or failure back
 * through the same callback. Arguments must be set through newInstance before onCreate reads them,
 * and the binding must be inflated in onCreateView before getView or setUpDeliveryTime touch it.
 */
package com.app.cheetay.v2.ui.cart

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.app.cheetay.BR
import com.app.cheetay.R
import com.app.cheetay.communication.models.Address
import com.app.cheetay.communication.models.CardDetail
import com.app.cheetay.communication.models.PaymentMethod
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.data.repositories.WalletRepository
import com.app.cheetay.databinding.CartCustomerInfoFragmentBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.putPartnerCategoryExtra
import com.app.cheetay.ui.fragments.BaseFilterBottomSheetFragment
import com.app.cheetay.utils.DataBindingUtils
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.dialog.CVVNumberAlertDialog
import com.app.cheetay.v2.enums.Payment
import com.app.cheetay.v2.models.CartType
import com.app.cheetay.v2.ui.address.ActivityUserAddress
import com.app.cheetay.v2.ui.customer.ActivityCustomerInfo
import com.app.cheetay.v2.utils.DateTimeUtils
import com.google.android.material.textfield.TextInputEditText

/**
 * Generic over the binding type so subclasses can supply their own layout through
 * getViewResourceId. It implements DeliveryMethodListener so the delivery-time bottom sheet can
 * hand the chosen method back here.
 */
open class FragmentCustomerDetail<V : ViewDataBinding> : AppSupportFragment(),
    DeliveryTimeFilterBottomSheetFragment.DeliveryMethodListener {
    /**
     * These three are filled in onViewCreated from the repository, with empty defaults, and the
     * observers replace them later. Reading them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentMethod: PaymentMethod
    private lateinit var cardDetail: CardDetail
    private lateinit var address: Address

    /**
     * Created only when an active cart exists at view creation. Otherwise it stays null and
     * showDeliveryOptions does nothing.
     */
    private var bottomSheet: BaseFilterBottomSheetFragment? = null
    /**
     * Lazy, so the first access must happen while the fragment is attached, or the
     * IllegalStateException below is thrown. It passes the host activity and the activity's
     * factory to getViewModel.
     */
    private val cartViewModel: CartViewModel by lazy {
        val activity = this.activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(activity.getViewModelFactory(), activity, CartViewModel::class.java)
    }
    private val userRepository = UserRepository.getInstance()
    /**
     * Set in onAttach and cleared in onDetach. Every payment outcome goes through safe calls on
     * it, so outcomes that arrive while it is null are not reported.
     */
    private var callback: PaymentCallback? = null
    private var cartType = CartType.FOOD
    /**
     * cardId and cvvCode are written when the CVV dialog is confirmed and read back when request
     * 1599 returns in onActivityResult.
     */
    private var cardId: Int? = null
    private var cvvCode: String? = null
    /**
     * Read from the arguments in onCreate. They stay 0 when no arguments were supplied.
     */
    private var deliveryTime: Int = 0
    private var partnerId: Int = 0

    private val ARG_DELIEVERY_TIME = "DELIEVERY_TIME"
    private val ARG_PARTNER_CATEGORY = "PARTNER_CATEGORY"
    private val ARG_PARTNER_ID = "PARTNER_ID"
    private val CART_TYPE = "CART_TYPE"

    private var orderPreference = ""

    /**
     * Writes the same keys that onCreate reads. Protected so subclass factories can build matching
     * arguments.
     */
    protected fun getArgumentBundle(
        deliveryTime: Int,
        partnerId: Int,
        cartType: CartType= CartType.FOOD
    ): Bundle {
        val args = Bundle()
        args.putInt(ARG_DELIEVERY_TIME, deliveryTime)
        args.putInt(ARG_PARTNER_ID, partnerId)
        args.putSerializable(CART_TYPE, cartType)

        return args
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing PaymentCallback takes precedence over the host context.
        // If neither implements it, callback stays null.
        callback = (this.parentFragment as? PaymentCallback) ?: context as? PaymentCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deliveryTime = it.getInt(ARG_DELIEVERY_TIME)
            partnerId = it.getInt(ARG_PARTNER_ID)
            // Falls back to FOOD when the argument is missing, for example when newInstance was
            // not used.
            cartType = (it.getSerializable(CART_TYPE) ?: CartType.FOOD) as CartType
        }

    }

    /**
     * Set in onCreateView. setUpDeliveryTime checks isInitialized before touching the views
     * because it is public and may run earlier.
     */
    private lateinit
    var customerInfoBinding: V
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        customerInfoBinding = DataBindingUtil.inflate<V>(
            inflater,
            getViewResourceId(),
            container,
            false
        )
        return customerInfoBinding.root
    }

    /**
     * Every view?.findViewById call in this class goes through this override and so resolves
     * against the binding root.
     */
    override fun getView(): View? {
        return customerInfoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // This is a snapshot of the repository at view creation. The observers registered further
        // down refresh these fields afterwards.
        cardDetail = userRepository.currentCard.value ?: CardDetail()
        address = userRepository.currentAddress.value ?: Address()
        paymentMethod = userRepository.currentPaymentMethod.value ?: PaymentMethod()
        orderPreference = userRepository.getOrderPreferenceStr()

        view?.findViewById<TextView>(R.id.tv_prescription_preference)
                ?.setText(userRepository.getPrescriptionPreferenceStr())

        // Prefills the field from the view model, trimmed. The TextWatcher below writes each later
        // edit back untrimmed.
        view?.findViewById<TextInputEditText>(R.id.input_edittext_instruction)
                ?.setText((cartViewModel.specialInstructions.value?:"").trim())

        //region Partial Payment Switch Options Handling
        view?.findViewById<SwitchCompat>(R.id.switch_partial_payment)?.setOnCheckedChangeListener { buttonView, isChecked ->
            cartViewModel.setPartialPayment(isChecked)
        }
        //endregion

        //region Bottom Sheet
        cartViewModel.activeCart.value?.let { basket ->

            if ( basket.partner.isOpen && basket.partner.getPartnerCategory() != PartnerCategory.RAMADAN ) {
                cartViewModel.deliveryMethod.value = "Cheetay"
            } else {
                cartViewModel.deliveryMethod.value = "Schedule"
            }

            bottomSheet = DeliveryTimeFilterBottomSheetFragment.newInstance(basket, cartViewModel.deliveryMethod)
        }
        //endregion

        //region Update Order Preference
        view?.findViewById<TextView>(R.id.tv_order_preference)?.text = orderPreference
        // Set directly here, then setUserAddress may replace it with the add-address prompt.
        view?.findViewById<TextView>(R.id.tv_delivery_address)?.text = address.location

        setUserAddress()

        setPaymentDetailText(Payment.find(paymentMethod))

        // Pantry carts show only the order preference. Pharma carts also show the prescription row
        // when a prescription is required, and disable that row when the cart is already a
        // prescription order. Any other category, or no cart at all, hides both rows.
        when(cartViewModel.activeCart.value?.partner?.getPartnerCategory()){
            PartnerCategory.PANTRY ->{
                view?.findViewById<ConstraintLayout>(R.id.container_order_preference)?.visibility = View.VISIBLE
                view?.findViewById<ConstraintLayout>(R.id.container_prescription_preference)?.visibility = View.GONE
            }
            PartnerCategory.PHARMA ->{
                view?.findViewById<ConstraintLayout>(R.id.container_order_preference)?.visibility = View.VISIBLE
                view?.findViewById<ConstraintLayout>(R.id.container_prescription_preference)?.visibility =
                    if(cartViewModel.activeCart.value?.isPrescriptionRequired == true)
                        View.VISIBLE
                    else
                        View.GONE


                view?.findViewById<ConstraintLayout>(R.id.container_prescription_preference)?.isEnabled = ! (cartViewModel.activeCart.value?.isPrescriptionOrder()?:false)
            }
            else ->{
                view?.findViewById<ConstraintLayout>(R.id.container_order_preference)?.visibility = View.GONE
                view?.findViewById<ConstraintLayout>(R.id.container_prescription_preference)?.visibility = View.GONE
            }
        }

        // Second pass over the delivery method chosen above. RAMADAN forces "Schedule" and hides
        // the time icon. For FOOD carts, a "Schedule" value with deliveryTime 0 and an open
        // partner turns back into "Cheetay", while a nonzero deliveryTime forces "Schedule".
        // Example: open partner, deliveryTime 0 gives "Cheetay"; deliveryTime 1700000000 gives
        // "Schedule".
        if (cartViewModel.activeCart.value?.partner?.getPartnerCategory() == PartnerCategory.RAMADAN) {
            view?.findViewById<ImageView>(R.id.ic_delivery_time)?.visibility  = View.GONE
            cartViewModel.deliveryMethod.value = "Schedule"
        } else if (cartType == CartType.FOOD) {

            val oldCart = cartViewModel.activeCart.value
            val newCart = cartViewModel.activeCart.value
            if (cartViewModel.deliveryMethod.value == "Schedule" && oldCart?.deliveryTime == 0L && newCart?.partner?.isOpen == true) {
                cartViewModel.deliveryMethod.value =
                    "Cheetay"
            } else if (cartViewModel.activeCart.value?.deliveryTime != 0L) {
                cartViewModel.deliveryMethod.value = "Schedule"
            }
        }
        // Runs after the method is settled so the label matches the final choice, using the
        // deliveryTime argument.
        setUpDeliveryTime(deliveryTime)


        //endregion

        view?.findViewById<TextView>(R.id.tv_delivery_time)?.setOnClickListener {
            // The options open only when tiffinBasket is explicitly false, so a missing cart
            // blocks them, and never for RAMADAN partners.
            if (cartViewModel.activeCart.value?.tiffinBasket == false
                && cartViewModel.activeCart.value?.partner?.getPartnerCategory() != PartnerCategory.RAMADAN) {
                showDeliveryOptions()
            }
        }

        //region Observe LiveData to update change in values
        userRepository.orderPreference.observe(viewLifecycleOwner, Observer {
            view?.findViewById<TextView>(R.id.tv_order_preference)?.text = userRepository.getOrderPreferenceStr()
            view?.findViewById<TextView>(R.id.tv_order_preference)?.setOptionRequiredBackground(false)
        })

        userRepository.prescriptionPreference.observe(viewLifecycleOwner, Observer {
            view?.findViewById<TextView>(R.id.tv_prescription_preference)?.text = userRepository.getPrescriptionPreferenceStr()
            view?.findViewById<TextView>(R.id.tv_prescription_preference)?.setOptionRequiredBackground(false)
        })

        // Null emissions are ignored. The label is refreshed only while the stored payment method
        // is a card, because only card labels use cardDetail.
        userRepository.currentCard.observe(viewLifecycleOwner, Observer { cardDetail ->
            cardDetail?.let { card ->
                this.cardDetail =
                    card

                if (Payment.CARD.isEqual(paymentMethod)) {
                    setPaymentDetailText(
                        Payment.CARD
                    )
                }
            }
        })

        // The card brand icon is shown only for the card method with a stored card whose id is
        // nonzero. In every other case it is hidden.
        userRepository.currentPaymentMethod.observe(viewLifecycleOwner, Observer { payment ->

            payment?.let {

                paymentMethod = it

                val paymentType = Payment.find(it)
                var hasCard = false
                if (paymentType == Payment.CARD && (userRepository.currentCard.value?.id ?: 0) != 0) {
                    hasCard = true
                }

                if (hasCard) {
                    view?.findViewById<ImageView>(R.id.ic_card)
                            ?.setBackgroundResource(getCardImage())
                }

                view?.findViewById<ImageView>(R.id.ic_card)?.visibility = if (hasCard) View.VISIBLE else View.GONE
                setPaymentDetailText(paymentType)
            }
        })

        // Keeps the address field in sync and reapplies the add-address prompt rule on each
        // change.
        userRepository.currentAddress.observe(viewLifecycleOwner, Observer { address ->
            address?.let {
                this.address = it
                setUserAddress()
            }
        })

        // Each edit is pushed to the view model, which is where the text above was prefilled from.
        view?.findViewById<TextInputEditText>(R.id.input_edittext_instruction)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                cartViewModel.specialInstructions.value = s?.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //endregion

        //region Payment Detail Section
        view?.findViewById<ConstraintLayout>(R.id.container_payment_card)?.setOnClickListener {
            // Opens ActivityCustomerInfo in mode 1. getProceedingIntent omits the partner id when
            // it is 0.
            startActivity(getProceedingIntent(1, partnerId))
        }
        //endregion

        //region Order Preference Section
        view?.findViewById<TextView>(R.id.tv_order_preference)?.setOnClickListener {
            // Passes partner id 0, so no PARTNER_ID extra is added.
            startActivity(getProceedingIntent(5, 0))
        }
        //endregion
        //region Prescription Preference Section
        view?.findViewById<ConstraintLayout>(R.id.container_prescription_preference)?.setOnClickListener {
            startActivity(getProceedingIntent(6, 0))
        }
        //endregion

        //region Payment Address Section
        view?.findViewById<ConstraintLayout>(R.id.container_payment_address)?.setOnClickListener {
            // These extras mark that the address screen was opened from the checkout cart flow.
            startActivity(Intent(context, ActivityUserAddress::class.java).apply {
                putExtra("CART_ADDRESS_FLOW", true)
                putExtra("SOURCE_ADDRESS_FLOW", "Checkout")
            })
        }
        //endregion
        verifyUserAccessibility(cartViewModel.activeCart.value?.paymentMode ?: 2)

        // Registered last, after setupPartialPaymentUI has already run through
        // setPaymentDetailText.
        observePartialOption()

    }

    /**
     * Public so the host can refresh the label after the method or time changes. "Cheetay" and any
     * unknown value show the ASAP string with basketDeliveryTime. "Schedule" shows the Ramadan
     * date, and as a side effect sets deliverLaterAgreed, or else the cart's formatted
     * deliveryTime, using 0 when there is no cart.
     */
    fun setUpDeliveryTime(basketDeliveryTime: Int) {
        if (this::customerInfoBinding.isInitialized) {
            view?.findViewById<TextView>(R.id.tv_delivery_time)?.text =
                when (cartViewModel.deliveryMethod.value) {
                    "Cheetay" ->
                        getString(R.string.asap_delivery_time, basketDeliveryTime)
                    "Schedule" -> {

                        if (cartViewModel.activeCart.value?.partner?.getPartnerCategory() == PartnerCategory.RAMADAN) {
                            cartViewModel.deliverLaterAgreed = true
                            DateTimeUtils.getRamadanDeliveryDate()
                        } else {
                            getString(
                                R.string.scheduled_on,
                                DateTimeUtils.getFormattedDateTime(cartViewModel.activeCart.value?.deliveryTime
                                    ?: 0L)
                            )
                        }
                    }
                    else ->
                        getString(R.string.asap_delivery_time, basketDeliveryTime)
                }
        }
    }

    /**
     * Public so the host can flag a missing selection. The repository observers clear the flag
     * once a value arrives.
     */
    fun highlightOrderPreferenceError(){
        view?.findViewById<TextView>(R.id.tv_order_preference)?.setOptionRequiredBackground(true)
    }

    fun highlightPrescriptionPreferenceError(){
        view?.findViewById<TextView>(R.id.tv_prescription_preference)?.setOptionRequiredBackground(true)
    }


    /**
     * Address ids -1 and -2 are both treated as "no address": the field shows the add-address
     * label with the required styling. Any other id shows the location with default styling.
     */
    private fun setUserAddress() {
        if (address.id == -1 || address.id == -2) {
            view?.findViewById<TextView>(R.id.tv_delivery_address)?.text = getString(R.string.label_add_address)
            view?.findViewById<TextView>(R.id.tv_delivery_address)?.setOptionRequiredBackground(true)
        } else {
            view?.findViewById<TextView>(R.id.tv_delivery_address)?.text = address.location
            view?.findViewById<TextView>(R.id.tv_delivery_address)?.setOptionRequiredBackground(false)
        }
    }

    /**
     * The required state uses the error background, 18/0/18/6 padding from dimens and orange text.
     * Otherwise setDefaults applies the plain styling.
     */
    private fun TextView.setOptionRequiredBackground(isRequired: Boolean){
        if(isRequired){
            background = ContextCompat.getDrawable(contextOrThrow, R.drawable.background_product_item_group_state_error)
            setPadding(
                this@FragmentCustomerDetail.resources.getDimensionPixelSize(R.dimen.margin_design_18),
                0,
                this@FragmentCustomerDetail.resources.getDimensionPixelSize(R.dimen.margin_design_18),
                this@FragmentCustomerDetail.resources.getDimensionPixelSize(R.dimen.margin_design_6)
            )
            setTextColor(ContextCompat.getColor(contextOrThrow, R.color.stroke_color_orange))
        }else{
            setDefaults(this)
        }

    }

    /**
     * Open so subclasses can restyle. It clears the background and sets all padding to zero,
     * replacing any padding the layout defined.
     */
    protected open fun setDefaults(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(contextOrThrow, R.color.black))
        textView.background = null
        textView.setPadding(0, 0, 0, 0)
    }

    /**
     * Only FOOD carts get the sheet. With a null bottomSheet, null == false is false, so nothing
     * is shown. The isAdded check keeps a second tap from showing the sheet twice.
     */
    private fun showDeliveryOptions() {
        if (cartType == CartType.FOOD) {
            if (bottomSheet?.isAdded == false) {
                bottomSheet?.show(childFragmentManager, tag)
            }
        }
    }

    /**
     * Every ActivityCustomerInfo launch from the rows carries the basket partner category and a
     * screen mode. PARTNER_ID is added only when it is nonzero.
     */
    private fun getProceedingIntent(
        addressMode: Int,
        partnerId: Int
    ): Intent {
        val intent = Intent(activity, ActivityCustomerInfo::class.java)

        intent.putPartnerCategoryExtra(cartViewModel.basketPartnerType)
        intent.putExtra("CUSTOMER_INFO_ADDRESS_SCREEN_MODE", addressMode)

        if (partnerId != 0) {
            intent.putExtra("PARTNER_ID", partnerId)
        }

        return intent
    }

    /**
     * Called by the bottom sheet. It stores the method and passes the timestamp to the view model,
     * but does not refresh tv_delivery_time itself.
     */
    override fun onDeliveryMethodChanged(
        bottomSheetFragment: BaseFilterBottomSheetFragment,
        method: String,
        scheduleLaterTimeStamp: String
    ) {
        bottomSheet?.dismiss()
        cartViewModel.deliveryMethod.value = method
        cartViewModel.updateDeliveryTime(scheduleLaterTimeStamp)
    }


    /**
     * For baskets whose partner type is not XOOM, any non-blank selectedChoice is cleared and the
     * method is saved back to the repository before the label is built. The label then comes from
     * the Payment type together with the stored method and card. This always ends by recomputing
     * the partial-payment section.
     */
    private fun setPaymentDetailText(paymentMethod: Payment) {
        if (cartViewModel.basketPartnerType != PartnerCategory.XOOM &&
            !this.paymentMethod.selectedChoice.isNullOrBlank()
        ) {
            this.paymentMethod.selectedChoice = null
            userRepository.setCurrentPaymentMethod(
                this.paymentMethod,
                    context
            )
        }
        view?.findViewById<TextView>(R.id.tv_payment_detail)?.text =
            paymentMethod.getLabelText(
                view?.findViewById<TextView>(R.id.tv_payment_detail)!!.context,
                this.paymentMethod,
                cardDetail
            )

        setupPartialPaymentUI(paymentMethod)
    }

    /**
     * Example: showWalletOption true, walletDeduction 150, method CARD, walletAdjustmentAmount 0.
     * The switch is checked, the partial label shows 150 with currency, the remaining label is
     * hidden, partial payment is set true and the container shown. With method WALLET or a
     * deduction of 0 the switch is unchecked. When showWalletOption is false, partial payment is
     * set false and the container hidden.
     */
    private fun setupPartialPaymentUI(paymentMethod: Payment) {
        val deductionAmount = cartViewModel.activeCart.value?.walletDeduction ?: 0f
        val remainingBalance = cartViewModel.activeCart.value?.walletAdjustmentAmount ?: 0f
        val isPrepaidVisible = cartViewModel.activeCart.value?.showWalletOption?:false
        if (isPrepaidVisible) {
            if (deductionAmount > 0 && paymentMethod != Payment.WALLET) {
                view?.findViewById<SwitchCompat>(R.id.switch_partial_payment)?.isChecked = true
                val deductionBalance = DataBindingUtils.getPriceWithCurrency(requireContext(), deductionAmount)
                val amountToBePaid = DataBindingUtils.getPriceWithCurrency(requireContext(), remainingBalance)
                view?.findViewById<TextView>(R.id.label_partiall_payment)?.text =
                    getString(
                        R.string.ui_label_partial_payment,
                        deductionBalance
                    )
                view?.findViewById<TextView>(R.id.label_remaining_amount)?.text =
                    getString(
                        R.string.ui_label_remaining_payment,
                        amountToBePaid,
                        getString(paymentMethod.label)
                    )
                view?.findViewById<TextView>(R.id.label_remaining_amount)?.visibility =
                    if (remainingBalance > 0F) View.VISIBLE else View.GONE
            } else {
                view?.findViewById<SwitchCompat>(R.id.switch_partial_payment)?.isChecked = false
            }

            // Setting isChecked above fires the switch listener only when the state actually
            // changes, so the view model is set explicitly here as well.
            cartViewModel.setPartialPayment(view?.findViewById<SwitchCompat>(R.id.switch_partial_payment)?.isChecked == true)
            view?.findViewById<ConstraintLayout>(R.id.container_partial_payment)?.visibility =
                if (cartViewModel.isPartialPayment.value == true) View.VISIBLE else View.GONE
        } else {
            cartViewModel.setPartialPayment(isPrepaidVisible)
            view?.findViewById<ConstraintLayout>(R.id.container_partial_payment)?.visibility =
                if (isPrepaidVisible) View.VISIBLE else View.GONE
        }
    }


    /**
     * Reads the repository's live value, not the paymentMethod field. Seven methods need
     * verification; any other method returns false.
     */
    fun isPaymentVerificationRequired(): Boolean {
        val paymentMethod = Payment.find(userRepository.currentPaymentMethod.value)
        return paymentMethod == Payment.CARD ||
                paymentMethod == Payment.SIMSIM ||
                paymentMethod == Payment.ALFALAH_WALLET ||
                paymentMethod == Payment.ALFALAH_BANK_ACCOUNT ||
                paymentMethod == Payment.WALLET ||
                paymentMethod == Payment.EASY_PAISA ||
                paymentMethod == Payment.JAZZ_CASH
    }

    /**
     * Only card and the two Alfalah methods return true.
     */
    fun isBasketRequired(): Boolean {
        val paymentMethod = Payment.find(userRepository.currentPaymentMethod.value)
        return paymentMethod == Payment.CARD ||
                paymentMethod == Payment.ALFALAH_WALLET ||
                paymentMethod == Payment.ALFALAH_BANK_ACCOUNT
    }

    /**
     * Dispatches on the repository's current method. Card needs a stored card with a nonzero id,
     * else it shows an alert and fails. Wallet completes when the balance covers the price. The
     * Alfalah, SimSim, EasyPaisa and JazzCash methods start ActivityCustomerInfo for a result. Any
     * other method completes at once with a null bundle.
     */
    fun validatePayment(
        price: Int,
        basketId: Long,
        selfPickup: Boolean = false
    ) {
        val paymentCode = userRepository.currentPaymentMethod.value?.methodName ?: ""
        // Cleared on each attempt so a CVV from an earlier attempt cannot reach onActivityResult.
        cvvCode = null
        when (val paymentMethod = Payment.find(paymentCode)) {
            Payment.CARD -> {
                val card = userRepository.currentCard.value
                val cardId = card?.id ?: 0
                if (card != null && cardId != 0) {
                    showCVVCodePrompt(card, basketId, price)
                } else {
                    AlertMessageDialog.newInstance(null, getString(R.string.message_select_card), getString(R.string.ok), null, null, false)
                        .showDialog(childFragmentManager)
                    callback?.onPaymentFailed()
                }
            }
            Payment.WALLET -> {

                // The balance is truncated with toInt before comparing: a balance of 499.9 becomes
                // 499 and fails against a price of 500. A missing wallet counts as 0.
                val walletBalance = WalletRepository.getInstance().wallet.value?.balance?.toInt() ?: 0

                if (walletBalance >= price) {
                    callback?.onPaymentCompleted(
                        paymentMethod,
                        null
                    )
                } else {
                    AlertMessageDialog.newInstance(
                        null,
                        getString(R.string.info_message_wallet_amount_insufficient),
                        getString(R.string.ok),
                        null,
                        null,
                        false
                    )
                        .showDialog(childFragmentManager)
                    callback?.onPaymentFailed()
                }
            }
            Payment.ALFALAH_BANK_ACCOUNT,
            Payment.ALFALAH_WALLET -> {
                val intent = Intent(context, ActivityCustomerInfo::class.java)
                intent.putExtra(
                    "CUSTOMER_INFO_ADDRESS_SCREEN_MODE",
                        8
                )
                // The value is built from basketId; basketId 42 gives "/oscarapi/baskets/42/".
                intent.putExtra("/oscarapi/baskets/", "/oscarapi/baskets/$basketId/")
                intent.putExtra("ADDRESS_ID", userRepository.currentAddress.value?.id ?: 0)
                intent.putExtra("SELF_PICKUP", selfPickup)
                // 1605 is the code onActivityResult matches for both Alfalah methods. 1601, 1610
                // and 1609 below are matched there for SimSim, EasyPaisa and JazzCash.
                startActivityForResult(
                    intent,
                    1605
                )
            }
            Payment.SIMSIM -> {

                val intent = Intent(context, ActivityCustomerInfo::class.java)
                intent.putExtra(
                        "CUSTOMER_INFO_ADDRESS_SCREEN_MODE",
                    4
                )
                startActivityForResult(
                        intent,
                    1601
                )
            }
            Payment.EASY_PAISA->{
                val intent = Intent(context, ActivityCustomerInfo::class.java)
                intent.putExtra(
                    "CUSTOMER_INFO_ADDRESS_SCREEN_MODE",
                    9
                )
                startActivityForResult(
                    intent,
                    1610
                )
            }
            Payment.JAZZ_CASH->{
                val intent = Intent(context, ActivityCustomerInfo::class.java)
                intent.putExtra(
                    "CUSTOMER_INFO_ADDRESS_SCREEN_MODE",
                    10
                )
                startActivityForResult(
                    intent,
                    1609
                )
            }
            else -> {
                callback?.onPaymentCompleted(
                    paymentMethod,
                    null
                )
            }



        }

    }

    override fun getViewResourceId(): Int {
        return R.layout.cart_customer_info_fragment
    }

    /**
     * Prepaid modes are accessible unless the cart's partner category or this fragment's cartType
     * is XOOM. Non-prepaid modes always are. The result drives the customerAccessibility binding
     * variable, and the caller passes 2 when there is no cart.
     */
    private fun verifyUserAccessibility(paymentMode: Int) {
        val isAccessible: Boolean =
            if (Payment.isPrepaid(paymentMode)) {
                cartViewModel.activeCart.value?.partner?.getPartnerCategory() != PartnerCategory.XOOM &&
                        cartType != CartType.XOOM
            } else {
                //Non-prepaid payment modes are always accessible
                true
            }

        customerInfoBinding.setVariable(
                BR.customerAccessibility,
                isAccessible
        )
    }

    /**
     * Dismissing or cancelling the CVV dialog reports a failure. The positive button stores the
     * card id and the first returned value as the CVV, then starts mode 3 with card, basket and
     * price for request 1599. Other buttons do nothing here.
     */
    private fun showCVVCodePrompt(card: CardDetail, basketId: Long, price: Int) {
        val cvvAlert = CVVNumberAlertDialog.newInstance(
            card.number,
            object : DialogInterface {
                override fun dismiss() {
                    callback?.onPaymentFailed()
                }

                override fun cancel() {
                    callback?.onPaymentFailed()
                }
            })


        cvvAlert.showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
            override fun onButtonClick(whichButton: Int, infos: Array<Any>) {
                when (whichButton) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        cardId = card.id
                        cvvCode = infos.firstOrNull() as? String

                        val intent = Intent(context, ActivityCustomerInfo::class.java)
                        intent.putExtra(
                                "CUSTOMER_INFO_ADDRESS_SCREEN_MODE",
                            3
                        )
                        intent.putExtra(
                                "CARD_ID",
                                cardId ?: 0
                        )
                        intent.putExtra(
                                "CARD_CVV_CODE",
                            cvvCode
                        )
                        intent.putExtra(
                                "BASKET_ID",
                            basketId
                        )
                        intent.putExtra(
                                "TOTAL_PRICE",
                            price
                        )
                        startActivityForResult(
                                intent,
                            1599
                        )
                    }
                }
            }
        })
    }

    /**
     * The bundle is null for methods that complete without verification, and holds the result
     * extras otherwise.
     */
    interface PaymentCallback {
        fun onPaymentCompleted(payment: Payment, bundle: Bundle?)
        fun onPaymentFailed()
    }

    /**
     * Success requires RESULT_OK plus, for a card, the stored cardId, and for the others non-null
     * result extras. Anything else reports a failure. Unknown request codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // card payment
            1599 -> {
                val paymentId = cardId
                if (resultCode == Activity.RESULT_OK && paymentId != null)
                    callback?.onPaymentCompleted(Payment.CARD,
                        Bundle().apply {
                            putInt("EXTRA_CARD_ID", paymentId)
                            putString("EXTRA_CARD_CVV_CODE", cvvCode)
                        })
                else
                    callback?.onPaymentFailed()
            }
            // Alfalah verification
            1605 -> {
                val paymentId = data?.extras

                if (resultCode == Activity.RESULT_OK && paymentId != null) {
                    // Request 1605 serves both Alfalah methods, so the repository's selected
                    // method key decides which one is reported.
                    if (userRepository.getSelectedPaymentMethod() ==  Payment.ALFALAH_BANK_ACCOUNT.key) {
                        callback?.onPaymentCompleted(
                            Payment.ALFALAH_BANK_ACCOUNT,
                            paymentId
                        )
                    } else {

                        callback?.onPaymentCompleted(
                            Payment.ALFALAH_WALLET,
                            paymentId
                        )
                    }

                } else {
                    callback?.onPaymentFailed()
                }
            }
            // SimSim payment
            1601->{

                val paymentId = data?.extras
                if (resultCode == Activity.RESULT_OK && paymentId != null) {
                    callback?.onPaymentCompleted(
                        Payment.SIMSIM,
                        paymentId
                    )
                } else {
                    callback?.onPaymentFailed()
                }
            }
            // JazzCash payment
            1609->{

                val paymentId = data?.extras
                if (resultCode == Activity.RESULT_OK && paymentId != null) {
                    callback?.onPaymentCompleted(
                        Payment.JAZZ_CASH,
                        paymentId
                    )
                } else {
                    callback?.onPaymentFailed()
                }
            }

            // EasyPaisa payment
            1610->{

                val paymentId = data?.extras
                if (resultCode == Activity.RESULT_OK && paymentId != null) {
                    callback?.onPaymentCompleted(
                        Payment.EASY_PAISA,
                        paymentId
                    )
                } else {
                    callback?.onPaymentFailed()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Compares case-insensitively with "visa". Any other card type, including null, gets the
     * Mastercard icon.
     */
    private fun getCardImage() =
        if (userRepository.currentCard.value?.cardType.equals("visa", true)) R.drawable.ic_visa
        else R.drawable.ic_mastercard

    /**
     * The remaining-amount label is shown only while partial payment is on and
     * walletAdjustmentAmount is above 0. With no active cart the label is left unchanged.
     */
    private fun observePartialOption() {

        cartViewModel.isPartialPayment.observe(viewLifecycleOwner, Observer<Boolean> { isEnable ->
            cartViewModel.activeCart.value?.let { basket ->

                view?.findViewById<TextView>(R.id.label_remaining_amount)?.visibility =
                    if (basket.walletAdjustmentAmount > 0 && isEnable) View.VISIBLE else View.GONE
            }
        })
    }

    companion object {
        /**
         * Fixes the binding type to CartCustomerInfoFragmentBinding, which matches the layout
         * returned by getViewResourceId, and stores the arguments that onCreate reads.
         */
        fun newInstance(
            deliveryTime: Int,
            partnerId: Int,
            cartType: CartType = CartType.FOOD
        ): FragmentCustomerDetail<CartCustomerInfoFragmentBinding> {
            val fragment = FragmentCustomerDetail<CartCustomerInfoFragmentBinding>()
            fragment.arguments = fragment.getArgumentBundle(deliveryTime, partnerId, cartType)
            return fragment
        }
    }
}
