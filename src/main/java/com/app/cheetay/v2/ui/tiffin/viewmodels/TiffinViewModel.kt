/*
 * Loads tiffin meal plans for the current delivery area and turns them into three lists of
 * options: weekly, daily and custom ("byop"). It prices the user's selection and sends it to the
 * basket. fetchTiffinDetails fetches on the IO dispatcher, then parseResponse clears and refills
 * the option lists in place; those same list objects were handed to the adapters built by
 * getAdapter. The adapters call back through TiffinCart to record the chosen weekly plan and to
 * ask for a price refresh. The screen reads calculatePrice and calls performAddCart, which
 * validates per plan type and reports through addCartState, errorMessage, infoMessage and
 * errorResponse. tiffinType must be set before any of these, because every branch keys on it.
 */
package com.app.cheetay.v2.ui.tiffin.viewmodels

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.network.NetworkErrorResponse
import com.app.cheetay.data.network.NetworkManager
import com.app.cheetay.data.network.NetworkResponse
import com.app.cheetay.data.network.NetworkResponseState
import com.app.cheetay.data.network.TiffinResponse
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.getErrorResponse
import com.app.cheetay.extensions.getString
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.models.restaurant.Image
import com.app.cheetay.v2.models.tiffin.DayProducts
import com.app.cheetay.v2.models.tiffin.TiffinAddModel
import com.app.cheetay.v2.models.tiffin.TiffinProduct
import com.app.cheetay.v2.ui.tiffin.TiffinCategoryAdapter
import com.app.cheetay.v2.ui.tiffin.callbacks.TiffinCart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements TiffinCart so that it can pass itself as the callback argument to each
 * TiffinCategoryAdapter it builds.
 */
class TiffinViewModel : ViewModel(), TiffinCart {
    /**
     * Filled from the response's weekly.saturdayPlan before the weekly plans are reshaped, because
     * setWeeklyOptions copies it into each plan.
     */
    private var saturdayPlan: TiffinProduct? = null
    /**
     * Set only through markSelectedWeeklyPlan and cleared by refreshTiffinLocally. While it is
     * null, the weekly price is 0 and add-to-cart posts NO_PLAN_SELECTED_WEEKLY.
     */
    private var selectedWeeklyPlan: TiffinProduct? = null
    private val networkManager = NetworkManager.getInstance()
    /**
     * Each quantity starts at 1, is reset to 1 by refreshTiffinLocally and multiplies the price of
     * its own plan type.
     */
    var weeklyQuantity = 1
    var customQuantity = 1
    var dailyQuantity = 1
    /**
     * These lists are cleared and refilled, never reassigned, so any holder of the original
     * instances sees new data after a fetch.
     */
    var dailyPlanOptions = arrayListOf<TiffinProduct>()
    var weeklyPlansOptions = arrayListOf<TiffinProduct>()
    var customPlanOptions = arrayListOf<TiffinProduct>()

    /**
     * Maps an image's display_order (0 to 5) to the weekday name used as a weekly sub-item
     * description. Any other order gives an empty description.
     */
    private val daysMap = hashMapOf(
        0 to "Monday",
        1 to "Tuesday",
        2 to "Wednesday",
        3 to "Thursday",
        4 to "Friday",
        5 to "Saturday"
    )
    /**
     * Holds one of TYPE_WEEKLY, TYPE_DAILY or TYPE_CUSTOM, and selects which adapter, price
     * formula, validation and "plan" body value are used.
     */
    var tiffinType = TYPE_WEEKLY
    /**
     * Carries the NO_PLAN_SELECTED_WEEKLY or UNSATISFIED_REQUIREMENTS codes when add-to-cart is
     * refused before any network call.
     */
    var infoMessage = MutableLiveData<Int>()
    var screenState = MutableLiveData<Constants.LOADING_STATE>()
    var updatePrice = MutableLiveData<Boolean>()
    var notifyData = MutableLiveData<Boolean>()
    var addCartState = MutableLiveData<Constants.LOADING_STATE>()
    var errorMessage = MutableLiveData<String>()
    var refreshLocalData = MutableLiveData<Boolean>()
    /**
     * Set to "" when plans arrive, and to the server message when the call succeeds with a message
     * but no plan data. It uses .value, so it relies on parseResponse running on the main thread.
     */
    var emptyPlanMessage = MutableLiveData<String>()


