package com.demo.kuting.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration formatting.
 */
public class DateUtil {

    /**
     * Formats a time in milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss" in the device's
     * time zone. Callers holding Unix seconds multiply by 1000 first.
     */
    public static String unixTimestampToDate(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date(timestamp));
    }

    /**
     * Formats a number of seconds as a clock text: "mm:ss" below an hour, e.g. 65 gives "01:05",
     * and "HH:mm:ss" from an hour on, e.g. 3723 gives "01:02:03". This matches the "00:00" the
     * order list shows before its timer runs.
     */
    public static String getTime(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }
}
