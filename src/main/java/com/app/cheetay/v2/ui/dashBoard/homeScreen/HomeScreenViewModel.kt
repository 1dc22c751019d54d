/*
 * Backs a home screen. It builds a list of service verticals from launch-availability flags and
 * fetches an emergency alert when constructed. When init() is called, it loads popular brands,
 * deals and vouchers on the IO dispatcher, posting each result to a private MutableLiveData that
 * is exposed as read-only LiveData. Wallet, address, launch categories and user are read straight
 * from repositories rather than held here. A vertical click becomes a Category in
 * selectedCategory, and deal favourites are toggled through the partner repository, with
 * markFavorite posting a single adapter position to refresh.
 */
package com.app.cheetay.v2.ui.dashBoard.homeScreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.cheetay.R
import com.app.cheetay.application.RxBus
import com.app.cheetay.communication.models.Address
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.data.repositories.PartnerRepository
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.data.repositories.WalletRepository
import com.app.cheetay.v2.models.LaunchFlagsResponse
import com.app.cheetay.v2.models.User
import com.app.cheetay.v2.models.Wallet
import com.app.cheetay.v2.models.homeScreen.PopularBrand
import com.app.cheetay.v2.models.homeScreen.Voucher
import com.app.cheetay.v2.models.restaurant.Partner
import com.app.cheetay.v2.ui.dashBoard.homeScreen.model.EmergencyStatusResponse
import com.app.cheetay.v2.ui.dashBoard.homeScreen.model.VerticalInfo
import com.app.cheetay.v2.ui.food.Category

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every collaborator except resources defaults to its getInstance() singleton, so callers may pass
 * substitutes.
 */
