package com.lorvonex.cproject.utils;

import java.util.regex.Pattern;

/**
 * Input format checks for the login and registration forms.
 */
public class VerificationUtils {

    /** A mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Registration: the phone must be a mainland mobile number. */
    public static boolean matcherPhoneNum(String s) {
        // null gives false; spaces, a +86 prefix or a second digit of 2 all fail.
        return s != null && PHONE.matcher(s).matches();
    }

    /** Login: the account is the registered mobile number. */
    public static boolean matcherAccount(String s) {
        return matcherPhoneNum(s);
    }
}
