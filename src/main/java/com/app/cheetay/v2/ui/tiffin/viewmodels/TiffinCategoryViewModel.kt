/*
 * Backs one tiffin category card and passes itself to its item adapter as the ManageOptions
 * callback, so row events come back here. Each event updates the held option, recomputes whether
 * the requirement is met and calls TiffinCart.planUpdated, while LiveData fields signal the view.
 * tiffinType picks the behaviour: 2 keeps one marked option, 1 toggles an option and sums
 * quantities, and 0 is a weekly plan with price, radio and week range.
 */
package com.app.cheetay.v2.ui.tiffin.viewmodels

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.cheetay.extensions.getTimeInSeconds
import com.app.cheetay.extensions.setTimeInSeconds
import com.app.cheetay.v2.models.tiffin.TiffinProduct
import com.app.cheetay.v2.ui.tiffin.TiffinItemAdapter
import com.app.cheetay.v2.ui.tiffin.callbacks.ManageOptions
import com.app.cheetay.v2.ui.tiffin.callbacks.TiffinCart
import com.app.cheetay.v2.utils.DateTimeUtils
import com.app.cheetay.v2.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

open class TiffinCategoryViewModel(
    val product: TiffinProduct?,
    var tiffinType: Int,
    private val tiffinCallback: TiffinCart?
) : ViewModel(), ManageOptions {

    /**
     * Single pick for type 2; cleared and replaced by optionSelected.
     */
    private var markedOption: TiffinProduct? = null
    /**
     * Toggled option for type 1, held apart from the quantity list below.
     */
    private var checkedOption: TiffinProduct? = null
    /**
     * Every option whose quantity changed; entries are only added, once each, and their quantities
     * are summed by markRequirements.
     */
    private var checkedOptions = arrayListOf<TiffinProduct>()

    /**
     * Read only when getCategoryAdapter builds the adapter, so set them before that call; later
     * changes do not reach an existing adapter.
     */
    var minQty = 0
    var maxQty = 0

    var timerLiveData = MutableLiveData<String>()
    var notifyData = MutableLiveData<Boolean>()
    var requirementChanged = MutableLiveData<Boolean>()
    var expand = MutableLiveData<Boolean>()
    var timerVisibility = MutableLiveData<Boolean>()

    private var countDownTimer: CountDownTimer? = null

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Only records the option, with no flag changes or notifications; type 0 and other values are
     * ignored.
     */
    override fun markSelectedOption(option: TiffinProduct) {

        if (tiffinType == 2)
            markedOption = option
        else if (tiffinType == 1)
            checkedOption = option
    }

    /**
     * The old option is cleared before the new one is marked, so picking the marked option again
     * resets its quantity and isSelected but sets its live flag true.
     */
    override fun optionSelected(option: TiffinProduct, selectedQty: Int) {


        if (markedOption != null) {
            markedOption?.isSelected = false
            markedOption?.selectedQuantity = 0
            markedOption?.isCustomItemSelected?.value = false
        }
        markedOption = option
        markedOption?.isCustomItemSelected?.value = true
        notifyData.postValue(true)
        tiffinCallback?.planUpdated()
        markRequirements()
        requirementChanged.postValue(true)
    }

    override fun optionChecked(option: TiffinProduct) {

        // This acts as a toggle. If an option is held, it is cleared, and the argument is stored
        // unless it is the held option. Otherwise the argument is stored.
        if (checkedOption != null) {
            val sameOption = checkedOption == option
            checkedOption?.isSelected = false
            checkedOption?.selectedQuantity = 0
            checkedOption = if (sameOption) null else option
        } else
            checkedOption = option
        // Called on every click, including when the toggle clears the option.
        tiffinCallback?.planUpdated()
    }

    override fun optionQuantityChanged(option: TiffinProduct) {

        // Keeps each option once so its quantity is not counted twice in the sum.
        if (!checkedOptions.contains(option))
            checkedOptions.add(option)

        for (tiffin in checkedOptions) {
            tiffin.price
            tiffin.selectedQuantity
        }

        tiffinCallback?.planUpdated()
        markRequirements()
        requirementChanged.postValue(true)
    }

    /**
     * For type 1, e.g. quantities 2 and 1 with minQuantity 3 give selectedQuantity 3 and a met
     * requirement; a null product or minQuantity compares against 0.
     */
    private fun markRequirements() {

        if (tiffinType == 2)
            product?.isRequirementMet = markedOption != null
        else if (tiffinType == 1) {

            var chosenQty = 0
            for (tiffin in checkedOptions) {
                chosenQty += tiffin.selectedQuantity
            }

            product?.selectedQuantity = chosenQty
            product?.isRequirementMet = chosenQty >= product?.minQuantity ?: 0
        }
    }

    override fun getSelectedOption(): TiffinProduct? {
        return markedOption
    }

    override fun getCheckedOptions(): TiffinProduct? {
        return checkedOption
    }

    /**
     * Every branch yields subProducts; a null list becomes an empty one.
     */
    fun getCategoryAdapter(lifecycleOwner: LifecycleOwner): TiffinItemAdapter {

        val data = when (tiffinType) {
            0 -> product?.subProducts
            1 -> product?.subProducts
            else -> product?.subProducts
        }

        return TiffinItemAdapter(
            data ?: arrayListOf(),
            tiffinType, this, maxQty, minQty,
            lifecycleOwner
        )
    }

    /**
     * For type 1 this also shows or hides the countdown, so each call can restart the timer.
     */
    fun getPlanDates(): String {
        return when (tiffinType) {

            0 -> getWeekRangeLong(product?.orderTime)
            1 -> calculatePlanDateLong(product?.orderTime)
            2 -> calculatePlanDateLong(product?.orderTime)
            else -> "N/A"
        }
    }

    fun getPlanName(): String? {
        return product?.title
    }

    fun getPlanPrice(): Float? {
        // Null or blank price gives 0; a non-numeric string makes toFloat throw.
        return if (product?.stockrecord?.price_excl_tax?.isNullOrBlank() == false)
            product?.stockrecord?.price_excl_tax?.toFloat()
        else
            0.0f
    }

    fun expandIconClick(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(p0: View?) {

                expand.postValue(true)
            }
        }
    }

    fun planSelectionClick(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Clicking the plan already held does nothing; otherwise the held plan's flags are
                // cleared, this one is flagged and stored in the cart.
                if (tiffinCallback?.obtainSelectedWeeklyPlan() != product) {
                    tiffinCallback?.obtainSelectedWeeklyPlan()?.isSelected = false
                    tiffinCallback?.obtainSelectedWeeklyPlan()?.isWeeklyPlanSelected?.value =
                        false
                    product?.isSelected = true
                    product?.isWeeklyPlanSelected?.value = true
                    tiffinCallback?.markSelectedWeeklyPlan(product)
                }
            }
        }
    }

    fun getIsPlanSelected(): Boolean? {
        return product?.isSelected
    }

    /**
     * Type 0 shows price and radio and hides the requirement row; other types do the reverse.
     */
    open fun getPriceVisibility(): Int {

        return if (tiffinType == 0)
            View.VISIBLE
        else
            View.GONE
    }

    open fun getPlanRadioVisibility(): Int {

        return if (tiffinType == 0)
            View.VISIBLE
        else
            View.GONE
    }

    open fun getRequirementVisibility(): Int {

        return if (tiffinType == 0)
            View.GONE
        else
            View.VISIBLE
    }

    private fun calculatePlanDateLong(orderTime: Long?): String {

        if (tiffinType == 1) {
            // seconds left until the daily order window closes
            val remainingTime =
                (TiffinViewModel.DAILY_END_TIME ?: 0) - System.currentTimeMillis() / 1000
            // Shown only with 1 to 900 seconds left and an order time of today; e.g. 1000 seconds
            // left hides the timer.
            if (remainingTime in 1..900 && DateTimeUtils.isToday(orderTime ?: 0)) {
                timerVisibility.postValue(true)
                setupAndStartTimer(remainingTime)
            } else
                timerVisibility.postValue(false)
        }

        return DateTimeUtils.getFormattedMonthDay(
            orderTime ?: 0
        )
    }

    private fun getWeekRangeLong(orderTime: Long?): String {

        val endDate = Calendar.getInstance()
        val startDateStamp = DateTimeUtils.getFormattedMonthDay(
            orderTime ?: 0
        )

        endDate.setTimeInSeconds(orderTime ?: 0)
        // Moves to Saturday of the same calendar week, which follows the locale's first day of
        // week; orderTime is in seconds.
        endDate.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        val endDateStamp =
            DateTimeUtils.getFormattedMonthDay(endDate.getTimeInSeconds())

        return "$startDateStamp - $endDateStamp"
    }

    private fun setupAndStartTimer(remainingTime: Long) {

        val timer = object : CountDownTimer(remainingTime * 1000, 1000) {
            override fun onTick(ms: Long) {

                // Formatting remaining milliseconds in UTC shows minutes and seconds, e.g. 754000
                // ms gives "12 : 34".
                val formatter = SimpleDateFormat("mm : ss", Utils.getSuitableLocale())
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                timerLiveData.value = formatter.format(Date(ms))
            }

            override fun onFinish() {

                timerVisibility.postValue(false)
            }
        }

        // Cancelling first keeps repeated getPlanDates calls from running two timers.
        countDownTimer?.cancel()
        countDownTimer = timer
        timer.start()
    }
}
