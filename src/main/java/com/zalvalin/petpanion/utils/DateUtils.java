package com.zalvalin.petpanion.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the dates and times the server sends for display. Server dates come as "yyyy-MM-dd"
 * (also unpadded, "2025-1-10"), "yyyy-MM-dd HH:mm:ss" or ISO time stamps in UTC; times as "HH:mm"
 * or "HH:mm:ss". A value that cannot be read is shown as it came.
 */
public class DateUtils {

    private static final String[] SERVER_DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
    };

    /**
     * "09:30" or "21:30:00" becomes "09:30 AM" or "09:30 PM".
     */
    public static String time24To12(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(time);
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * Day, short month and year separated by spaces, e.g. "10 Jan 2025". Callers split it on
     * spaces.
     */
    public static String formatDateWithMonth(String date) {
        return format(date, "dd MMM yyyy");
    }

    public static Date getDate(String date) {
        return parse(date);
    }

    /**
     * Now as an ISO-8601 time stamp in UTC.
     */
    public static String getCurrentTimeStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /**
     * Day and short month, e.g. "10 Jan".
     */
    public static String formateDateInDateMonth(String date) {
        return format(date, "dd MMM");
    }

    public static String formatDate(String date) {
        return format(date, "dd-MM-yyyy");
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /**
     * Full weekday name, e.g. "Friday".
     */
    public static String dayOfWeek(String date) {
        return format(date, "EEEE");
    }

    public static String getFormatTypeServerDate(String date) {
        return format(date, "dd-MM-yyyy");
    }

    private static String format(String date, String pattern) {
        Date parsed = parse(date);
        if (parsed == null) {
            return date == null ? "" : date;
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(parsed);
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : SERVER_DATE_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
            if (pattern.endsWith("'Z'")) {
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                return sdf.parse(date.trim());
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
