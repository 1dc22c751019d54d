/*
 * Shows the tracking screen for a single order: a Google map with store, customer and rider pins,
 * the rider and partner details, and a price and payment breakdown. onViewCreated wires the views,
 * then the LiveData observers, and then asks the view model to fetch order details. Order updates
 * fill the product list, partner fields and breakdown. Tracking updates fill the state summary,
 * map pins and rider section. Request-status updates drive a retry snackbar. The map arrives
 * asynchronously through onMapReady, and every map call goes through a nullable googleMap, while
 * markersList and errorMessageSnackbar are state shared across observer callbacks.
 */
package com.app.cheetay.v2.ui.order

import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.R.id as ViewIds
import com.app.cheetay.application.Config
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.bo.LiveOrder
import com.app.cheetay.data.bo.Order
import com.app.cheetay.data.bo.Rider
import com.app.cheetay.data.enums.OrderState
import com.app.cheetay.data.models.OrderTracking
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.extensions.getCompatColor
import com.app.cheetay.extensions.getDimen
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.setPriceText
import com.app.cheetay.extensions.setupActionBar
import com.app.cheetay.extensions.transformFromLoadingState
import com.app.cheetay.extensions.viewModelFactory
import com.app.cheetay.ui.widgets.OrderTrackingView
import com.app.cheetay.v2.dialog.AlertMessageBottomSheetDialog
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.order.viewmodels.OrderTrackingViewModel
import com.app.cheetay.v2.utils.FormatterUtils
import com.app.cheetay.v2.utils.PermissionUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlin.math.absoluteValue

/**
 * Implements OnMapReadyCallback so setupViews can register this fragment with the child
 * SupportMapFragment.
 */
class OrderTrackingFragment : AppSupportFragment(), OnMapReadyCallback {

    companion object {
        /**
         * Compared case-insensitively with a pin's name in addPin; a match, like the rider pin
         * drawable, makes the camera fit every marker instead of zooming on one.
         */
        private const val MARKER_NAME_RIDER = "Rider"
        /**
         * Fraction of screen width used as camera padding when exactly three markers exist; on a
         * 1080 px wide screen, 1080 * 0.25 gives 270 px.
         */
        private const val PIN_ZOOM_WITH_RIDER = 0.25
        /**
         * Padding fraction for any other count above one marker; on a 1080 px wide screen, 1080 *
         * 0.30 gives 324 px.
         */
        private const val PIN_ZOOM_WITHOUT_RIDER = 0.30

        fun newInstance(): OrderTrackingFragment {
            return OrderTrackingFragment()
        }
    }

    /**
     * Non-null while the tracking-error snackbar is up; it stops a second snackbar from stacking
     * and is cleared by the retry action or by errorMessageSnackbarCallback.
     */
    internal var errorMessageSnackbar: Snackbar? = null
    /**
     * Stays null until onMapReady; pins and camera moves requested before then are skipped without
     * error.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Built on first access; it throws if first touched while the fragment has no context.
     */
    internal val viewModel: OrderTrackingViewModel by lazy {
        getViewModel(context?.viewModelFactory ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached"), this, OrderTrackingViewModel::class.java)
    }
    private val productLineAdapter: OrderTrackingProductLineAdapter by lazy { OrderTrackingProductLineAdapter(requireContext()) }
    /**
     * Null when the map id is absent or is not a SupportMapFragment, in which case getMapAsync
     * never runs and googleMap stays null.
     */
    private val mapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
    }
    /**
     * Bound to the looper of the thread that constructs the fragment; it runs the frame-by-frame
     * steps of animateMarker.
     */
    private val handler: Handler = Handler()
    /**
     * Holds every marker created by addPin; findMarkerByName searches it by title, so each name
     * gets at most one pin, and its size selects the camera padding.
     */
    private val markersList: ArrayList<Marker> = ArrayList()

    override fun getViewResourceId(): Int {
        return R.layout.fragment_order_tracking
    }

