package com.bravoza.frame.library.utils;

public class RKProjectUtil {

    /** A mainland mobile number: 11 digits starting with 1 and then 3 to 9. */
    public boolean checkPhoneNumber(String phone) {
        // The whole string must match, so spaces or a country prefix fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
