/*
 * Lets the user choose between immediate delivery ("Cheetay") and scheduled delivery for a basket,
 * using partner and schedule data that newInstance packs into the fragment arguments. The lazy
 * fields read those arguments once, on first access. onViewCreated picks the starting radio button
 * and wires the radio group so that it toggles three things: the date/time slot picker, the
 * saved-schedule panel and the apply button. Choosing a date fills the time spinner through
 * onItemSelected. Apply sends the chosen method string and a formatted schedule timestamp to the
 * parent fragment, but only if that parent implements DeliveryMethodListener.
 */
package com.app.cheetay.v2.ui.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.MutableLiveData

import com.app.cheetay.R
import com.app.cheetay.communication.models.DeliveryTimeSlot
import com.app.cheetay.ui.fragments.BaseFilterBottomSheetFragment
import com.app.cheetay.ui.widgets.AppSupportRadioButton
import com.app.cheetay.utils.DeliverySlotsUtils
import com.app.cheetay.v2.models.order.Basket
import com.app.cheetay.v2.utils.DateTimeUtils
import com.app.cheetay.v2.utils.Utils

class DeliveryTimeFilterBottomSheetFragment : BaseFilterBottomSheetFragment(),
    AdapterView.OnItemSelectedListener {
    /**
     * Resolved on first use by casting parentFragment; if the parent does not implement the
     * listener this is null and apply does nothing.
     */
    private val callback: DeliveryMethodListener? by lazy { parentFragment as? DeliveryMethodListener }
    /**
     * Zero means the basket has no saved schedule; any other value switches the sheet to the
     * read-only saved-schedule panel and hides apply.
     */
    private val basketScheduleTime: Long by lazy { arguments?.getLong(ARG_SCHEDULE_TIME) ?: 0L }
    private val partnerDeliveryTime: Int by lazy { arguments?.getInt(ARG_DELIVERY_TIME) ?: 0 }
    private val partnerPrepTime: Int by lazy { arguments?.getInt(ARG_PREP_TIME) ?: 0 }
    private val partnerSlots: String by lazy { arguments?.getString(ARG_PARTNER_SLOTS) ?: "" }
    private val isPartnerOpen: Boolean by lazy { arguments?.getBoolean(ARG_PARTNER_OPEN) ?: false }
    /**
     * Parsed once from the partner slot string and shared by the date adapter and onItemSelected,
     * so a date spinner position indexes into this same list.
     */
    private val mDeliverySlots: List<DeliveryTimeSlot> by lazy { DeliverySlotsUtils.getSlots(partnerSlots) }
    /**
     * Assigned in onViewCreated before the when that reads it; it can be overwritten there with
     * "Schedule".
     */
    private lateinit var deliveryMethod: String

    companion object {
        private const val ARG_PARTNER_OPEN = "ARG_PARTNER_OPEN"
        private const val ARG_DELIVERY_METHOD = "ARG_DELIVERY_METHOD"
        private const val ARG_DELIVERY_TIME = "ARG_DELIVERY_TIME"
        private const val ARG_PREP_TIME = "ARG_PREP_TIME"
        private const val ARG_SCHEDULE_TIME = "ARG_SCHEDULE_TIME"
        private const val ARG_PARTNER_SLOTS = "ARG_PARTNER_SLOTS"

        /**
         * Only the current value of deliveryMethod is stored, so later changes to the LiveData are
         * not seen by the sheet.
         */
        fun newInstance(
            basketItem: Basket,
            deliveryMethod: MutableLiveData<String>
        ): DeliveryTimeFilterBottomSheetFragment =
            DeliveryTimeFilterBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // Stored as the schedule time; a zero here makes the sheet offer the slot
                    // picker instead of the saved panel.
                    putLong(ARG_SCHEDULE_TIME, basketItem.getDeliveryTimeOrZero())
                    putInt(ARG_DELIVERY_TIME, basketItem.partner.deliveryTime ?: 0)
                    putInt(ARG_PREP_TIME, basketItem.partner.prepTime)
                    putString(ARG_PARTNER_SLOTS, basketItem.partner.partnerSlots)
                    putString(ARG_DELIVERY_METHOD, deliveryMethod.value)
                    putBoolean(ARG_PARTNER_OPEN, basketItem.partner.isOpen)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.content_cart_delivery_time_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val applyBtn = view.findViewById<Button>(R.id.btn_apply)
        deliveryMethod = arguments?.getString(ARG_DELIVERY_METHOD) ?: ""

        val dateSpinner = requireView().findViewById<AppCompatSpinner>(R.id.dateSpinner)
        dateSpinner.onItemSelectedListener = this

        // Immediate delivery cannot be chosen while the partner is closed.
        requireView().findViewById<AppSupportRadioButton>(R.id.delivery_method_rb).isEnabled =
            isPartnerOpen

        // Registered before the buttons are checked below, so the programmatic check also runs
        // this listener and sets the initial visibilities.
        requireView().findViewById<RadioGroup>(R.id.delivery_method_rg)
            .setOnCheckedChangeListener { _: RadioGroup, _: Int ->

                requireView().findViewById<View>(R.id.schedule_later_cart_layout).apply {
                    // The slot picker shows only for scheduled delivery when no time is saved yet.
                    visibility = if (requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb).isChecked && basketScheduleTime == 0L) View.VISIBLE else View.GONE
                }

                requireView().findViewById<FrameLayout>(R.id.deliverLaterSavedLayout).apply {
                    visibility = if (requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb).isChecked && basketScheduleTime != 0L) View.VISIBLE else View.GONE
                }

                // Apply shows for immediate delivery, or for scheduling without a saved time; with
                // a saved time the panel is informational only.
                applyBtn.visibility =
                    if (requireView().findViewById<AppSupportRadioButton>(R.id.delivery_method_rb).isChecked ||
                        (requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb).isChecked && basketScheduleTime == 0L)
                    ) View.VISIBLE else View.GONE
            }

        // A saved schedule or a closed partner overrides the passed method, e.g. method "Cheetay"
        // with isOpen false still checks the schedule button.
        if (basketScheduleTime != 0L || !isPartnerOpen) {
            deliveryMethod = "Schedule"
        }

        when (deliveryMethod) {
            "Cheetay" -> requireView().findViewById<AppSupportRadioButton>(R.id.delivery_method_rb).isChecked =
                true
            "Schedule" -> requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb).isChecked =
                true
        }

        // Example: time 0 and method "Cheetay" gives showDeliverySlotsView(false), which hides the
        // picker but still loads the dates and shows apply.
        if (basketScheduleTime == 0L) {
            showDeliverySlotsView(requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb).isChecked)
        } else {
            requireView().findViewById<View>(R.id.schedule_later_cart_layout).apply {
                visibility = View.GONE
            }
            requireView().findViewById<FrameLayout>(R.id.deliverLaterSavedLayout).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.deliveryTime).text =
                DateTimeUtils.getFormatedTime((basketScheduleTime))
            requireView().findViewById<TextView>(R.id.deliveryDate).text =
                DateTimeUtils.getFormattedDate((basketScheduleTime))
            applyBtn.visibility = View.GONE
        }

        // RETURNS FORMATTED DATE AND TIME FOR ADD DELIVERY
        fun getSelectedTime(): String {
            // Stays empty for immediate delivery, so the listener receives "" alongside "Cheetay".
            var scheduleLaterTimeStamp = ""

            if (requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb).isChecked) {
                val timeSpinner = requireView().findViewById<AppCompatSpinner>(R.id.timeSpinner)
                val timePeriod = timeSpinner.selectedItem as String? ?: ""
                val dateSpinner = requireView().findViewById<AppCompatSpinner>(R.id.dateSpinner)
                val date = (dateSpinner.selectedItem as String? ?: "")
                // These converters come from the older utils package, not from the imported v2
                // DateTimeUtils.
                val scheduleTime = com.app.cheetay.utils.DateTimeUtils.getTimeForAddDelivery(timePeriod)
                val scheduleDate = com.app.cheetay.utils.DateTimeUtils.getDateForAddDelivery(date)

                // If either part fails to convert, the whole stamp is ""; otherwise it is the date
                // and the time joined by a single space.
                scheduleLaterTimeStamp =
                    if (scheduleDate.isEmpty() || scheduleTime.isEmpty())
                        ""
                    else
                        String.format(Utils.suitableLocale, "%s %s", scheduleDate, scheduleTime)
            }
            return scheduleLaterTimeStamp
        }

        // Hides the saved-schedule panel and reopens the slot picker with apply visible, so a new
        // time can be chosen.
        requireView().findViewById<ImageView>(R.id.cancelBtn).setOnClickListener {
            showDeliverySlotsView(true)
        }

        // The choice and the timestamp are both read from the views at click time, not cached
        // earlier.
        applyBtn.setOnClickListener {
            callback?.onDeliveryMethodChanged(
                this@DeliveryTimeFilterBottomSheetFragment,
                getDeliveryChoice(),
                getSelectedTime()
            )
        }
    }

    /**
     * Always hides the saved panel, reloads the date adapter and shows apply; only the picker
     * depends on the flag.
     */
    private fun showDeliverySlotsView(isScheduleLater: Boolean) {
        requireView().findViewById<View>(R.id.schedule_later_cart_layout).apply {
            visibility = if (isScheduleLater) View.VISIBLE else View.GONE
        }

        requireView().findViewById<FrameLayout>(R.id.deliverLaterSavedLayout).apply {
            visibility = View.GONE
        }

        setDeliverySlots()

        requireView().findViewById<Button>(R.id.btn_apply).apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * Skipped when the fragment has no context; setting a non-empty adapter leads the spinner to
     * report a selection, which fills the time spinner.
     */
    private fun setDeliverySlots() {
        context?.apply {
            val dateSpinner = requireView().findViewById<AppCompatSpinner>(R.id.dateSpinner)
            dateSpinner.adapter = ArrayAdapter(this, R.layout.simple_text_view, DeliverySlotsUtils.getDeliveryDates(mDeliverySlots))
        }
    }

    /**
     * Returns the same strings that onViewCreated's when matches; if neither button is checked it
     * returns "".
     */
    private fun getDeliveryChoice(): String {
        return when {
            requireView().findViewById<AppSupportRadioButton>(R.id.delivery_method_rb).isChecked -> "Cheetay"
            requireView().findViewById<AppSupportRadioButton>(R.id.schedule_method_rb).isChecked -> "Schedule"
            else -> ""
        }
    }

    /**
     * Implemented by the hosting parent fragment, which receives the sheet itself so it can
     * dismiss or inspect it.
     */
    interface DeliveryMethodListener {

        fun onDeliveryMethodChanged(
            sheet: BaseFilterBottomSheetFragment,
            method: String,
            scheduleLaterTimeStamp: String
        )

    }

    /**
     * The selected date position picks the slot day; the offered times also depend on the
     * partner's delivery and preparation times.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val timeSpinner = requireView().findViewById<AppCompatSpinner>(R.id.timeSpinner)
        val context = timeSpinner.context
        val timeSlots = DeliverySlotsUtils.getDeliverySlots(
            mDeliverySlots, position, partnerDeliveryTime, partnerPrepTime
        )
        val timeAdapter = ArrayAdapter(context, R.layout.deliver_later_text, timeSlots)
        timeSpinner.adapter = timeAdapter
    }

    /**
     * Left empty, so the time spinner keeps whatever adapter it last received.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