    /**
     * Receives a value only when adding to the basket fails at the HTTP level and an error body
     * could be parsed.
     */
    private val _errorResponse: MutableLiveData<Event<NetworkErrorResponse>> =
        MutableLiveData<Event<NetworkErrorResponse>>()
    val errorResponse: LiveData<Event<NetworkErrorResponse>>
        get() = _errorResponse

    var selectedPlanFilterId = -1


    /**
     * The two end times are shared by every instance and are overwritten on each successful parse
     * with the response's dailyStartTime and weeklyStartTime.
     */
    companion object {
        var DAILY_END_TIME: Long? = 0
        var WEEKLY_END_TIME: Long? = 0
        var TYPE_WEEKLY = 1
        var TYPE_DAILY = 2
        var TYPE_CUSTOM = 3
        var NO_PLAN_SELECTED_WEEKLY = 4
        var UNSATISFIED_REQUIREMENTS = 6
    }

    /**
     * Adapter callback. It does not compute anything; it only posts updatePrice so that the
     * observer can call calculatePrice.
     */
    override fun planUpdated() {
        updatePrice()
    }


    override fun obtainSelectedWeeklyPlan(): TiffinProduct? {
        return selectedWeeklyPlan
    }

    /**
     * Stores the adapter's choice and posts notifyData so that the lists redraw with the new
     * selection.
     */
    override fun markSelectedWeeklyPlan(item: TiffinProduct?) {
        selectedWeeklyPlan = item
        notifyData.postValue(true)
    }

    fun updatePrice() {
        updatePrice.postValue(true)
    }


    /**
     * Built lazily by getAdapter and cached. refreshTiffinLocally sets the active one back to
     * null, so the next getAdapter call builds a fresh adapter.
     */
    var weeklyAdapter: TiffinCategoryAdapter? = null
    var dailyAdapter: TiffinCategoryAdapter? = null
    var customAdapter: TiffinCategoryAdapter? = null

    private fun getWeeklyAdapter(
        lifecycleOwner: LifecycleOwner,
        context: Context?
    ): TiffinCategoryAdapter {
        if (weeklyAdapter == null)
            weeklyAdapter =
                TiffinCategoryAdapter(
                    weeklyPlansOptions,
                    this,
                    lifecycleOwner,
                    context,
                    0
                )
        return weeklyAdapter!!
    }

    private fun getDailyAdapter(
        lifecycleOwner: LifecycleOwner,
        context: Context?
    ): TiffinCategoryAdapter {
        if (dailyAdapter == null)

            dailyAdapter =
                TiffinCategoryAdapter(
                    dailyPlanOptions,
                    this,
                    lifecycleOwner,
                    context,
                    1
                )
        return dailyAdapter!!
    }

    private fun getCustomAdapter(
        lifecycleOwner: LifecycleOwner,
        context: Context?
    ): TiffinCategoryAdapter {
        if (customAdapter == null) {
            customAdapter =
                TiffinCategoryAdapter(
                    customPlanOptions,
                    this,
                    lifecycleOwner,
                    context,
                    2
                )
        }
        return customAdapter!!
    }

    /**
     * Any tiffinType other than weekly or daily gets the custom adapter.
     */
    fun getAdapter(lifecycleOwner: LifecycleOwner, context: Context?): TiffinCategoryAdapter {
        return when (tiffinType) {
            TYPE_WEEKLY -> {
                getWeeklyAdapter(lifecycleOwner, context)
            }
            TYPE_DAILY -> {
                getDailyAdapter(lifecycleOwner, context)
            }
            else -> getCustomAdapter(lifecycleOwner, context)
        }
    }

    private fun validateViews() {


        notifyData.postValue(true)
    }


