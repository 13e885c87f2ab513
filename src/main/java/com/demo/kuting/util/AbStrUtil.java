package com.demo.kuting.util;

import java.util.Locale;

/**
 * String helpers.
 */
public class AbStrUtil {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Turns a distance in metres into display text: below 1000 m whole metres ("850m"), from
     * 1000 m on kilometres with one decimal ("1.2km"). Text that is not a number, such as "" or
     * "null", gives "".
     */
    public static String getDistance(String distance) {
        double metres;
        try {
            metres = Double.parseDouble(distance.trim());
        } catch (Exception e) {
            return "";
        }
        if (Math.round(metres) < 1000) {
            return Math.round(metres) + "m";
        }
        return String.format(Locale.US, "%.1fkm", metres / 1000);
    }
}