class HomeScreenViewModel(
    val resources: ResourcesRepository,
    val networkManager: NetworkManager = NetworkManager.getInstance(),
    val userRepository: UserRepository = UserRepository.getInstance(),
    var sessionRepository: SessionRepository = SessionRepository.getInstance(),
    var walletRepository: WalletRepository = WalletRepository.getInstance(),
    var partnerRepository: PartnerRepository = PartnerRepository.getInstance()
) : ViewModel() {


    /**
     * Set with value rather than postValue, so createVerticalList must run on the main thread, as
     * LiveData.setValue requires.
     */
    private val _verticals = MutableLiveData<ArrayList<VerticalInfo>>()
    /**
     * A getter, so it reads walletRepository.wallet on each access; reassigning walletRepository
     * changes what observers get on their next read.
     */
    val wallet: LiveData<Wallet>
        get() = walletRepository.wallet
    /**
     * A public var set from outside this class; markFavorite reads and then clears it, and
     * onDealFavoriteClicked resets it to null.
     */
    var lastSelectedPosition: Int? = null

    val user: User?
        get() = sessionRepository.getUser()

    val verticals: LiveData<ArrayList<VerticalInfo>> = _verticals

    val selectedCategory = MutableLiveData<Category>()

    private val _popularBrand = MutableLiveData<List<PopularBrand>>()
    private val _vouchers = MutableLiveData<List<Voucher>>()
    private val _dealList = MutableLiveData<List<Partner>>()
    private val _updateDealAdapterPosition = MutableLiveData<Int>()
    /**
     * Exposed directly from userRepository rather than copied.
     */
    val addressLiveData : LiveData<Address?> = userRepository.currentAddress
    val launchCategories: LiveData<HashMap<Int, LaunchFlagsResponse>?> = userRepository.launchCategories

    val popularBrands: LiveData<List<PopularBrand>> = _popularBrand

    val vouchers: LiveData<List<Voucher>> = _vouchers

    val dealLiveData : LiveData<List<Partner>> = _dealList
    val updateDealAdapterPositionLiveData : LiveData<Int> = _updateDealAdapterPosition
    private val _emergencyStatusResponse = MutableLiveData<EmergencyStatusResponse>()
    val emergencyStatusResponse: LiveData<EmergencyStatusResponse> = _emergencyStatusResponse

    /**
     * Area, city and area name are copied from userRepository once, at construction; getDeals
     * mutates this same object on every call.
     */
    private val dealsFiltersRequestModel = SearchRestaurantRequest(
        areaId = userRepository.areaId,
        cityId = userRepository.cityId,
        areaName = userRepository.areaName
    )

    /**
     * Verticals are built synchronously before the emergency fetch is launched; brands, deals and
     * vouchers wait for an explicit init() call.
     */
    init {
        createVerticalList()
        fetchEmergencyStatusData()

    }

    private fun fetchEmergencyStatusData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Address fields are read from currentAddress.value when the coroutine runs; with no
            // address it sends null area and city and 0.0 coordinates.
            val response = networkManager.execute(
                networkManager.getEmergencyAlerts(
                    userRepository.currentAddress.value?.areaId,
                    userRepository.currentAddress.value?.cityId,
                    userRepository.currentAddress.value?.latitude ?: 0.0,
                    userRepository.currentAddress.value?.longitude ?: 0.0
                )
            )
            // Only the first alert in the body is posted; an empty or null body posts nothing and
            // keeps the previous value.
            response.body()?.firstOrNull()?.let { emergencyResponse ->
                _emergencyStatusResponse.postValue(emergencyResponse)
            }
        }
    }


    /**
     * The three requests run independently and their results may arrive in any order; calling this
     * again re-fetches and re-posts all three.
     */
    fun init() {
        getPopularBrands()
        getDeals()
        getVouchers()
    }


    /**
     * Each vertical is added only when its category's launch flag is on, in a fixed order; with
     * only FOOD and PHARMA enabled, the list has two items with food at index 0. It is public so
     * it can be rebuilt when the flags change.
     */
    fun createVerticalList() {
        _verticals.value = ArrayList<VerticalInfo>().apply {
            if (userRepository.getLaunchAvailabilityByCategory(Category.FOOD.name)) {
                // Food is the only vertical given a description string.
                add(
                    VerticalInfo(
                        _iconRes = R.drawable.ic_home_screen_food,
                        _titleStringRes = R.string.label_tab_dashboard_food,
                        _backgroundColorRes = R.color.white,
                        _titleColorRes = R.color.black,
                        _descriptionStringRes = R.string.order_food_from_top_restaurants,
                        _arrowDrawableRes = R.drawable.ic_address_edit_arrow,
                        _category = PartnerCategory.FOOD
                    )
                )
            }
            if (userRepository.getLaunchAvailabilityByCategory(Category.PANTRY.name)) {
                add(
                    VerticalInfo(
                        _iconRes = R.drawable.ic_home_screen_groceries,
                        _titleStringRes = R.string.label_tab_dashboard_grocery,
                        _backgroundColorRes = R.color.white,
                        _titleColorRes = R.color.black,
                        _arrowDrawableRes = R.drawable.ic_address_edit_arrow,
                        _category = PartnerCategory.PANTRY
                    )
                )
            }
            if (userRepository.getLaunchAvailabilityByCategory(Category.PHARMA.name)) {
                add(
                    VerticalInfo(
                        _iconRes = R.drawable.ic_home_screen_pharma,
                        _titleStringRes = R.string.label_tab_dashboard_pharma,
                        _backgroundColorRes = R.color.white,
                        _titleColorRes = R.color.black,
                        _arrowDrawableRes = R.drawable.ic_address_edit_arrow,
                        _category = PartnerCategory.PHARMA
                    )
                )
            }
            if (userRepository.getLaunchAvailabilityByCategory(Category.TIFFIN.name)) {
                add(
                    VerticalInfo(
                        _iconRes = R.drawable.ic_home_screen_tiffin,
                        _titleStringRes = R.string.label_tab_dashboard_tiffin,
                        _backgroundColorRes = R.color.white,
                        _titleColorRes = R.color.black,
                        _arrowDrawableRes = R.drawable.ic_address_edit_arrow,
                        _category = PartnerCategory.TIFFIN
                    )
                )
            }
            if (userRepository.getLaunchAvailabilityByCategory(Category.ERRAND.name)) {
                add(
                    VerticalInfo(
                        _iconRes = R.drawable.ic_home_screen_errand,
                        _titleStringRes = R.string.label_tab_dashboard_errand,
                        _backgroundColorRes = R.color.white,
                        _titleColorRes = R.color.black,
                        _arrowDrawableRes = R.drawable.ic_address_edit_arrow,
                        _category = PartnerCategory.ERRAND
                    )
                )
            }
            // Ramadan uses its own icon and widget label instead of a dashboard tab label.
            if (userRepository.getLaunchAvailabilityByCategory(Category.RAMADAN.name)) {
                add(
                    VerticalInfo(
                        _iconRes = R.drawable.ic_ramadhan_vertical,
                        _titleStringRes = R.string.label_ramadan_widget,
                        _backgroundColorRes = R.color.white,
                        _titleColorRes = R.color.black,
                        _arrowDrawableRes = R.drawable.ic_address_edit_arrow,
                        _category = PartnerCategory.RAMADAN
                    )
                )
            }


        }
    }

    /**
     * Overwrites the paging and deal flags on the shared request before each launch, asking for
     * the first page of 30 deals.
     */
    private fun getDeals() {
        dealsFiltersRequestModel.deals = true
        dealsFiltersRequestModel.page = 1
        dealsFiltersRequestModel.pageSize = 30
        viewModelScope.launch(Dispatchers.IO) {
            val response = networkManager.execute(
                networkManager.allDeals(dealsFiltersRequestModel)
            )
            // A failed response or null data leaves _dealList unchanged; only the partners field
            // of the data is posted.
            if (response.isSuccessful) {
                val deals = response.body()?.data
                deals?.let {
                    _dealList.postValue(it.partners)
                }
            }
        }
    }

    fun onVerticalClicked(verticalInfo: VerticalInfo) {
        // Maps the vertical's PartnerCategory to a Category by its category value, then publishes
        // it through setCategory.
        setCategory(Category.getType(verticalInfo.category.category))
    }

    fun setCategory(category: Category) {
        // Uses setValue, so this must be called on the main thread.
        selectedCategory.value = category
    }

    private fun getPopularBrands() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = networkManager.execute(
                networkManager.getPopularBrands(userRepository.currentAddress.value?.areaId ?: 0)
            )
            if (response.isSuccessful) {
                // A failed response or null data posts nothing, so observers keep the last brands.
                response.body()?.data?.let {
                    _popularBrand.postValue(it)
                }
            }
        }
    }

    private fun getVouchers() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = networkManager.execute(
                networkManager.getVouchers()
            )
            if (response.isSuccessful) {
                // As with brands, failure or null data leaves the previous vouchers in place.
                response.body()?.data?.let {
                    _vouchers.postValue(it)
                }
            }
        }
    }

    fun onDealFavoriteClicked(position: Int, item: Partner) {
        // A logged-out user triggers nothing: no repository update, no bus event, no request.
        if (!sessionRepository.isUserLoggedIn()) return
        viewModelScope.launch(Dispatchers.IO) {
            partnerRepository.selectedPartner = item
            lastSelectedPosition = null
            // Listeners are notified before the toggle request is sent, so they hear of the change
            // before the server result is known.
            RxBus.onPartnerFavouriteChanged()
            val response = partnerRepository.toggleFavouriteRestaurant(
                sessionRepository.getUser()?.userId?.toInt() ?: 0, item.id()
            )
            // The item's local flag flips only on success; this mutation happens on the IO thread
            // and is not posted through any LiveData here.
            if (response.success) {
                item.setPartnerFavourite(!item.partnerIsFavourite())
            }
        }
    }

    /**
     * Does nothing when lastSelectedPosition is null. An out-of-range position is skipped by
     * getOrNull but still cleared; for example, position 3 with two deals changes no item and
     * resets the field.
     */
    fun markFavorite() {
        lastSelectedPosition?.let { position ->
            dealLiveData.value?.getOrNull(position)?.apply {
                togglePartnerFavourite()
                // The adapter observer gets this single position, so it can rebind one row instead
                // of the whole list.
                _updateDealAdapterPosition.postValue(position)
            }
            lastSelectedPosition = null
        }
    }


}
