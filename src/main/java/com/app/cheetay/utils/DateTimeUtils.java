/*
 * Converts between clock-time strings, minutes since midnight and display formats. Clock times are
 * parsed and formatted in GMT, so a parsed time's epoch milliseconds equal its offset from
 * midnight. This lets DeliverySlotsUtils do slot arithmetic in plain minutes and turn the results
 * back into "hh:mm a" labels. A failed parse prints its stack trace and gives 0 or an empty
 * string.
 */
package com.app.cheetay.utils;

import android.text.TextUtils;

import com.app.cheetay.v2.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtils {

    /**
     * Takes the text before the first colon as the hour, so "22:00:00" gives 22. Empty or null
     * input gives 0.
     */
    static int getHours(String time) {
        if (!TextUtils.isEmpty(time))
            return Integer.parseInt(time.split(":")[0]);
        return 0;
    }

    /**
     * Parsing "09:30:00" in GMT gives 34,200,000 ms from the epoch, and dividing by 60,000 gives
     * 570 minutes. Empty input or a parse failure returns 0.
     */
    public static long getTimeInMinutes(String timeStr) {
        long time = 0;
        try {
            if (!TextUtils.isEmpty(timeStr)) {
                final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Utils.INSTANCE.getSuitableLocale());
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                time = sdf.parse(timeStr).getTime() / (1000 * 60);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Uses the device's default time zone rather than GMT, so the result is the local wall-clock
     * minute. For example, 14:05 gives 845.
     */
    static long getCurrentTimeInMinutes() {
        Calendar now = Calendar.getInstance();
        now.setTimeZone(TimeZone.getDefault());
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minutes;
    }

    /**
     * Returns the full weekday name in the suitable locale; slot day names are compared against
     * it.
     */
    static String getDayOfWeek() {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Utils.INSTANCE.getSuitableLocale());
        Date d = new Date();
        return simpleDateformat.format(d);
    }

    /**
     * Despite the parameter name, the input is minutes. For example, 570 is multiplied back to
     * milliseconds and formatted in GMT as "09:30 AM" style text.
     */
    public static String getDateFromMinutes(long milis) {
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(new Date(milis * 60 * 1000));
    }

    /**
     * Converts "hh:mm a" text such as "02:30 PM" into 24-hour "14:30". Empty or unparseable input
     * returns "".
     */
    public static String getTimeForAddDelivery(String timeStr) {
        try {
            if (!TextUtils.isEmpty(timeStr)) {
                SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a");
                SimpleDateFormat sdf12 = new SimpleDateFormat("HH:mm");
                return sdf12.format(sdfs.parse(timeStr));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Rewrites a weekday, day, month-name and year string into yyyy-MM-dd form, returning "" on
     * empty or unparseable input.
     */
    public static String getDateForAddDelivery(String timeStr) {
        try {
            if (!TextUtils.isEmpty(timeStr)) {
                SimpleDateFormat sdfs = new SimpleDateFormat("EEEE dd MMM yyyy");
                SimpleDateFormat sdf12 = new SimpleDateFormat("yyyy-MM-dd");
                return sdf12.format(sdfs.parse(timeStr));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Turns "MMM dd, yyyy" input into the "EEEE dd MMM yyyy" form that getDateForAddDelivery
     * accepts.
     */
    public static String getFormattedDate(String timeStr) {
        try {
            if (!TextUtils.isEmpty(timeStr)) {
                SimpleDateFormat sdfs = new SimpleDateFormat("MMM dd, yyyy");
                SimpleDateFormat sdf12 = new SimpleDateFormat("EEEE dd MMM yyyy");
                return sdf12.format(sdfs.parse(timeStr));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

}
