/*
 * Turns timestamps into display text. Two helpers format a Date or epoch millis with a
 * SimpleDateFormat pattern. formatDateFromTime builds a relative label (just finished, minutes,
 * hours, yesterday, days ago, or a plain date after thirty days) from localized strings fetched
 * through App.getInstance(), and it reuses getStampByDate for the oldest case.
 */
package calculator.andromobailapps.vault.hide.utils;

import calculator.andromobailapps.vault.hide.App;
import calculator.andromobailapps.vault.hide.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String DATE_FORMAT_1 = "yyyy.MM.dd HH:mm";
    public static final String DATE_FORMAT_2 = "yyyy.MM.dd";
    public static final String DATE_FORMAT_3 = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_4 = "yyyy/MM/dd";
    public static final String DATE_FORMAT_5 = "MM/dd/yyyy HH:mm:ss";
    private static final String SPACE = " ";
    private static final long ONE_DAY = 86400 * 1000;
    private static final int ONE_HOUR = 60 * 60 * 1000;
    private static final int ONE_MINUTE = 60 * 1000;

    /**
     * A bad pattern makes SimpleDateFormat throw, and the catch turns any such failure into an
     * empty string.
     */
    public static String getStampByDate(Date date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(date);
        } catch (Exception e) {
        }
        return "";
    }

    public static String longToDateString(long time, String format) {
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat(format);
            return timeFormat.format(time);
        } catch (Exception e) {
        }
        return "";
    }

    public static String formatDateFromTime(long time) {
        Date oldDate = new Date(time);
        Date currentTime = new Date();
        long mils = (currentTime.getTime() - oldDate.getTime());
        // Future or current timestamps yield an empty string.
        if (mils <= 0) {
            return "";
        }
        // whole days elapsed
        float day = mils / ONE_DAY;
        if (day >= 30) {
            return getStampByDate(oldDate, DATE_FORMAT_2);
        }
        if (day >= 2) {
            return (int) day + SPACE + App.getInstance().getString(R.string.lb_day_ago);
        }
        // Here day can only be exactly 1. For example, 30 hours ago gives 1 and reads as
        // yesterday, while 50 hours gives 2 and took the branch above.
        if (day > 0) {
            return App.getInstance().getString(R.string.lb_yesterday);
        }
        int hour = (int) (mils / ONE_HOUR);
        if (hour > 0) {
            return hour + SPACE + App.getInstance().getString(R.string.lb_hour_ago);
        }
        // The cast applies to mils before the division, and mils is under one hour here so it
        // fits. For example, 90,000 ms gives 1 minute, and anything under 60,000 gives just
        // finished.
        int min = (int) mils / ONE_MINUTE;
        if (min == 0) {
            return App.getInstance().getString(R.string.lb_just_finished);
        } else {
           return min + SPACE + App.getInstance().getString(R.string.lb_minute_ago);
        }
    }
}
