/*
 * Shows a partner's branches both as a list and as pins on a Google map, and lets the user pick
 * one branch before opening its details. onViewCreated sets up the list and asks for the map.
 * onMapReady then configures the map, fetches branches, starts the observers and builds the two
 * pin icons. When the branch load succeeds, the list is filled and one pin is drawn per branch,
 * with the chosen one highlighted. Picking a list item changes partnerSlug and redraws every pin.
 * Apply either navigates at once or first overwrites the area and navigates after the detail call
 * succeeds.
 */
package com.app.cheetay.v2.ui.restaurant

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.communication.CommonPageNavigationCallback
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentCommonBranchesBinding
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.adapters.BranchItemAdapter
import com.app.cheetay.v2.models.restaurant.RestaurantBranch
import com.app.cheetay.v2.ui.communication.OnListItemClickListener
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel
import com.app.cheetay.v2.widget.ScreenInfo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class CommonBranchesFragment : AppSupportFragment(), OnMapReadyCallback,
    OnListItemClickListener<RestaurantBranch> {

    private var mMapFragment: SupportMapFragment? = null
    private lateinit var mGoogleMap: GoogleMap
    /**
     * Markers currently on the map; getMarker searches it by title (the branch code) so each code
     * gets at most one pin.
     */
    private lateinit var mMarkersList: ArrayList<Marker>
    private var restaurantBitmapDescriptor: BitmapDescriptor? = null
    private var restaurantBitmapDescriptorSelected: BitmapDescriptor? = null
    lateinit var binding: FragmentCommonBranchesBinding
    /**
     * Resolves to null when the host context does not implement the callback, so the calls through
     * it are skipped.
     */
    private val navigationCallback: CommonPageNavigationCallback? by lazy {
        context as? CommonPageNavigationCallback
    }
    val adapter = BranchItemAdapter(this)
    /**
     * Code of the branch the user has chosen; it starts from the view model's slug and is changed
     * by list clicks, always compared ignoring case.
     */
    private var partnerSlug: String? = ""
    /**
     * Set only when Apply asks for an area overwrite; until then the detail-status observer
     * ignores every update.
     */
    private var isAreaOverWriting = false

    val partnerCategoryType: PartnerCategory by getPartnerCategoryLazy()

    // View model shared with the hosting activity
    private val viewModel: BasePartnerDetailsViewModel by lazy {
        // Lazy, so the first access must come after attach; scoping to the activity means
        // partnerSlug and the branch data are shared with the host.
        val activity = activity
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(
            activity.getViewModelFactory(partnerCategoryType),
            activity,
            BasePartnerDetailsViewModel::class.java
        )
    }

    override fun onResume() {
        super.onResume()
        // Hide shared top bar
        navigationCallback?.hideTopBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Maps must be initialized before BitmapDescriptorFactory is used to build the pin icons
        // in onMapReady.
        activity?.applicationContext?.let { applicationContext ->
            MapsInitializer.initialize(applicationContext)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_branches, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Created here, before getMapAsync, because onMapReady leads to populateData, which reads
        // and fills this list.
        mMarkersList = ArrayList()
        partnerSlug = viewModel.partnerSlug

        // The nullable cast means a layout without the map fragment leaves no map and no branch
        // fetch.
        mMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mMapFragment?.getMapAsync(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvAddresses.layoutManager = linearLayoutManager
        binding.rvAddresses.adapter = adapter
        // The list starts empty with the current slug until branches arrive.
        adapter.setData(arrayListOf(), partnerSlug)
        setupListeners()
    }

    private fun setupObservers() {
        // The retry click on the info view fetches the branch list again.
        binding.screenInfo.init(viewLifecycleOwner, viewModel.branchesState, View.OnClickListener {
            viewModel.fetchRestaurantBranchList()
        })
        // On SUCCESS with branches, the list and pins are shown; on SUCCESS with none, the details
        // are hidden. NONE is ignored, and any other state, such as LOADING, hides the container
        // and Apply button.
        viewModel.branchesState.observe(viewLifecycleOwner, Observer {
            if (it == Constants.LOADING_STATE.SUCCESS) {
                val list = viewModel.restaurantBranches.value
                list?.let { branches ->
                    if (branches.isNotEmpty()) {
                        showLayoutDetails()
                        adapter.setData(list as ArrayList<RestaurantBranch>, partnerSlug)
                        populateData()
                    }else{
                        hideLayoutDetails()
                    }
                }
                viewModel.resetBranchesState()
            }else if(it != Constants.LOADING_STATE.NONE){
                hideLayoutDetails()
            }
        })

        viewModel.detailAPIStatus.observe(viewLifecycleOwner, Observer {
            // Detail-status changes not caused by Apply are skipped.
            if (!isAreaOverWriting)
                return@Observer

            when (it) {
                // The detail status is mirrored onto screenState. Every case but LOADING sets
                // SUCCESS to end the loading display, and errors also show a toast.
                Constants.LOADING_STATE.LOADING -> viewModel.screenState.postValue(Constants.LOADING_STATE.LOADING)
                Constants.LOADING_STATE.SUCCESS -> {
                    viewModel.screenState.postValue(Constants.LOADING_STATE.SUCCESS)

                    // The chosen slug is written into the shared view model before navigating, so
                    // the detail page opens for that branch.
                    if (!partnerSlug.isNullOrEmpty()) {
                        viewModel.partnerSlug = partnerSlug
                        viewModel.navigateToDetailPage()
                    }
                }
                Constants.LOADING_STATE.NO_INTERNET -> {
                    viewModel.screenState.postValue(Constants.LOADING_STATE.SUCCESS)
                    Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    viewModel.screenState.postValue(Constants.LOADING_STATE.SUCCESS)
                    Toast.makeText(context, getString(R.string.error_message_server_error), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun setupListeners() {
        // Keep the scroll container from stealing touches while the map is dragged
        binding.mapController.setOnTouchListener { _, event ->
            when (event.action) {
                // DOWN and MOVE return false so the map beneath still receives the gesture. UP
                // releases the parent and consumes the event, and so does any other action.
                MotionEvent.ACTION_DOWN -> {
                    binding.container.requestDisallowInterceptTouchEvent(true)
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    binding.container.requestDisallowInterceptTouchEvent(true)
                    false
                }
                MotionEvent.ACTION_UP -> {
                    binding.container.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> true
            }
        }

        binding.btnApply.setOnClickListener {
            // If the chosen branch equals the view model's slug, ignoring case, it navigates
            // directly. Otherwise it overwrites the area, using area 0 when there is no current
            // address.
            if (!viewModel.partnerSlug.equals(partnerSlug, ignoreCase = true)) {
                isAreaOverWriting = true
                viewModel.overwriteArea(
                    partnerSlug ?: "",
                    UserRepository.getInstance().currentAddress.value?.areaId ?: 0,
                    viewModel.viewModelType.isStore(),
                    true
                )
            } else {
                viewModel.navigateToDetailPage()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map must be stored before setUpGoogleMap and the observers use it, so pins are drawn
        // only once a map exists.
        mGoogleMap = googleMap

        setUpGoogleMap()
        setupObservers()

        context?.let {
            // The black pin marks unselected branches and the other marks the selected one; if the
            // context is gone, both stay null and addPin draws nothing.
            restaurantBitmapDescriptor = bitmapDescriptorFromVector(it, R.drawable.ic_pin_marker_black)
            restaurantBitmapDescriptorSelected = bitmapDescriptorFromVector(it, R.drawable.ic_pin_marker)
        }
    }


    private fun setUpGoogleMap() {
        // The map is configured and branches fetched only while attached to an activity.
        if (activity != null) {
            mGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            val googleMapUtil = mGoogleMap.uiSettings
            googleMapUtil.isZoomGesturesEnabled = true
            viewModel.fetchRestaurantBranchList()
        }
    }

    /**
     * Each branch whose code matches partnerSlug gets the selected icon. For example, with slug
     * "abc" and branches "ABC" and "xyz", "ABC" is highlighted and "xyz" is not.
     */
    private fun populateData() {
        val list = viewModel.restaurantBranches.value
        list?.let {
            for (item in it) {
                if (item.code.equals(partnerSlug, true)) {
                    addPin(item.code, item.getLatLong(), restaurantBitmapDescriptorSelected)
                }else{
                    addPin(item.code, item.getLatLong(), restaurantBitmapDescriptor)
                }
            }
            animateCameraToAllMarkers()
        }
    }


    /**
     * No pin is added when the location or icon is null or a marker with the same code already
     * exists.
     */
    private fun addPin(code : String?, location : LatLng?, icon : BitmapDescriptor?) {
        if (location != null) {
            if (getMarker(code) == null && icon != null) {
                val markerOptions = MarkerOptions()
                        .position(location)
                        .title(code)
                        .icon(icon)

                val marker : Marker = mGoogleMap.addMarker(markerOptions)
                mMarkersList.add(marker)
            }
        }
    }

    /**
     * Linear search by title, ignoring case; a null name matches a null title, so branches without
     * a code share at most one pin.
     */
    private fun getMarker(markerName : String?) : Marker? {
        for (marker in mMarkersList) {
            if (marker.title.equals(markerName, true))
                return marker
        }
        return null
    }

    private fun animateCameraToAllMarkers() {
        // One marker zooms to it at level 15, several fit the camera to their bounds, and zero
        // leaves the camera unchanged.
        if (mMarkersList.size == 1) {
            zoomToMarker(mMarkersList[0])
        } else if (mMarkersList.size > 1) {
            val latLngBuilder = LatLngBounds.Builder()
            for (marker in mMarkersList) {
                latLngBuilder.include(marker.position)
            }

            val bounds = latLngBuilder.build()
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            // Padding is 16% of the screen width; for example, 1080 px wide gives (1080 ×
            // 0.16).toInt() = 172 px. The bounds use the full screen size rather than the map
            // view's size.
            val padding = (width * 0.16).toInt()
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
            mGoogleMap.animateCamera(cameraUpdate)
        }
    }

    private fun zoomToMarker(marker: Marker?) {
        if (marker != null) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(marker.position, 15f)
            mGoogleMap.animateCamera(cameraUpdate)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home item finishes the host activity; true is returned for every item, so none
            // is passed on.
            activity?.finish()
        }
        return true
    }

    companion object {
        fun newInstance(category: PartnerCategory): CommonBranchesFragment {
            // The category goes into the arguments, where partnerCategoryType reads it back
            // lazily.
            return CommonBranchesFragment().addPartnerCategoryExtra(category)
        }
    }

    //Google Map util
    private fun bitmapDescriptorFromVector(context : Context, resouceId : Int) : BitmapDescriptor? {
        var bitmapDescriptor : BitmapDescriptor? = null
        val drawable : Drawable? = ContextCompat.getDrawable(context, resouceId)
        drawable?.let {
            // The vector is rasterized at its intrinsic size into an ARGB bitmap; if the drawable
            // is not found, null is returned.
            val bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            it.draw(canvas)

            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        return bitmapDescriptor
    }

    override fun onListItemClick(view: View, item: RestaurantBranch, position: Int) {
        // This acts only when a different branch is picked. It removes all markers from both the
        // map and the list and redraws them, so the highlighted icon follows the new selection.
        if(!partnerSlug.equals(item.code, true)){
            partnerSlug = item.code

            adapter.setSelectedBranch(item.code)

            //Refresh map with new selection
            mMarkersList.forEach { it.remove() }
            mMarkersList.clear()
            populateData()

            //Refresh adapter
            adapter.notifyDataSetChanged()
        }
    }

    private fun showLayoutDetails(){
        // The container and Apply button are shown and hidden together.
        binding.container.visibility = View.VISIBLE
        binding.btnApply.visibility = View.VISIBLE
    }

    private fun hideLayoutDetails(){
        binding.container.visibility = View.GONE
        binding.btnApply.visibility = View.GONE
    }

    override fun getViewResourceId(): Int {
        // Same layout as the one inflated in onCreateView.
        return R.layout.fragment_common_branches
    }
}
