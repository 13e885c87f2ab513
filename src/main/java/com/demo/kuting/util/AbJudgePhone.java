package com.demo.kuting.util;

import java.util.regex.Pattern;

/**
 * Format checks for phone numbers, passwords and amounts.
 */
public class AbJudgePhone {

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean judgePhone(String phone) {
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * A password may only contain letters and digits. The length is checked separately by
     * CheckFormat.checkPassword.
     */
    public static boolean judgePwd(String password) {
        return password != null && Pattern.matches("^[A-Za-z0-9]+$", password);
    }

    /**
     * An amount is a whole number of yuan made only of digits that fits in an int, because
     * callers run Integer.parseInt on it right after this check.
     */
    public static boolean judgeMoney(String money) {
        if (money == null || !Pattern.matches("^\\d+$", money)) {
            return false;
        }
        try {
            Integer.parseInt(money);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
