/*
 * Builds the date and half-hour time choices for delivery scheduling. Server JSON is parsed into
 * DeliveryTimeSlot objects, and getDeliveryDates gives one label per day. getDeliverySlots expands
 * the chosen day's open windows into 30-minute start labels after adding a minimum lead time. Both
 * list builders fall back to a single NO_SLOT entry, so neither ever returns an empty list.
 */
package com.app.cheetay.utils;

import android.text.TextUtils;

import com.app.cheetay.communication.models.DeliveryTimeSlot;
import com.app.cheetay.communication.models.TimeItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DeliverySlotsUtils {

    /**
     * The TypeToken keeps the generic element type for Gson, and a null input string yields null.
     */
    public static List<DeliveryTimeSlot> getSlots(String times) {
        Type listType = new TypeToken<ArrayList<DeliveryTimeSlot>>() {
        }.getType();
        return new Gson().fromJson(times, listType);
    }

    public static List<String> getDeliveryDates(List<DeliveryTimeSlot> timeSlots) {
        List<String> timeList = new ArrayList<>();
        if (timeSlots != null && !timeSlots.isEmpty()) {
            for (DeliveryTimeSlot timeSlot : timeSlots) {
                timeList.add(timeSlot.getCompleteDate());
            }
        } else {
            timeList.add(Constant.NO_SLOT);
        }
        return timeList;
    }

    /**
     * position indexes the same list that getDeliveryDates rendered, so the chosen label and its
     * day stay aligned. A null list or an out-of-range position gives only NO_SLOT.
     */
    public static List<String> getDeliverySlots(List<DeliveryTimeSlot> timeSlots, int position, int deliveryTime, int prepTime) {
        List<String> timeList = new ArrayList<>();
        if (timeSlots != null && position < timeSlots.size()) {
            for (TimeItem timeItem : timeSlots.get(position).slots) {
                long toTime = DateTimeUtils.getTimeInMinutes(timeItem.toTime);
                long startTime;
                // When closedUntil is set, it replaces the window's opening time as the earliest
                // start.
                if (TextUtils.isEmpty(timeItem.closedUntil)) {
                    startTime = DateTimeUtils.getTimeInMinutes(timeItem.fromTime);
                } else {
                    startTime = DateTimeUtils.getTimeInMinutes(timeItem.closedUntil);
                }
                // Only for today, a start that is already past moves up to the current minute.
                if (DateTimeUtils.getCurrentTimeInMinutes() > startTime && timeSlots.get(position).dayName.equals(DateTimeUtils.getDayOfWeek())) {
                    startTime = DateTimeUtils.getCurrentTimeInMinutes();
                }
                // A slot running past midnight is cut off at the end of the day
                if (DateTimeUtils.getHours(timeItem.fromTime) > DateTimeUtils.getHours(timeItem.toTime)) {
                    toTime = DateTimeUtils.getTimeInMinutes("23:59:59");
                }
                int preDeliveryTime = deliveryTime + prepTime;
                // The lead time is at least 90 minutes. For example, 30 delivery plus 20 prep
                // gives 50, which is raised to 90.
                preDeliveryTime = preDeliveryTime < 90 ? 90 : preDeliveryTime;
                final long time = startTime;
                // A start of 0 minutes, which is also what a failed parse returns, gets no lead
                // time added.
                if (time > 0) {
                    startTime = time + preDeliveryTime;
                }
                // Round the start up to the next half hour
                if (startTime % 30 != 0) {
                    long req = startTime % 30;
                    long offset = 30 - req;
                    startTime = startTime + offset;
                }
                // Example: a 10:00 to 13:00 window with 90 minutes of lead gives a start of 690.
                // Labels are then produced at 690, 720, 750 and 780, with the end included.
                while (startTime <= toTime) {
                    timeList.add(DateTimeUtils.getDateFromMinutes(startTime));
                    startTime = startTime + 30;
                }
            }
        }
        if (timeList.size() == 0) {
            timeList.add(Constant.NO_SLOT);
        }
        return timeList;
    }
}