    /**
     * There are three outcomes. Success with data fills all three lists. Success with only a
     * message shows that message and empties the lists. Anything else posts FAILURE and empties
     * the lists.
     */
    private fun parseResponse(response: NetworkResponse<TiffinResponse>) {
        if (response.success && response.data?.data != null) {
            emptyPlanMessage.value = ""
            // Both levels were checked for null in the condition above.
            val responseData = response.data!!.data!!
            screenState.postValue(Constants.LOADING_STATE.SUCCESS)
            saturdayPlan = responseData.weekly.saturdayPlan
            DAILY_END_TIME = responseData.dailyStartTime
            WEEKLY_END_TIME = responseData.weeklyStartTime

            // Clearing first means that a second fetch replaces the previous options instead of
            // appending to them.
            weeklyPlansOptions.clear()
            dailyPlanOptions.clear()
            customPlanOptions.clear()
            weeklyPlansOptions.addAll(responseData.weekly.plans)

            // This must run after saturdayPlan is assigned, since each weekly plan receives a copy
            // of the current Saturday plan.
            weeklyPlansOptions.forEach { item ->
                setWeeklyOptions(item, responseData.weekly.deliveryTime)
            }

            // Throws if the daily section has no minQuantity.
            parseDayWiseData(responseData.daily.plans, dailyPlanOptions, responseData.daily.minQuantity!!)
            parseDayWiseData(responseData.byop.plans, customPlanOptions, responseData.daily.minQuantity!!)
            validateViews()
        } else if (response.success && !response.data?.message.isNullOrEmpty()) {
            emptyPlanMessage.value = response.data?.message ?: ""
            clearOut()
        } else {
            screenState.postValue(Constants.LOADING_STATE.FAILURE)
            clearOut()
        }
    }


    /**
     * Days are visited Monday to Saturday, so dayOptions stays in weekday order. A day with no
     * products is simply absent, and Sunday is never requested.
     */
    private fun parseDayWiseData(dayProducts: DayProducts?, dayOptions: ArrayList<TiffinProduct>, minQuantity : Int) {
        parseSubItems(Constants.DAY_TYPE.Monday, dayOptions, dayProducts, minQuantity)
        parseSubItems(Constants.DAY_TYPE.Tuesday, dayOptions, dayProducts, minQuantity)
        parseSubItems(Constants.DAY_TYPE.Wednesday, dayOptions, dayProducts, minQuantity)
        parseSubItems(Constants.DAY_TYPE.Thursday, dayOptions, dayProducts, minQuantity)
        parseSubItems(Constants.DAY_TYPE.Friday, dayOptions, dayProducts, minQuantity)
        parseSubItems(Constants.DAY_TYPE.Saturday, dayOptions, dayProducts, minQuantity)
    }

    /**
     * Takes one day's entry and tags each of its products with the day's enum name, which logEvent
     * later groups by. It then wraps the products in one header product carrying the day title,
     * the required flag, the delivery time as orderTime and minQuantity. For example, three Monday
     * products with required=true become one "Monday" header with three subProducts.
     */
    private fun parseSubItems(
        dayType: Constants.DAY_TYPE,
        dayOptions: ArrayList<TiffinProduct>,
        dayProducts: DayProducts?,
        minQuantity : Int
    ) {
        val options = arrayListOf<TiffinProduct>()
        var isRequired = false
        var orderTime:Long? = 0
        when (dayType) {
            Constants.DAY_TYPE.Monday -> {
                options.addAll(dayProducts?.monday?.products ?: arrayListOf())
                isRequired = dayProducts?.monday?.required == true
                orderTime = dayProducts?.monday?.deliveryTime
            }
            Constants.DAY_TYPE.Tuesday -> {
                options.addAll(dayProducts?.tuesday?.products ?: arrayListOf())
                isRequired = dayProducts?.tuesday?.required == true
                orderTime = dayProducts?.tuesday?.deliveryTime
            }
            Constants.DAY_TYPE.Wednesday -> {
                options.addAll(dayProducts?.wednesday?.products ?: arrayListOf())
                isRequired = dayProducts?.wednesday?.required == true
                orderTime = dayProducts?.wednesday?.deliveryTime
            }
            Constants.DAY_TYPE.Thursday -> {
                options.addAll(dayProducts?.thursday?.products ?: arrayListOf())
                isRequired = dayProducts?.thursday?.required == true
                orderTime = dayProducts?.thursday?.deliveryTime
            }
            Constants.DAY_TYPE.Friday -> {
                options.addAll(dayProducts?.friday?.products ?: arrayListOf())
                isRequired = dayProducts?.friday?.required == true
                orderTime = dayProducts?.friday?.deliveryTime
            }
            Constants.DAY_TYPE.Saturday -> {
                options.addAll(dayProducts?.saturday?.products ?: arrayListOf())
                isRequired = dayProducts?.saturday?.required == true
                orderTime = dayProducts?.saturday?.deliveryTime
            }
            // DayProducts has no Sunday: a Sunday adds no options.
            Constants.DAY_TYPE.Sunday -> {}
        }
        options.forEach {
            it.day = dayType.name
        }
        // A day without products adds no header, so the UI never shows an empty day.
        if (options.isNotEmpty()) {
            val item = TiffinProduct(
                title = dayType.name,
                subProducts = options,
                required = isRequired,
                orderTime= orderTime,
                minQuantity = minQuantity
            )
            dayOptions.add(item)
        }
    }

