/*
 * Sorts a moment into one of four parts of the day and maps each part to a localized label.
 */
package com.brivitra.patientengagement.happeningsoon.models;

import android.content.Context;

import com.brivitra.patientengagement.happeningsoon.R;

import java.util.Calendar;
import java.util.Date;

public enum TimeOfDay {
    MORNING,
    AFTERNOON,
    EVENING,
    NIGHT;

    public static TimeOfDay fromDate(Date date) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);

        // The hour is read in the device's default time zone: 0–11 is MORNING, 12–15 AFTERNOON,
        // 16–19 EVENING and 20–23 NIGHT, so 15:59 is AFTERNOON and 16:00 is EVENING.
        int hour = cl.get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return MORNING;
        } else if (hour < 16) {
            return AFTERNOON;
        } else if (hour < 20) {
            return EVENING;
        } else {
            return NIGHT;
        }
    }

    public static String getDisplayName(TimeOfDay tod, Context context) {
        int id;
        switch (tod) {
            case AFTERNOON:
                id = R.string.wp_happening_soon_time_afternoon;
                break;
            case EVENING:
                id = R.string.wp_happening_soon_time_evening;
                break;
            case NIGHT:
                id = R.string.wp_happening_soon_time_night;
                break;
            case MORNING:
                id = R.string.wp_happening_soon_time_morning;
                break;
            // No current constant reaches this branch, but Java's definite-assignment rule needs
            // it before id is read.
            default:
                return "";
        }

        return context.getString(id);
    }
}
