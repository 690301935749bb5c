package com.zalvalin.petpanion.utils;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the sign-up and login screens.
 */
public class AppUtil {

    /**
     * The MD5 hash of the text as 32 lowercase hex digits; passwords are sent to the server in
     * this form.
     */
    public static String getMd5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void okDialog(Context context, String message) {
        DialogUtil.okDialog(context, message);
    }
}