    /**
     * Rebuilds a weekly plan's subProducts. Each plan image becomes one required sub-item, with
     * the caption as title and the weekday from display_order as description. For example,
     * display_order 2 gives "Wednesday". A Saturday add-on is then appended, and the weekly
     * delivery time is stamped on the plan.
     */
    private fun setWeeklyOptions(item: TiffinProduct, orderTime:Long?) {
        val subItems = arrayListOf<TiffinProduct>()
        item.images?.forEach { image ->
            val imagesOptions = arrayListOf<Image>()
            imagesOptions.add(image)
            val subItem = TiffinProduct(
                description = daysMap[image.display_order] ?: "",
                images = imagesOptions,
                title = image.caption,
                required = true
            )
            subItems.add(subItem)
        }

        // The Saturday add-on is offered only when the Saturday plan has images and this plan has
        // at most 5 images. A plan with 6 images, one for each of Monday to Saturday, gets no
        // add-on.
        if (saturdayPlan?.images != null && saturdayPlan?.images!!.isNotEmpty() && (item.images?.size
                ?: 0) <= 5
        ) {
            // A new object is made for each plan, so selecting Saturday in one plan does not mark
            // it in another.
            val satCopy = getSatPlanCopy()
            if (satCopy != null) {
                satCopy.orderTime = orderTime
                subItems.add(satCopy)
            }
        }
        item.orderTime = orderTime
        item.subProducts = subItems
    }

    /**
     * Marks the copy as not required, so calculateWeeklyPrice and performAddCartWeekly treat it as
     * an optional extra. isSaturdayPlan becomes is_saturday in the basket body.
     */
    private fun getSatPlanCopy(): TiffinProduct? {
        return if (saturdayPlan != null) {
            TiffinProduct(
                id = saturdayPlan!!.id,
                title = saturdayPlan!!.title ?: "",
                description = saturdayPlan!!.description ?: "",
                stockrecord = saturdayPlan!!.stockrecord,
                images = saturdayPlan!!.images,
                required = false,
                url = saturdayPlan!!.url ?: "",
                isSaturdayPlan = true
            )
        } else {
            null
        }
    }

    /**
     * The result is the plan price plus every selected, non-required sub-item, times
     * weeklyQuantity. For example, a plan at 1000 with a selected Saturday add-on at 200 and a
     * quantity of 2 gives (1000 + 200) × 2 = 2400. Required day items are never added.
     */
    private fun calculateWeeklyPrice(): Float {
        var price = 0f
        if (this.selectedWeeklyPlan != null) {
            price = this.selectedWeeklyPlan!!.price
            this.selectedWeeklyPlan?.subProducts?.forEach {
                if (it.isSelected && !it.required) {
                    price += it.price
                }
            }
        }
        return price * weeklyQuantity
    }

    /**
     * Returns 0 for a tiffinType outside the three known values.
     */
    fun calculatePrice(): Float {
        return when (tiffinType) {
            TYPE_WEEKLY -> {
                calculateWeeklyPrice()
            }
            TYPE_DAILY, TYPE_CUSTOM -> {
                calculateDayWisePrice()
            }
            else -> {
                0f
            }
        }
    }

    /**
     * Sums selectedQuantity × price over the selected sub-items of every day, then multiplies by
     * the daily or custom quantity. For example, Monday at 150 × 2 plus Tuesday at 100 × 1 gives
     * 400, and a quantity of 1 leaves it at 400.
     */
    private fun calculateDayWisePrice(): Float {

        val dailyOptions = if (tiffinType == TYPE_DAILY) dailyPlanOptions else customPlanOptions
        val qty = if (tiffinType == TYPE_DAILY) dailyQuantity else customQuantity
        var price = 0f
        dailyOptions.forEach {
            it.subProducts.forEach { item ->
                if (item.isSelected) {
                    price += (item.selectedQuantity * item.price)
                }
            }
        }
        return price * qty
    }

