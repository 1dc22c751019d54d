/*
 * A bottom sheet lets the user choose plain delivery, a scheduled delivery or pickup, and reports
 * the choice plus a timestamp in seconds to its parent fragment. newInstance stores the current
 * SearchRestaurantRequest in the arguments, and onViewCreated uses it to pre-check the radio
 * buttons and the time picker. Choosing the schedule option shows the schedule layout. On apply, a
 * scheduled time earlier than now is rejected; otherwise the choice is logged to analytics and
 * passed to the listener. getDeliveryChoice and getTimeStamp read the live view each time, so they
 * only work while the view exists.
 */
package com.app.cheetay.ui.fragments

import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TimePicker
import android.widget.Toast
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.extensions.getTimeInSeconds
import com.app.cheetay.extensions.setHours
import com.app.cheetay.extensions.setMinutes
import com.app.cheetay.ui.widgets.AppSupportRadioButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Date

class DeliveryTypeFilterBottomSheetFragment : BaseFilterBottomSheetFragment() {

    interface DeliveryMethodListener {
        /**
         * scheduleLaterTimeStamp is in seconds since the epoch, or -1 when the schedule option is
         * not checked.
         */
        fun onDeliveryMethodChanged(sheet: BaseFilterBottomSheetFragment, method: String, scheduleLaterTimeStamp: Long)
    }

    /**
     * Resolved once on first use; if the parent does not implement the listener, apply only logs
     * the analytics event.
     */
    private val callback: DeliveryMethodListener? by lazy {
        parentFragment as? DeliveryMethodListener
    }

    /**
     * Read from the key that newInstance writes; it is null when no request was passed, and then
     * no method button is pre-checked.
     */
    private val currentFilters: SearchRestaurantRequest? by lazy {
        arguments?.getParcelable<SearchRestaurantRequest>("ARG_CURRENT_FILTERS")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.content_food_filer_delivery_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val button: Button = view.findViewById(R.id.filter_delivery_apply_button)
        // The match is exact and case-sensitive, so any other value leaves all three buttons
        // unchecked.
        when (currentFilters?.deliveryChoice) {
            DELIVERY -> requireView().findViewById<AppSupportRadioButton>(R.id.delivery_method_rb).isChecked = true
            SCHEDULE -> requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb).isChecked = true
            PICKUP -> requireView().findViewById<AppSupportRadioButton>(R.id.pickup_method_rb).isChecked = true
        }

        // The listener is never removed, so every layout pass sets the sheet back to fully
        // expanded.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dialog = dialog as BottomSheetDialog
                dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let { bottomSheet: FrameLayout ->
                    val behaviour = BottomSheetBehavior.from(bottomSheet)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })

        // -1 means no scheduled time
        if (currentFilters?.scheduleLater != -1L) {
            // A null filter also passes this check, because null is not equal to -1.
            requireView().findViewById<View>(R.id.schedule_later_layout).visibility = View.VISIBLE
            // Seconds become milliseconds, so 1700000000 becomes 1700000000000; with no filter it
            // falls back to 1 ms after the epoch, which is never today, so tomorrow is checked.
            val currentTimeInMilliseconds = currentFilters?.scheduleLater?.times(1000) ?: 1L
            val isToday = DateUtils.isToday(currentTimeInMilliseconds)
            // hours and minutes are read in the device's default time zone.
            val calendar = Date(currentTimeInMilliseconds)
            if (isToday) {
                requireView().findViewById<AppSupportRadioButton>(R.id.today_btn).isChecked = true
            } else {
                requireView().findViewById<AppSupportRadioButton>(R.id.tomorrow_btn).isChecked = true
            }

            requireView().findViewById<TimePicker>(R.id.time_picker).setHours(calendar.hours)
            requireView().findViewById<TimePicker>(R.id.time_picker).setMinutes(calendar.minutes)
        }

        val deliveryMethods: RadioGroup = requireView().findViewById(R.id.delivery_method_rg)
        // Visibility follows only the schedule button and replaces whatever the pre-fill step set.
        deliveryMethods.setOnCheckedChangeListener { _, _ ->
            val scheduleLayout = requireView().findViewById<View>(R.id.schedule_later_layout)
            val scheduleMethodRb = requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb)
            if (scheduleMethodRb.isChecked) {
                scheduleLayout.visibility = View.VISIBLE
            } else {
                scheduleLayout.visibility = View.GONE
            }
        }

        button.setOnClickListener {
            val currentTime = Calendar.getInstance()
            if (getDeliveryChoice().equals(SCHEDULE, true)) {
                // For example, at 14:30 a pick of today at 14:00 is rejected, while tomorrow at
                // 14:00 passes because a day is added.
                if (getTimeStamp() < currentTime.getTimeInSeconds()) {
                    Toast.makeText(context, "Please select a later time", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            // The choice may be an empty string if no method button is checked.
            EventsManager.getInstance().applyFilter(Constants.Filters.DELIVERY, getDeliveryChoice())
            callback?.onDeliveryMethodChanged(this, getDeliveryChoice(), getTimeStamp())
        }
    }

    private fun getTimeStamp(): Long {
        // Non-scheduled choices get the same -1 sentinel that scheduleLater uses.
        if (!requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb).isChecked) {
            return -1L
        }

        // The calendar starts at the current moment, so only the hour and minute are replaced and
        // the seconds carry over from now.
        val calendar = Calendar.getInstance()
        // TimePicker.hour and minute exist from API 23; older devices use currentHour and
        // currentMinute.
        calendar.set(Calendar.HOUR_OF_DAY, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<TimePicker>(R.id.time_picker).hour
        } else {
            requireView().findViewById<TimePicker>(R.id.time_picker).currentHour
        })
        calendar.set(Calendar.MINUTE, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<TimePicker>(R.id.time_picker).minute
        } else {
            requireView().findViewById<TimePicker>(R.id.time_picker).currentMinute
        })
        // If today is checked, or neither day button is, the time stays on the current date.
        if (requireView().findViewById<AppSupportRadioButton>(R.id.tomorrow_btn).isChecked) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return calendar.getTimeInSeconds()
    }

    private fun getDeliveryChoice(): String {
        // The first checked button in this order wins; the result is an empty string when none is
        // checked.
        return when {
            requireView().findViewById<AppSupportRadioButton>(R.id.delivery_method_rb).isChecked -> {
                DELIVERY
            }
            requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb).isChecked -> {
                SCHEDULE
            }
            requireView().findViewById<AppSupportRadioButton>(R.id.pickup_method_rb).isChecked -> {
                PICKUP
            }
            else -> ""
        }
    }

    companion object {
        /**
         * These values are compared with deliveryChoice and sent to both analytics and the
         * listener, so changing one changes what is matched and reported.
         */
        const val DELIVERY = "Cheetay"
        const val SCHEDULE = "Schedule"
        const val PICKUP = "Pickup"

        /**
         * A null request is stored as-is, so currentFilters is then null and nothing is
         * pre-selected.
         */
        fun newInstance(request: SearchRestaurantRequest?): DeliveryTypeFilterBottomSheetFragment {
            val fragment = DeliveryTypeFilterBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("ARG_CURRENT_FILTERS", request)
            fragment.arguments = args
            return fragment
        }
    }
}