    /**
     * Views and observers are set up before the fetch is started, so the results of that fetch
     * have somewhere to be rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        setupObservers()
        viewModel.fetchOrderDetails()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Starts the asynchronous map load, with onMapReady following later, and hooks up the list,
     * the click listeners and the toolbar; it relies on requireView, so it only works once the
     * view exists.
     */
    private fun setupViews(root: View) {
        mapFragment?.getMapAsync(this)

        // The tip rows are shown only when the TIP feature toggle is on.
        requireView().findViewById<Group>(ViewIds.tip_group).visibility = if (Config.FeatureToggles.TIP) View.VISIBLE else View.GONE

        requireView().findViewById<RecyclerView>(ViewIds.product_lines_list).apply {
            adapter = productLineAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), LinearLayout.VERTICAL))

        }

        // Both phone listeners read their number from the ViewIds.tag tag, which populateRiderData
        // and populateOrderData fill in as data arrives.
        requireView().findViewById<ImageButton>(ViewIds.contact_rider_button).setOnClickListener(ContactRiderClickListener)

        requireView().findViewById<TextView>(ViewIds.partner_phone_view).setOnClickListener(PartnerPhoneClickListener)

        // Tapping the delivery fee label opens a bottom sheet that explains the fee.
        requireView().findViewById<TextView>(ViewIds.delivery_fee_label).setOnClickListener {
            val message = AlertMessageBottomSheetDialog.newInstance(
                getString(R.string.why_delivery_fee),
                getString(R.string.delivery_fee_instruction),
                getString(R.string.got_it)
            )
            message.showDialog(childFragmentManager)
        }

        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        (activity as? AppCompatActivity)?.setupActionBar(toolbar, ActionBarSetup)
        // toolbar may be null here, so the navigation listener is attached only when the layout
        // has a toolbar.
        toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
        enableMapScrolling(root)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop once the fragment's view is
     * destroyed and requireView is only called while a view exists.
     */
    private fun setupObservers() {
        // An error shows a non-cancelable dialog, and its positive button finishes the hosting
        // activity, closing the screen.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            val dialog = AlertMessageDialog.newInstance(message = message, positiveButtonText = getString(R.string.ok), cancelable = false)
            dialog.showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
                override fun onButtonClick(whichButton: Int, result: Array<out Any?>) {
                    if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                        activity?.finish()
                    }
                }
            })
        })

        viewModel.orderDetailsState.transformFromLoadingState().observe(viewLifecycleOwner, Observer { loading ->
            requireView().findViewById<ProgressBar>(ViewIds.progress_bar).visibility = if (loading) View.VISIBLE else View.GONE
        })

        // Null orders are ignored; a non-null order goes to the tracking view together with the
        // view model, then to the list and partner fields, then to the breakdown.
        viewModel.activeOrder.observe(viewLifecycleOwner, Observer { order ->
            order ?: return@Observer

            requireView().findViewById<OrderTrackingView>(ViewIds.tracking_view).setLiveOrderTracking(order, viewModel)
            populateOrderData(order)
            populateOrderBreakdown(order)
        })

        viewModel.orderTracking.observe(viewLifecycleOwner, Observer { tracking ->
            tracking ?: return@Observer

            // When a DELIVERED state arrives while the view model reports the order as live, the
            // order is marked inactive and a non-cancelable delivered dialog is shown; state, pins
            // and rider are rendered either way.
            if (tracking.orderState == OrderState.DELIVERED && viewModel.isOrderLive) {
                viewModel.markOrderAsInactive()
                val alertDialog = AlertMessageDialog.newInstance(
                        message = getString(R.string.message_order_delivered),
                        positiveButtonText = getString(R.string.ok), cancelable = false)
                alertDialog.showDialog(childFragmentManager)
            }

            populateOrderTracking(tracking)
            // Only a LiveOrder carries a rider; any other tracking type passes null, which
            // switches on the no-rider state.
            populateRiderData((tracking as? LiveOrder)?.rider)
        })

        // A value of false shows an indefinite snackbar with a retry action, while true or null
        // dismisses any snackbar that is showing.
        viewModel.orderTrackingRequestStatus.observe(viewLifecycleOwner, Observer { success ->
            synchronized(viewModel.orderTrackingRequestStatus) {
                if (success == false) {
                    // Only one error snackbar exists at a time, so repeated failures while it is
                    // visible change nothing.
                    if (errorMessageSnackbar != null) {
                        return@Observer
                    }
                    errorMessageSnackbar = Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(ViewIds.content),
                        getString(R.string.error_message_order_tracking), Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.retry) {
                            // The retry action detaches the callback and clears the field itself
                            // before restarting tracking, so a later failure can raise a fresh
                            // snackbar.
                            errorMessageSnackbar?.removeCallback(errorMessageSnackbarCallback)
                            errorMessageSnackbar = null
                            requireView().findViewById<OrderTrackingView>(ViewIds.tracking_view).forceStartTracking()
                        }.also {
                            // The callback clears errorMessageSnackbar when the snackbar is
                            // dismissed by other means, such as the success branch below.
                            it.addCallback(errorMessageSnackbarCallback)
                        }
                    errorMessageSnackbar?.show()
                } else {
                    // Dismissing here triggers errorMessageSnackbarCallback, which nulls the
                    // field.
                    errorMessageSnackbar?.dismiss()
                }
            }
        })
    }

    /**
     * The map is stored even when the fragment is no longer added, but the setup below is skipped
     * then, since requireContext would throw.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        if (!isAdded){
            return
        }

        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        // The my-location layer is enabled only with location permission, because the Maps SDK
        // throws a SecurityException without it.
        if (PermissionUtils.hasLocationPermission(requireContext())) {
            googleMap?.isMyLocationEnabled = true
        }

        googleMap?.uiSettings?.isZoomGesturesEnabled = true
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false

        // Top and bottom padding equal the absolute value of bottom_sheet_content_overlap, or 0
        // without a context, so camera fits and centering leave room for the overlapping content;
        // a dimension of -48 px gives 48 px of padding.
        val offset = context?.getDimen(R.dimen.bottom_sheet_content_overlap)?.absoluteValue ?: 0
        googleMap?.setPadding(0, offset, 0, offset)
    }

    /**
     * Replaces the adapter contents with the order lines, treating null as an empty list, shows
     * the map container, passes the order to the tracking view and fills in the partner and
     * order-number fields.
     */
    private fun populateOrderData(tracking: Order) {
        productLineAdapter.clear()
        productLineAdapter.addAll(tracking.orderLines ?: emptyList())
        productLineAdapter.notifyDataSetChanged()

        requireView().findViewById<FragmentContainerView>(ViewIds.map_container).isVisible = true
        requireView().findViewById<OrderTrackingView>(ViewIds.tracking_view).updateOrderTracking(tracking)

        requireView().findViewById<TextView>(ViewIds.partner_name_view).text = tracking.partner?.name
        requireView().findViewById<TextView>(ViewIds.partner_phone_view).apply {
            // The phone view is hidden when the number is null or blank, and the same value is
            // stored as the tag that PartnerPhoneClickListener dials.
            isVisible = !tracking.partner?.phone.isNullOrBlank()
            text = tracking.partner?.phone
            setTag(ViewIds.tag, tracking.partner?.phone)
        }
        requireView().findViewById<TextView>(ViewIds.order_number_view).text = getString(R.string.format_order_number, tracking.order.orderNumber)
    }

    /**
     * Nullable amounts are rendered as 0f, and visibility depends on amounts being strictly
     * greater than zero.
     */
    private fun populateOrderBreakdown(tracking: Order) {
        requireView().apply {
            // Order breakdown
            findViewById<TextView>(ViewIds.tip_view).setPriceText(tracking.order.tip ?: 0f)
            findViewById<TextView>(ViewIds.service_fee_view).setPriceText(tracking.order.markupPrice ?: 0f)
            findViewById<TextView>(ViewIds.sub_total_view).setPriceText(tracking.order.subTotalExclusiveTax)
            findViewById<TextView>(ViewIds.discount_view).setPriceText(tracking.order.totalDiscount ?: 0f)
            findViewById<TextView>(ViewIds.total_amount_view).setPriceText(tracking.order.grandTotalInclusiveTax)
            findViewById<TextView>(ViewIds.sales_tax_view).setPriceText(tracking.order.salesTax)

            // Payment overview
            findViewById<TextView>(ViewIds.wallet_balance_view).setPriceText(tracking.order.payableAmount ?: 0f)
            // The wallet balance group is shown only when payableAmount is above 0.
            findViewById<Group>(ViewIds.wallet_balance_group).isVisible = (tracking.order.payableAmount ?: 0f) > 0
            findViewById<TextView>(ViewIds.wallet_deduction_tv).apply {
                setPriceText(tracking.walletDeductionAmount ?: 0f)
                isVisible = (tracking.walletDeductionAmount ?: 0f) > 0
            }
            // The label mirrors the deduction view's visibility, so it must be set after that
            // view.
            findViewById<TextView>(ViewIds.cheetay_wallet_label).isVisible = findViewById<TextView>(ViewIds.wallet_deduction_tv).isVisible

            val paymentMethodLabelTv = findViewById<TextView>(ViewIds.payment_method_label)
            paymentMethodLabelTv.text = tracking.paymentMethod

            findViewById<TextView>(ViewIds.payment_method_tv).apply {
                setPriceText(tracking.amountPaidViaPaymentMethod ?: 0f)
                isVisible = (tracking.amountPaidViaPaymentMethod ?: 0f) > 0f

            }

            // The payment method label follows the amount view's visibility, so this line must
            // stay after that view's visibility is set.
            paymentMethodLabelTv.isVisible = findViewById<TextView>(ViewIds.payment_method_tv).isVisible

            //Show Cashback
            findViewById<TextView>(ViewIds.cashback).apply {
                // A null or empty cashback message hides the row.
                text = tracking.order.cashbackMessage ?: ""
                isVisible = !tracking.order.cashbackMessage.isNullOrEmpty()
            }

            // Show Delivery fee
            val deliveryFee = tracking.order.deliveryCharges ?: 0f

            val discountedDeliveryChargesView = findViewById<TextView>(ViewIds.delivery_fee_discounted_view)
            val originalDeliveryFeeView = findViewById<TextView>(ViewIds.delivery_fee_amount_view)

            originalDeliveryFeeView.setPriceText(deliveryFee)

            // A zero fee shows the free label in the discounted view; any other fee shows its
            // amount.
            if (deliveryFee == 0f) {
                discountedDeliveryChargesView.setText(R.string.delivery_fee_free_label)
            } else {
                discountedDeliveryChargesView.setPriceText(deliveryFee)
            }

            val originalDeliveryChargesFee = tracking.order.deliveryChargesBeforeDiscount
            // When a pre-discount charge exists and differs from deliveryFee, both views are shown
            // and the amount view gets a strike-through.
            if (originalDeliveryChargesFee != null && originalDeliveryChargesFee != deliveryFee) {
                // a discount has been applied to the delivery charges.
                // Show original delivery fee with strikethrough and show the discounted fee
                originalDeliveryFeeView.apply {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    isVisible = true
                }
                discountedDeliveryChargesView.isVisible = true
            } else {
                // Without a differing pre-discount charge, exactly one view shows: a fee of 0
                // shows only the free label, while a fee of 120 shows only the amount view.
                discountedDeliveryChargesView.isVisible = deliveryFee == 0f
                originalDeliveryFeeView.isVisible = !discountedDeliveryChargesView.isVisible
                // The strike-through flag is cleared explicitly because these views are reused
                // across updates, and a flag set on an earlier update would otherwise stay.
                originalDeliveryFeeView.paintFlags = originalDeliveryFeeView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    /**
     * Null tracking is ignored; a completed state hides the summary, any other state gets its
     * summary text built from the current active order, and map pins are added only for a
     * LiveOrder.
     */
    private fun populateOrderTracking(tracking: OrderTracking?) {
        tracking ?: return

        requireView().apply {
            if (tracking.orderState?.isComplete == true) {
                findViewById<TextView>(ViewIds.order_state_summary_view).isVisible = false
            } else {
                findViewById<TextView>(ViewIds.order_state_summary_view).apply {
                    text = OrderState.getSummary(context, viewModel.activeOrder.value, tracking.orderState)
                    isVisible = true
                }
                if (tracking.deliveredByPartner) {
                    // The partner's delivery message replaces the text of the no-rider view, which
                    // populateRiderData shows whenever there is no rider.
                    tracking.partnerDeliveryMessage?.let {
                        findViewById<TextView>(ViewIds.no_rider_available_view).text = it
                    }
                }
            }
        }

        // From here on, tracking is smart-cast to LiveOrder, which carries the pick-up and
        // customer locations.
        if (tracking !is LiveOrder) return

        // addPin skips a name that already has a marker, so repeated updates add no duplicate
        // store pin and leave an existing pin where it is.
        tracking.pickUpLocation?.let {
            val name = viewModel.activeOrder.value?.partner?.name ?: getString(R.string.order_store_placeholder)
            addPin(name, it.latLong, R.drawable.ic_restaurant_pin)
        }

        tracking.customerLocation?.let {
            // The customer pin is titled with the session user's full name, or a placeholder when
            // no user or name is available.
            val name = SessionRepository.getInstance().getUser()?.userFullName ?: getString(R.string.order_customer_placeholder)
            addPin(name, it.latLong, R.drawable.ic_customer_pin)
        }
    }

    /**
     * A null rider shows the no-rider view and hides the rider name, temperature and contact
     * button.
     */
    private fun populateRiderData(rider: Rider?) {
        if (rider == null) {
            requireView().apply {
                findViewById<TextView>(ViewIds.no_rider_available_view).isVisible = true
                findViewById<TextView>(ViewIds.rider_name_view).isVisible = false
                findViewById<TextView>(ViewIds.rider_temperature_view).isVisible = false
                findViewById<ImageButton>(ViewIds.contact_rider_button).isVisible = false
            }
            return
        }

        requireView().apply {
            findViewById<TextView>(ViewIds.no_rider_available_view).isVisible = false
            findViewById<TextView>(ViewIds.rider_name_view).isVisible = true

            rider.temperature?.let {
                findViewById<TextView>(ViewIds.rider_temperature_view).apply {
                    isVisible = true
                    val temperatureText = FormatterUtils.formatTemperature(it)
                    val spannableString = SpannableString(getString(R.string.label_tracking_rider_temperature, temperatureText))
                    // Colors the last temperatureText.length + 1 characters, so it depends on the
                    // formatted label ending with the temperature plus one character; with a
                    // 6-character temperature in a 30-character label, the span covers indices 23
                    // to 30.
                    spannableString.setSpan(ForegroundColorSpan(getCompatColor(R.color.colorPrimary)), spannableString.length - (temperatureText.length + 1), spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setText(spannableString)
                }
            }
            findViewById<TextView>(ViewIds.rider_name_view).text = getString(R.string.label_tracking_rider, rider.displayName)

            findViewById<ImageButton>(ViewIds.contact_rider_button).apply {
                // The contact button is hidden for a null or blank number, and the same value is
                // stored as the tag that ContactRiderClickListener dials.
                isVisible = !rider.mobileNumber.isNullOrBlank()
                setTag(ViewIds.tag, rider.mobileNumber)
            }
        }

        // Rider pins are keyed by displayName: with no matching marker a new pin is added,
        // otherwise the existing marker glides to the new position.
        findMarkerByName(rider.displayName).also {
            it ?: return@also addPin(rider.displayName, rider.latLong, R.drawable.ic_rider_pin)

            animateMarker(it, rider.latLong, false)
        }

    }

    /**
     * After a marker moves, the camera recenters on it at zoom 15 if it lies outside the visible
     * region.
     */
    private fun checkMarkersVisibility(marker: Marker?) {
        val bounds = googleMap?.projection?.visibleRegion?.latLngBounds
        if (bounds != null && !bounds.contains(marker?.position)) {
            animateToPosition(marker)
        }
    }

    /**
     * Moves the marker along a straight line in latitude and longitude over config_longAnimTime
     * milliseconds; from (10, 20) to (12, 24), t = 0.25 gives 0.25*12 + 0.75*10 = 10.5 and 0.25*24
     * + 0.75*20 = 21.
     */
    private fun animateMarker(marker: Marker?, toPosition: LatLng?, hideMarker: Boolean) {
        if (marker == null || toPosition == null) {
            return
        }
        val start: Long = SystemClock.uptimeMillis()

        val proj: Projection? = googleMap?.projection

        if (proj == null) {
            return
        }

        val startPoint: Point? = proj.toScreenLocation(marker.position)
        // The start position is a round trip through screen pixels, so it is the marker position
        // snapped to the screen grid.
        val startLatLng: LatLng = proj.fromScreenLocation(startPoint) ?: return

        startPoint ?: return

        val interpolator: Interpolator = LinearInterpolator()

        val duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()

        handler.post(object : Runnable {
            override fun run() {
                val elapsed: Long = SystemClock.uptimeMillis() - start
                // LinearInterpolator returns the elapsed fraction unchanged, so t grows from 0 and
                // the loop ends once it reaches 1.
                val t: Float = interpolator.getInterpolation(elapsed.toFloat() / duration)
                val lng: Double = t * toPosition.longitude + (1 - t) * startLatLng.longitude
                val lat: Double = t * toPosition.latitude + (1 - t) * startLatLng.latitude
                marker.setPosition(LatLng(lat, lng))

                if (t < 1.0) {
                    // Re-posting every 16 ms gives roughly 60 steps per second.
                    handler.postDelayed(this, 16)
                } else {
                    // Visibility is applied only on the final step, after which the camera is
                    // checked against the marker.
                    marker.setVisible(!hideMarker)
                    checkMarkersVisibility(marker)
                }
            }
        })
    }

    /**
     * Does nothing for a null location or a name that already has a marker; a new marker is
     * recorded only when the map exists to create it.
     */
    private fun addPin(name: String, location: LatLng?, @DrawableRes pinResId: Int) {
        location ?: return

        val locationMarker = findMarkerByName(name)

        if (locationMarker == null) {
            val icon: Drawable? = ContextCompat.getDrawable(requireContext(), pinResId)

            val marker = googleMap?.addMarker(MarkerOptions()
                    .position(location)
                    .title(name)
                    .icon(BitmapDescriptorFactory.fromBitmap(icon?.toBitmap())))

            // animate camera to position
            if (marker != null) {
                markersList.add(marker)

                // Rider pins, matched by name or by drawable, make the camera fit all markers,
                // while other pins zoom the camera onto themselves.
                if (name.equals(MARKER_NAME_RIDER, true) || pinResId == R.drawable.ic_rider_pin) {
                    animateCameraToAllMarkers()
                } else {
                    animateToPosition(marker)
                }
            }
        }

    }

    /**
     * Titles are compared ignoring case, so "rider" and "Rider" name the same marker.
     */
    private fun findMarkerByName(name: String?): Marker? {
        return markersList.find { it.title.equals(name, true) }
    }

    /**
     * With no markers it does nothing, with one it zooms on it, and with several it fits their
     * bounds; three markers on a 1080 px screen give 270 px of padding.
     */
    private fun animateCameraToAllMarkers() {
        if (markersList.isEmpty()) return

        if (markersList.size == 1) {
            animateToPosition(markersList[0])
            return
        }
        if (markersList.size > 1) {
            val builder: LatLngBounds.Builder = LatLngBounds.Builder()
            markersList.forEach { marker: Marker -> builder.include(marker.position) }
            val bounds: LatLngBounds = builder.build()
            // The full display size stands in for the map size in newLatLngBounds.
            val width: Int = resources.displayMetrics.widthPixels
            val height: Int = resources.displayMetrics.heightPixels

            val paddingOffSetRate: Double = if (markersList.size == 3) PIN_ZOOM_WITH_RIDER else PIN_ZOOM_WITHOUT_RIDER
            val padding: Int = (width * paddingOffSetRate).toInt()

            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding))
        }
    }

    private fun animateToPosition(marker: Marker?) {
        marker ?: return
        // Zoom level 15 is used for every single-marker camera move.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 15.0f))
    }

    /**
     * Works only when an app_bar is present; it refuses drags on the app bar and raises the
     * content container and the progress bar in z-order.
     */
    private fun enableMapScrolling(root: View) {
        root.findViewById<AppBarLayout>(R.id.app_bar)?.let {
            val lp = it.layoutParams as CoordinatorLayout.LayoutParams
            if (lp.behavior == null) {
                lp.behavior = AppBarLayout.Behavior()
            }

            val behaviour: AppBarLayout.Behavior = lp.behavior as AppBarLayout.Behavior
            behaviour.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })
            requireView().findViewById<LinearLayout>(ViewIds.container).bringToFront()
            requireView().findViewById<ProgressBar>(ViewIds.progress_bar).bringToFront()
        }
    }

    internal val errorMessageSnackbarCallback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            // Only the current snackbar clears the field, so the dismissal of an older one cannot
            // erase a newer one.
            if (errorMessageSnackbar == transientBottomBar) {
                errorMessageSnackbar = null
            }
            super.onDismissed(transientBottomBar, event)
        }
    }
}