     /**
      * isForced is passed unchanged down to addTiffinToBasket. An unknown tiffinType does nothing.
      */
     fun performAddCart(isForced: Boolean = false) {
        when (tiffinType) {
            TYPE_WEEKLY -> {
                performAddCartWeekly(isForced)
            }
            TYPE_DAILY -> {
                performAddCartDaily(isForced)
            }
            TYPE_CUSTOM -> {
                performAddCartCustom(isForced)
            }
        }
    }

    /**
     * The plan goes first in the list, and logEvent reads products[0].title for the plan name.
     * Selected optional extras follow, taking weeklyQuantity and the plan's suggestedOrderTime (or
     * "" when that is absent).
     */
    private fun performAddCartWeekly(isForced: Boolean) {
        if (this.selectedWeeklyPlan == null) {
            infoMessage.postValue(NO_PLAN_SELECTED_WEEKLY)
        } else {
            // getAddCartBody sends selectedQuantity, so it must be set here before the list is
            // built.
            this.selectedWeeklyPlan!!.selectedQuantity = weeklyQuantity
            val products = arrayListOf<TiffinProduct>()
            if (this.selectedWeeklyPlan != null) {
                products.add(this.selectedWeeklyPlan!!)
                if (this.selectedWeeklyPlan!!.subProducts.size > 0) {
                    val subProducts: ArrayList<TiffinProduct> =
                        this.selectedWeeklyPlan?.subProducts ?: arrayListOf()
                    subProducts.forEach {
                        if (it.isSelected && !it.required) {
                            it.selectedQuantity = weeklyQuantity
                            it.suggestedOrderTime= this.selectedWeeklyPlan?.suggestedOrderTime ?: ""
                            products.add(it)
                        }
                    }
                }
            }
            addToCart(products,isForced)
        }
    }

    /**
     * Every day whose isRequirementMet is true contributes its selected items, each stamped with
     * that day's orderTime. A day that has a quantity but is not met fails the whole order and
     * stops the loop. Untouched days are skipped. For example, Monday met and Tuesday untouched is
     * accepted, while no day met posts UNSATISFIED_REQUIREMENTS.
     */
    private fun performAddCartDaily(isForced: Boolean) {
        val products = arrayListOf<TiffinProduct>()
        var isSatisfied = false
        for (day in dailyPlanOptions) {
          if (day.isRequirementMet) {
                day.subProducts.forEach {
                    if (it.isSelected) {
                        products.add(it)
                        it.orderTime= day.orderTime
                    }
                }
                isSatisfied = true
            }
            else if (day.selectedQuantity>0) {
              isSatisfied = false
              break
          }
        }
        if (!isSatisfied) {
            infoMessage.postValue(UNSATISFIED_REQUIREMENTS)
        }else{
            addToCart(products,isForced)
        }
    }

    /**
     * Every selected item takes its day's orderTime and the shared customQuantity. The first
     * required day with nothing selected posts UNSATISFIED_REQUIREMENTS and cancels the add. Days
     * that are not required may be left empty.
     */
    private fun performAddCartCustom(isForced: Boolean) {
        val products = arrayListOf<TiffinProduct>()
        var isSatisfied = true
        for (day in customPlanOptions) {
            var isOneThingSelected = false
            day.subProducts.forEach {
                if (it.isSelected) {
                    it.orderTime= day.orderTime
                    it.selectedQuantity = customQuantity
                    products.add(it)
                    isOneThingSelected = true
                }
            }
            if (day.required && !isOneThingSelected) {
                isSatisfied = false
                infoMessage.postValue(UNSATISFIED_REQUIREMENTS)
                break
            }
        }
        if (isSatisfied) {
            addToCart(products,isForced)
        }
    }

    /**
     * LOADING is posted before the launch. The network call runs on IO inside getTiffinDetails,
     * and parseResponse resumes on the viewModelScope's main dispatcher.
     */
    fun fetchTiffinDetails() {
        screenState.postValue(Constants.LOADING_STATE.LOADING)
        viewModelScope.launch {
            val response = getTiffinDetails()
            parseResponse(response)
        }
    }

