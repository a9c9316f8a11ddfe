/*
 * Parses the content server's yyyy-MM-dd release dates and counts whole local calendar days
 * between two dates. Parse failures are reported to analytics as non-fatal and come back as null,
 * so callers must check for null before calling daysBetween.
 */
package mobi.obverio.showtime.util;

import android.app.Application;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the release dates the content server sends (yyyy-MM-dd) and counts days to them.
 */
public final class ReleaseDateUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private ReleaseDateUtils() {
    }

    /**
     * Returns null, and reports the problem, when the date is missing or malformed.
     */
    public static Date parseDate(String date, Application application) {
        try {
            // A new format on each call, because SimpleDateFormat keeps mutable state and is not
            // thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Strict parsing rejects an impossible day such as month 02, day 30, instead of
            // rolling it over into the next month.
            format.setLenient(false);
            return format.parse(date);
        } catch (ParseException | NullPointerException e) {
            Analytics.trackException(application, e, false);
            return null;
        }
    }

    /**
     * Whole calendar days from the day of {@code from} to the day of {@code to}: 1 when to is
     * tomorrow, 0 on the same day, negative when to has passed.
     */
    public static int daysBetween(Date to, Date from) {
        // Both dates move to midnight first, so times of day don't matter. For example, to at
        // 08:00 tomorrow and from at 22:00 today gives 1. Rounding absorbs daylight-saving days: a
        // 23-hour day gives 23/24 ≈ 0.96, which rounds to 1.
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY_MILLIS);
    }

    private static long startOfDay(Date date) {
        // Calendar.getInstance uses the default time zone and locale, so day boundaries are local
        // midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
