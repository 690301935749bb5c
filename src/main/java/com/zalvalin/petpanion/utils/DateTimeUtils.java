package com.zalvalin.petpanion.utils;

/**
 * Time stamps for chat messages.
 */
public class DateTimeUtils {

    /**
     * Seconds since the epoch, with the milliseconds as the fraction.
     */
    public static double getCurrentTimeStamp() {
        return System.currentTimeMillis() / 1000.0;
    }
}