   /**
    * Uses the current address's areaId, or 0 when no address is set. A non-2xx status or an empty
    * body yields success=false with only the HTTP message.
    */
   suspend fun getTiffinDetails(): NetworkResponse<TiffinResponse> {
        return withContext(Dispatchers.IO) {
            val response = networkManager.execute(
                networkManager.getTiffinDetails(
                    UserRepository.getInstance().currentAddress.value?.areaId ?: 0
                )
            )
            val data = response.body()
            if (response.isSuccessful && data != null) {
                NetworkResponse(
                    success = true,
                    message = response.message(),
                    data = data
                )
            } else {
                NetworkResponse(
                    success = false,
                    message = response.message()
                )
            }
        }
    }

    /**
     * Runs on Main because _errorResponse is set with .value. On HTTP success with a true status
     * and a basket, it posts SUCCESS, updates the basket line count and logs analytics. On HTTP
     * success with a false status or no basket, it posts the server message. On HTTP failure, a
     * parsed error goes to errorResponse; otherwise FAILURE is posted.
     */
    private fun manageAddResponse(products: ArrayList<TiffinProduct>,response: NetworkResponseState<Basket?>) {
        viewModelScope.launch(Dispatchers.Main) {
            if (response.isSuccessful) {
                if (response.status && response.data != null) {
                    addCartState.postValue(Constants.LOADING_STATE.SUCCESS)
                    UserRepository.getInstance().setBasketLineQuantity(response.data!!.linesQuantity)
                    logEvent(products,response.data!!)
                } else {
                    errorMessage.postValue(response.message)
                }
            } else if (response.errorData != null) {
                _errorResponse.value = Event.create(response.errorData)
            } else {
                addCartState.postValue(Constants.LOADING_STATE.FAILURE)
            }
        }
    }

    /**
     * Weekly and custom orders log one event named after the first product. Daily orders log one
     * event per day tag set in parseSubItems, each carrying only that day's products.
     */
    private fun logEvent(products: ArrayList<TiffinProduct>, response: Basket) {
        if (products.isEmpty()) return
        when (tiffinType) {
            TYPE_WEEKLY -> {
                EventsManager.getInstance().tiffinAddToCart(
                    "Weekly",
                    products[0].title,
                    response.partner.id.toString(),
                    response.partner.name,
                    products
                )
            }
            TYPE_DAILY -> {
                val groupedItemsHashMap = products.groupBy { tiffinProduct ->
                    tiffinProduct.day
                }
                groupedItemsHashMap.entries.forEach { entry->
                    EventsManager.getInstance().tiffinAddToCart(
                        "Daily",
                        tiffinPlan = entry.key,
                        response.partner.id.toString(),
                        response.partner.name,
                        entry.value
                    )
                }
            }
            TYPE_CUSTOM -> {
                EventsManager.getInstance().tiffinAddToCart(
                    "Byop",
                    products[0].title,
                    response.partner.id.toString(),
                    response.partner.name,
                    products
                )
            }
        }

    }

    /**
     * The plan string is chosen by tiffinType and stays "" for an unknown type. LOADING is posted
     * before the request starts.
     */
    private fun addToCart(products: ArrayList<TiffinProduct>,isForced:Boolean) {
        var plan = ""
        when (tiffinType) {
            TYPE_WEEKLY -> {
                plan = "weekly"
            }
            TYPE_DAILY -> {
                plan = "daily"
            }
            TYPE_CUSTOM -> {
                plan = "byop"
            }
        }
        addCartState.postValue(Constants.LOADING_STATE.LOADING)
        viewModelScope.launch {
            val response = addProductCart(plan, products, isForced)
            manageAddResponse(products,response)
        }
    }

  /**
   * status defaults to false when there is no body, and message falls back to
   * response.getString(). errorData is read in every case, whether or not the call succeeded.
   */
  suspend fun addProductCart(
        plan: String,
        products: ArrayList<TiffinProduct>,
        isForced: Boolean
    ):NetworkResponseState<Basket?> {
        return withContext(Dispatchers.IO) {
            val response = networkManager.execute(networkManager.addTiffinToBasket(getAddCartBody(products, plan),isForced))
            val data = response.body()

            val basketData = data?.data
            val errorData = response.getErrorResponse()
            val isSuccess = response.isSuccessful
            val status = data?.status ?: false
            val message = data?.message ?: response.getString()

            NetworkResponseState(
                isSuccessful = isSuccess,
                status = status,
                message = message,
                data = basketData,
                errorData = errorData
            )
        }

    }


