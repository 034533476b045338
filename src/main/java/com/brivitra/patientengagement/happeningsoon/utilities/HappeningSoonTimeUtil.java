/*
 * Turns event start and end times into the short phrases shown on the timeline, at a precision
 * chosen by TimeDisplayStyle. Single times and spans share the same helpers: minute and hour
 * counts come from getMinutesBetween and hoursBetween, hours near the event come from
 * roundUpToHour through getShortHourString, and day words come from getRelativeDayString. Date
 * formatting and the yesterday, today and tomorrow checks go to DateUtil, and every label comes
 * from string or plural resources.
 */
package com.brivitra.patientengagement.happeningsoon.utilities;

import android.content.Context;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.models.TimeDisplayStyle;
import com.brivitra.patientengagement.happeningsoon.models.TimeOfDay;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Only static helpers; being abstract, the class cannot be instantiated directly.
 */
abstract public class HappeningSoonTimeUtil {
    public static int getMinutesBetween(Date startTime, Date endTime) {
        long diff = endTime.getTime() - startTime.getTime();

        // TimeUnit.convert truncates toward zero, so 89,999 ms becomes 1 minute, and a start later
        // than the end gives a negative count.
        return (int) TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS);
    }

    // Whole hours, rounded up when more than 30 minutes are left over.
    public static int hoursBetween(Date startTime, Date endTime) {
        // Example: 150 minutes is 2 hours with 30 left over, which is not above 30, so the result
        // is 2; 151 minutes gives 3.
        int minutes = getMinutesBetween(startTime, endTime);
        int hours = minutes / 60;
        if (minutes % 60 > 30) {
            hours++;
        }

        return hours;
    }

    // Short hour of the rounded time, without a leading zero.
    public static String getShortHourString(Date date, Context context) {
        date = HappeningSoonTimeUtil.roundUpToHour(date);
        String hour = DateUtil.getDateStringShortHour(date, context);

        // Removes one leading zero, so an hour rendered as "09" shows as "9"; the string must not
        // be empty, since charAt(0) is read unchecked.
        if (hour.charAt(0) == '0') {
            hour = hour.substring(1);
        }

        return hour;
    }

    public static String getRelativeDayString(Date date, Context context) {
        // Checked in this order; any date other than yesterday, today or tomorrow falls back to
        // the MEDIUM_MONTH_DATE string with no relative word.
        if (DateUtil.isDateYesterday(date)) {
            return context.getString(R.string.wp_happening_soon_time_yesterday);
        } else if (DateUtil.isDateToday(date)) {
            return context.getString(R.string.wp_happening_soon_time_today);
        } else if (DateUtil.isDateTomorrow(date)) {
            return context.getString(R.string.wp_happening_soon_time_tomorrow);
        } else {
            return DateUtil.getDateString(date, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE);
        }
    }

    public static String getTimeDescription(Date startTime, TimeDisplayStyle style, Context context) {
        // EXACT gives hours and minutes, NEARBY the start rounded to the hour, TIME_OF_DAY only
        // the part-of-day label, and DAY_ONLY only the relative day; any other style yields an
        // empty string.
        switch (style) {
            case EXACT: {
                String exactTimeString = DateUtil.getDateString(startTime, DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES);
                return context.getString(R.string.wp_happening_soon_time_exact, exactTimeString);
            }
            case NEARBY: {
                String nearbyTimeString = getShortHourString(startTime, context);
                return context.getString(R.string.wp_happening_soon_time_nearby, nearbyTimeString);
            }
            case TIME_OF_DAY: {
                TimeOfDay tod = TimeOfDay.fromDate(startTime);
                return TimeOfDay.getDisplayName(tod, context);
            }
            case DAY_ONLY: {
                return getRelativeDayString(startTime, context);
            }
            default:
                return "";
        }
    }

    public static String getTimeSpanDescription(Date startTime, Date endTime, TimeDisplayStyle style, Context context) {
        // Computed once and shared by NEARBY and TIME_OF_DAY, which both switch from minutes to
        // rounded hours above 90 minutes. A 90-minute span stays as 90 minutes, while 100 minutes
        // becomes 2 hours because the 40 leftover minutes round up.
        int minutesInTimespan = getMinutesBetween(startTime, endTime);

        switch (style) {
            case EXACT: {
                String startTimeString = DateUtil.getDateString(startTime, DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES);
                String endTimeString = DateUtil.getDateString(endTime, DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES);

                return context.getString(R.string.wp_happening_soon_timespan_exact,startTimeString, endTimeString );
            }
            case NEARBY: {
                String startTimeString = getShortHourString(startTime, context);

                if (minutesInTimespan > 90) {
                    int hoursInTimespan = HappeningSoonTimeUtil.hoursBetween(startTime, endTime);

                    // The count picks the plural form and is also passed as a format argument
                    // after the rounded start hour.
                    return context.getResources().getQuantityString(
                            R.plurals.wp_happening_soon_timespan_nearby_hours,
                            hoursInTimespan,
                            startTimeString, hoursInTimespan);
                } else {
                    return context.getResources().getQuantityString(
                            R.plurals.wp_happening_soon_timespan_nearby_minutes,
                            minutesInTimespan,
                            startTimeString, minutesInTimespan);
                }
            }
            case TIME_OF_DAY: {
                TimeOfDay tod = TimeOfDay.fromDate(startTime);

                // The part of day comes from the start time alone, so a span that runs into the
                // evening is still named by where it begins.
                if (minutesInTimespan > 90) {
                    int hoursInTimespan = HappeningSoonTimeUtil.hoursBetween(startTime, endTime);
                    switch (tod) {
                        case MORNING:
                            return context.getResources().getQuantityString(
                                    R.plurals.wp_happening_soon_timespan_timeofday_morning_hours, hoursInTimespan, hoursInTimespan);
                        case AFTERNOON:
                            return context.getResources().getQuantityString(
                                    R.plurals.wp_happening_soon_timespan_timeofday_afternoon_hours, hoursInTimespan, hoursInTimespan);
                        case EVENING:
                            return context.getResources().getQuantityString(
                                    R.plurals.wp_happening_soon_timespan_timeofday_evening_hours, hoursInTimespan, hoursInTimespan);
                        case NIGHT:
                            return context.getResources().getQuantityString(
                                    R.plurals.wp_happening_soon_timespan_timeofday_night_hours, hoursInTimespan, hoursInTimespan);
                    }
                } else {
                    switch (tod) {
                        case MORNING:
                            return context.getResources().getQuantityString(
                                    R.plurals.wp_happening_soon_timespan_timeofday_morning_minutes, minutesInTimespan, minutesInTimespan);
                        case AFTERNOON:
                            return context.getResources().getQuantityString(
                                    R.plurals.wp_happening_soon_timespan_timeofday_afternoon_minutes, minutesInTimespan, minutesInTimespan);
                        case EVENING:
                            return context.getResources().getQuantityString(
                                    R.plurals.wp_happening_soon_timespan_timeofday_evening_minutes, minutesInTimespan, minutesInTimespan);
                        case NIGHT:
                            return context.getResources().getQuantityString(
                                    R.plurals.wp_happening_soon_timespan_timeofday_night_minutes, minutesInTimespan, minutesInTimespan);
                    }
                }
            }
        }

        // DAY_ONLY has no span case and ends here with an empty string, as does any part of day
        // that no inner case matches.
        return "";
    }

    // Rounds to the nearest full hour: past half an hour goes to the next one.
    public static Date roundUpToHour(Date d) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(d);
        // Exactly 30 minutes rounds down, so 9:30 gives 9:00 and 9:31 gives 10:00. At 23:45, add
        // carries into the date, giving midnight of the next day.
        if(cl.get(Calendar.MINUTE) > 30) {
            cl.add(Calendar.HOUR, 1);
        }
        cl.set(Calendar.MINUTE, 0);
        cl.set(Calendar.SECOND, 0);

        Date hourRounded = cl.getTime();

        return hourRounded;
    }
}
