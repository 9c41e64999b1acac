package com.quavatec.android.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting and parsing of epoch-millisecond times, and the rounded times of new periods.
 */
public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    public static String getFormatTimeString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** yyyy.MM.dd */
    public static String getyyMMdd(long millis) {
        return getFormatTimeString(millis, "yyyy.MM.dd");
    }

    /** yyyy.MM.dd HH:mm */
    public static String getyyMMddHHmm(long millis) {
        return getFormatTimeString(millis, "yyyy.MM.dd HH:mm");
    }

    /** MM.dd HH:mm */
    public static String getMMddHHmm(long millis) {
        return getFormatTimeString(millis, "MM.dd HH:mm");
    }

    /** HH:mm */
    public static String getHHmm(long millis) {
        return getFormatTimeString(millis, "HH:mm");
    }

    /**
     * HH:mm of a time of day given in minutes since midnight.
     */
    public static String getHHmmByMinutes(int minutesOfDay) {
        return String.format(Locale.ENGLISH, "%02d:%02d", minutesOfDay / 60, minutesOfDay % 60);
    }

    /**
     * Minutes since midnight of the date.
     */
    public static int getMinutesOfHAndM(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * The text read with the pattern, in milliseconds; 0 when it cannot be read.
     */
    public static long getDateLong(String text, String pattern) {
        Date date = getDate(text, pattern);
        return date == null ? 0 : date.getTime();
    }

    /**
     * The text read with the pattern; null when it cannot be read.
     */
    public static Date getDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date cut to whole minutes.
     */
    public static long getCurrentTime(Date date) {
        return date.getTime() / MINUTE * MINUTE;
    }

    /**
     * Start of the hour of the date.
     */
    public static long getStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * End of the hour of the date: the start of the next hour.
     */
    public static long getEndTime(Date date) {
        return getStartTime(date) + HOUR;
    }

    /**
     * The date cut to whole hours (field 1) or to whole days (any other field).
     */
    public static long getD(Date date, int field) {
        if (field == 1) {
            return getStartTime(date);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStartTime(date));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Time of a message: HH:mm today, MM-dd HH:mm this year, else yyyy-MM-dd.
     */
    public static String formatDateTimeForMessage(long date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(date);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
                return getFormatTimeString(date, "HH:mm");
            }
            return getFormatTimeString(date, "MM-dd HH:mm");
        }
        return getFormatTimeString(date, "yyyy-MM-dd");
    }
}
