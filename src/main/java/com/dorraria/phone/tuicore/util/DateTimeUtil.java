/*
 * Chooses a pattern by comparing the date with today and with yesterday, in the default time zone
 * and locale, and then formats the date with that pattern.
 */
package com.dorraria.phone.tuicore.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats message times for lists.
 */
public class DateTimeUtil {

    /**
     * Today "HH:mm", yesterday "昨天 HH:mm", earlier this year "MM/dd HH:mm", older "yyyy/MM/dd".
     */
    public static String getTimeFormatText(Date date) {
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls over the ends of months and years, so on the first day of a year,
        // yesterday lands on the last day of the previous year.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        String pattern;
        if (isSameDay(time, today)) {
            pattern = "HH:mm";
        } else if (isSameDay(time, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = "MM/dd HH:mm";
        } else {
            pattern = "yyyy/MM/dd";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Comparing the year and the day of the year together keeps the same day number in different
     * years from matching.
     */
    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
