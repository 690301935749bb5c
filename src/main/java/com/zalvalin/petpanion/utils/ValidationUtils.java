package com.zalvalin.petpanion.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Input rules of the forms.
 */
public class ValidationUtils {

    /**
     * Shortest password accepted, as the share-password form asks ("at least 6").
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidEmailAddress(String email) {
        return isValidEmail(email);
    }

    /**
     * 10 to 13 digits, optionally after a "+"; spaces and dashes are ignored.
     */
    public static boolean isValidMobile(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return phone.replaceAll("[\\s-]", "").matches("\\+?\\d{10,13}");
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.trim().length() >= MIN_PASSWORD_LENGTH;
    }
}
