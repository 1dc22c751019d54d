/*
 * A full-screen status overlay that a screen drives by handing `init` a LiveData of
 * `Constants.LOADING_STATE` values, each of which `observeLoadingState` routes to one show or hide
 * method. Those methods reuse the same few child views (a spinner, a success label, an error label
 * with a top drawable, a retry or action button and an order-number text). They read the texts and
 * drawables held in fields, which the public setters update. Optional skeleton placeholders stand
 * in for the spinner during skeleton loading. A completed state is sticky: it suppresses later
 * FAILURE and SUCCESS until a loading state clears the flag.
 */
package com.app.cheetay.v2.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.utils.DataBindingUtils
import com.app.cheetay.v2.utils.Utils
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.faltenreich.skeletonlayout.createSkeleton

class ScreenInfo : LinearLayout {

    /**
     * Assigned only in `init`, so calling `observeLoadingState` or `removeLoadingStateObserver`
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingState: LiveData<Constants.LOADING_STATE>
    /**
     * Used only by the retry button; the location observer in `init` calls the listener passed
     * there instead.
     */
    private var clickListener: OnClickListener? = null
    /**
     * True after a COMPLETED or COMPLETED_SAD screen. While true, FAILURE and SUCCESS are ignored;
     * LOADING, SKELETON_LOADING and `init` reset it.
     */
    private var isCompletedState  = false
    private var textOrderNumber : String? = null
    /**
     * Every time we set current address, it is counted as call for address changed so to ignore
     * first call
     */
    private var isFirst = true

    private var buttonText: String? = ""
    private var textNoItems: String? = ""
    private var textError = ""
    private var textNoInternet = ""
    private var textSuccess: String? = ""
    private var textLoading: String? = ""

    /**
     * Null after `showLoading` has run, which makes `showSkeletonLoading` fall back to the spinner
     * until `setupSkeletons` builds a new list.
     */
    private var skeletonViews:ArrayList<Skeleton>? = ArrayList()