    /**
     * The quantity selector is shown only for weekly or custom plans that have options, never for
     * daily ones.
     */
    fun getQuantitySelectorVisibility(): Boolean {
        if (tiffinType == TYPE_WEEKLY && weeklyPlansOptions.isNotEmpty())
            return true
        if (tiffinType == TYPE_CUSTOM && customPlanOptions.isNotEmpty())
            return true
        return false
    }

    /**
     * The add-to-cart button is shown when the active plan type has at least one option.
     */
    fun getAddCartBtnVisibility(): Boolean {
        if (tiffinType == TYPE_WEEKLY && weeklyPlansOptions.isNotEmpty())
            return true
        if (tiffinType == TYPE_CUSTOM && customPlanOptions.isNotEmpty())
            return true
        if (tiffinType == TYPE_DAILY && dailyPlanOptions.isNotEmpty())
            return true

        return false
    }

    /**
     * Returns weeklyQuantity for weekly plans and customQuantity for every other type.
     */
    val quantity: Int get() {
        return if (tiffinType == TYPE_WEEKLY) {
            weeklyQuantity
        } else customQuantity
    }

    /**
     * Resets only the active plan type: its quantity goes back to 1, its selections and
     * requirement flags are cleared, and its adapter is dropped so getAdapter rebuilds it. The
     * option lists themselves are kept, and refreshLocalData tells the screen to re-bind.
     */
    fun refreshTiffinLocally() {
        if (tiffinType == TYPE_WEEKLY) {
            this.weeklyQuantity = 1
            weeklyPlansOptions.forEach {
                it.isSelected = false
                it.selectedQuantity = 0
                it.subProducts.forEach { item ->
                    item.isSelected = false
                    item.selectedQuantity = 0
                    item.isRequirementMet = false
                }
            }
            selectedWeeklyPlan = null
            weeklyAdapter = null
        } else if (tiffinType == TYPE_DAILY) {
            this.dailyQuantity = 1
            dailyPlanOptions.forEach {
                it.isSelected = false
                it.selectedQuantity = 0
                it.isRequirementMet = false
                it.subProducts.forEach { item ->
                    item.isSelected = false
                    item.selectedQuantity = 0
                    item.isRequirementMet = false
                }
            }
            dailyAdapter = null
        } else {
            this.customQuantity = 1
            customPlanOptions.forEach {
                it.selectedQuantity = 0
                it.isRequirementMet = false
                it.isSelected = false
                it.subProducts.forEach { item ->
                    item.isRequirementMet = false
                    item.selectedQuantity = 0
                    item.isSelected = false
                }
            }
            customAdapter = null
        }

        refreshLocalData.postValue(true)
    }

    /**
     * The body has the shape {"plan": plan, "products": [...]}. Each product carries its url,
     * selectedQuantity, orderTime and isSaturdayPlan, so every perform method must set these
     * fields before calling addToCart.
     */
    private fun getAddCartBody(
        tiffinProducts: ArrayList<TiffinProduct>,
        plan: String
    ): HashMap<String, Any> {
        val body = hashMapOf<String, Any>()
        body["plan"] = plan
        val products = arrayListOf<TiffinAddModel>()

        tiffinProducts.forEach {
            products.add(
                TiffinAddModel(
                    url = it.url,
                    quantity = it.selectedQuantity,
                    delivery_time = it.orderTime,
                    is_saturday = it.isSaturdayPlan
                )
            )
        }
        body["products"] = products
        return body
    }

    /**
     * Empties all three lists and notifies whichever adapters already exist. The adapters are
     * kept, unlike in refreshTiffinLocally.
     */
    private fun clearOut(){
        weeklyPlansOptions.clear()
        dailyPlanOptions.clear()
        customPlanOptions.clear()
        weeklyAdapter?.notifyDataSetChanged()
        dailyAdapter?.notifyDataSetChanged()
        customAdapter?.notifyDataSetChanged()
    }

}