    private var noItemsBackground: Drawable? = null
    private var successBackground: Drawable? = null
    private var errorBackground: Drawable? = null
    private var connectivityBackground: Drawable? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_screen_info, this, true)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ScreenInfo, 0, 0)
        // The styleable indices are read inside try so the TypedArray is recycled even if a read
        // throws.
        try {
            noItemsBackground = typedArray.getDrawable(2)
            successBackground = typedArray.getDrawable(3)
            errorBackground = typedArray.getDrawable(1)
            textNoItems = typedArray.getString(5)
            buttonText = typedArray.getString(0)
            textSuccess = typedArray.getString(6)
            textLoading = typedArray.getString(4)
        } finally {
            typedArray.recycle()
        }
        // These resource values are set after the attributes are read, so for these fields they
        // are what the show methods use.
        textError = context.getString(R.string.error)
        textNoInternet = context.getString(R.string.no_internet)
        errorBackground = ContextCompat.getDrawable(context, R.drawable.ic_whoops)
        successBackground = ContextCompat.getDrawable(context, R.drawable.ic_success_tick)
        connectivityBackground = ContextCompat.getDrawable(context, R.drawable.ic_no_internet)

        // The tap is dropped silently while `Utils.isInternetAvailable` reports no connection, so
        // the listener only runs when a retry could reach the network.
        findViewById<Button>(R.id.btn_retry).setOnClickListener {
            if (Utils.isInternetAvailable(context)) {
                clickListener?.onClick(it)
            }
        }
        // Returning true consumes every touch on the overlay, so while it is visible taps do not
        // fall through to the content behind it.
        setOnTouchListener { _, _ -> true }
    }

    fun removeLoadingStateObserver(lifecycleOwner: LifecycleOwner) {
        loadingState.removeObservers(lifecycleOwner)
    }

    fun observeLoadingState(lifecycleOwner: LifecycleOwner) {
        // Because the branches use the stored `isCompletedState`, a FAILURE arriving after
        // COMPLETED leaves the completion screen in place rather than replacing it with an error.
        loadingState.observe(lifecycleOwner) {
            it?.let {
                when (it) {
                    Constants.LOADING_STATE.FAILURE -> {
                        if(!isCompletedState) {
                            showError()
                        }
                    }
                    Constants.LOADING_STATE.SKELETON_LOADING -> {
                        isCompletedState = false
                        showSkeletonLoading()
                    }
                    Constants.LOADING_STATE.LOADING -> {
                        isCompletedState = false
                        showLoading()
                    }
                    Constants.LOADING_STATE.SUCCESS -> {
                        if(!isCompletedState) {
                            hideLayout()
                        }
                    }
                    Constants.LOADING_STATE.COMPLETED -> showCompleteEventLayout()
                    Constants.LOADING_STATE.COMPLETED_SAD -> showCompleteEventLayout(true)
                    Constants.LOADING_STATE.EMPTY -> showErrorNoItems()
                    Constants.LOADING_STATE.NO_INTERNET -> showErrorNoInternet()
                    else -> {}
                }
            }
        }
    }

    /**
     * @param observable is your ViewModel observable in order to know what is the loading state
     * @param listener to set the OnClick of your retry button manually
     * @param locationAware is used just to be able to disable refresh on a location change due to unnecessary checks
     */
    fun init(lifecycleOwner: LifecycleOwner,
             observable: LiveData<Constants.LOADING_STATE>,
             listener: OnClickListener? = null,
             locationAware:Boolean = true,
             skeletonViews: Map<View,Int?>? = null) {
        // Skeletons are built before observing, because LiveData may deliver its current value at
        // once and SKELETON_LOADING needs the list to exist.
        setupSkeletons(skeletonViews)
        this.loadingState = observable
        this.isCompletedState = false
        this.clickListener = listener
        observeLoadingState(lifecycleOwner)
        if(locationAware){
            // LiveData sends its current address to a new observer straight away. `isFirst`
            // swallows that first delivery, so only later address changes call the listener.
            // `isFirst` is never set back to true.
            UserRepository.getInstance().currentAddress.observe(lifecycleOwner) {
                if(!isFirst) listener?.onClick(this)
                isFirst = false
            }
        }
    }

    /**
     * Each call discards the previous skeleton list. An empty or null map still leaves an empty,
     * non-null list, so `showSkeletonLoading` then shows nothing rather than the spinner.
     */
    fun setupSkeletons(skeletonViews: Map<View, Int?>?){
        this.skeletonViews = ArrayList()
        skeletonViews?.forEach {
            val view = it.key
            if(view is RecyclerView){
                // A RecyclerView must come with an item layout id or requireNotNull throws
                // IllegalArgumentException. It is filled with 10 placeholder items for a
                // GridLayoutManager and 3 for other layout managers.
                this.skeletonViews?.add(view.applySkeleton(
                    requireNotNull(it.value){"Skeleton layout not passed for attached RecyclerView"},
                    if (view.layoutManager is GridLayoutManager) 10 else 3
                ))
            } else this.skeletonViews?.add(view.createSkeleton())
        }
    }

    /**
     * A null or empty text keeps the previous empty message, and a null id keeps the previous
     * drawable, so either part can be updated alone.
     */
    fun setEmptyBackgroundText(backgroundId : Int?, emptyText: String? = ""){
        if(!emptyText.isNullOrEmpty())
            textNoItems = emptyText
        if(backgroundId != null)
            noItemsBackground = ContextCompat.getDrawable(context, backgroundId)
    }

    fun setLoadingText(loadingText : String? = ""){
        if(!loadingText.isNullOrEmpty())
            textLoading = loadingText
    }

    fun setEmptyText(emptyText: String? = ""){
        if(!emptyText.isNullOrEmpty())
            textNoItems = emptyText
    }

    /**
     * Shows the spinner and hides the error, retry and order-number views. It also clears the
     * skeleton list, so later SKELETON_LOADING events show this spinner too. The success label
     * doubles as the loading caption when `textLoading` is set.
     */
    private fun showLoading() {
        visibility = VISIBLE
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.label_error).visibility = View.GONE
        findViewById<Button>(R.id.btn_retry).visibility = View.GONE
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        findViewById<TextView>(R.id.order_number_view).visibility = View.GONE
        hideSkeletonViews()
        skeletonViews = null
        if(!textLoading.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.label_success).text = textLoading
            findViewById<AppCompatTextView>(R.id.label_success).visibility = VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.label_success).visibility = View.GONE
        }
    }

    /**
     * With a non-null list the skeletons replace the original views. Overlay visibility and the
     * spinner are left as they were; with a null list it delegates to `showLoading`.
     */
    fun showSkeletonLoading(){
        skeletonViews?.let {
            findViewById<AppCompatTextView>(R.id.label_error).visibility = View.GONE
            findViewById<Button>(R.id.btn_retry).visibility = View.GONE
            setBackgroundColor(ContextCompat.getColor(context,R.color.transparent))
            it.forEach {skeleton ->
                skeleton.showSkeleton()
            }
        } ?: run {
            showLoading()
        }
    }

    /**
     * The drawable and text depend on `SessionRepository`'s connectivity flag. With the flag true
     * it uses `textError` and the whoops icon; otherwise it uses the no-internet text and icon.
     */
    private fun showError() {
        hideSkeletonViews()
        visibility = VISIBLE
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.label_error).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_retry).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.label_success).visibility = View.GONE

        if (SessionRepository.getInstance().isConnectivityOk) {
            handleBackgroundWithText(errorBackground, textError)
        } else {
            handleBackgroundWithText(connectivityBackground, textNoInternet)
        }
    }

    private fun showErrorNoItems() {
        hideSkeletonViews()
        visibility = VISIBLE
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.label_success).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.label_error).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_retry).visibility = View.GONE
        // With no empty-state drawable the error label keeps whatever top drawable an earlier
        // state set.
        if (noItemsBackground != null) {
            findViewById<AppCompatTextView>(R.id.label_error)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    noItemsBackground,
                    null,
                    null
                )
        }
        findViewById<AppCompatTextView>(R.id.label_error).text = textNoItems
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Unlike the empty state, this one offers the retry button and always sets the no-internet
     * icon from resources.
     */
    private fun showErrorNoInternet() {
        hideSkeletonViews()
        visibility = VISIBLE
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.label_success).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.label_error).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_retry).visibility = View.VISIBLE

        findViewById<AppCompatTextView>(R.id.label_error).setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppCompatResources.getDrawable(context, R.drawable.ic_no_internet),
            null,
            null
        )
        findViewById<AppCompatTextView>(R.id.label_error).text = textNoInternet
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * The error label carries the tick or sad icon, and the retry button serves as the action
     * button with `buttonText`. If `textSuccess` is blank, the success label keeps its previous
     * text.
     */
    private fun showCompleteEventLayout(isSad : Boolean = false) {
        hideSkeletonViews()
        val image = (if(isSad) R.drawable.ic_sad_icon else R.drawable.ic_success_tick)
        visibility = VISIBLE
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.label_success).visibility = View.VISIBLE
        // The order number shows only when `setOrderNumber` (directly or through the balance or
        // days setters) stored non-blank text.
        findViewById<TextView>(R.id.order_number_view).visibility = if(textOrderNumber.isNullOrBlank()) View.GONE else View.VISIBLE
        if(!textSuccess.isNullOrBlank()) {
            findViewById<AppCompatTextView>(R.id.label_success).text = textSuccess
        }
        findViewById<AppCompatTextView>(R.id.label_error).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_retry).visibility = View.VISIBLE

        if(!buttonText.isNullOrBlank()) {
            findViewById<Button>(R.id.btn_retry).text = buttonText
        }
        findViewById<AppCompatTextView>(R.id.label_error).setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppCompatResources.getDrawable(context, image),
            null,
            null
        )
        // Set last so later FAILURE and SUCCESS events leave this screen in place.
        isCompletedState = true
    }

    private fun hideLayout() {
        hideSkeletonViews()
        visibility = GONE
    }

    /**
     * Updates the visible label now and the stored text, so later `showError` calls use it when
     * connectivity is reported ok.
     */
    fun setErrorText(message : String){
        findViewById<AppCompatTextView>(R.id.label_error).text = message
        textError = message
    }

    /**
     * A null number shows an empty string and keeps the order-number view hidden on the completion
     * screen.
     */
    fun setOrderNumber(number : String?){
        findViewById<TextView>(R.id.order_number_view).text = number ?: ""
        textOrderNumber = number
    }

    /**
     * A null amount leaves the current order-number text unchanged.
     */
    fun setWalletBalance(amount : Float?){
        amount?.let {
            setOrderNumber(DataBindingUtils.getPriceWithCurrency(context, it))
        }
    }

    /**
     * The day count is formatted through the `text_formatted_days` string resource and shown in
     * the order-number slot.
     */
    fun setOrderDays(days : Int){
        setOrderNumber(context.getString(R.string.text_formatted_days, days))
    }

    fun setSuccessTitle(title : String){
        findViewById<AppCompatTextView>(R.id.label_success).text = title
        textSuccess = title
    }

    fun setButtonText(title : String){
        findViewById<Button>(R.id.btn_retry).text = title
        buttonText = title
    }

    /**
     * Replaces only the retry button's target; an observer already registered by `init` keeps
     * calling its own listener.
     */
    fun setClickListener(listener: OnClickListener? = null){
        clickListener = listener
    }


    /**
     * A null drawable leaves the label's current top drawable; the text and the white background
     * are always applied.
     */
    private fun handleBackgroundWithText(background: Drawable?, text: String) {
        findViewById<AppCompatTextView>(R.id.label_error).text = text
        if (background != null) {
            findViewById<AppCompatTextView>(R.id.label_error).setCompoundDrawablesWithIntrinsicBounds(
                null,
                background,
                null,
                null
            )
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Restores the real views behind every skeleton; this is a no-op when the list is null.
     */
    fun hideSkeletonViews(){
        skeletonViews?.forEach {
            it.showOriginal()
        }
    }

}
