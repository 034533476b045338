/*
 * Picks one of three periods of the day from the current hour and, for each period, supplies ARGB
 * colors and resource ids for the to-do screen's header, footer and background.
 * getCurrentTimeOfDay gives the period that every getter takes. The shared static theme and
 * themeDisabled, set together by setTheme, choose the source of each value. While the theme is
 * turned off, the color getters return the theme's branded colors and every resource getter
 * returns 0. Otherwise the fixed per-period values below are used.
 */
package com.brivitra.patientengagement.todo.utilities;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.core.graphics.ColorUtils;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.todo.R;

import java.util.Calendar;

public abstract class ToDoThemeHelper {

    public enum TimeOfDay {
        Morning,    // 5am to 10am
        Midday,     // 10am to 6pm
        Night       // 6pm to 5am
    }

    /**
     * Shared by all callers and assigned only by setTheme; the color getters read it only while
     * themeDisabled is true.
     */
    public static IPETheme theme;
    /**
     * Starts false, so the fixed per-period colors and resources are used until a theme asks for
     * them to be turned off.
     */
    public static boolean themeDisabled = false;

    /**
     * Scales each 0..1 component to 0..255, rounding to nearest by adding 0.5 before truncating,
     * then packs the components with full alpha. For example, red 0.77 gives 196.35 + 0.5 =
     * 196.85, which becomes 196 (0xC4) in bits 16 to 23. Inputs above 1 would spill into the
     * neighbouring channel.
     */
    public static int toArgbColor(float red, float green, float blue) {
        return (int) (red * 255.0f + .5f) << 16
                | 0xff000000
                | (int) (green * 255.0f + .5f) << 8
                | (int) (blue * 255.0f + .5f);
    }

    public static int getHeaderTextColor(Context context, TimeOfDay timeOfDay) {
        // With the theme turned off, the branded header text color replaces all three per-period
        // colors.
        if (themeDisabled) {
            return theme.getBrandedColor(context, IPETheme.BrandedColor.HEADER_TEXT_COLOR);
        }
        float red;
        float green;
        float blue;
        switch (timeOfDay) {
            case Morning:
                red = 0.77f;
                green = 0.09f;
                blue = 0.27f;
                break;
            case Midday:
                red = 0.05f;
                green = 0.41f;
                blue = 0.67f;
                break;
            case Night:
                red = 0.71f;
                green = 0.71f;
                blue = 1.0f;
                break;
            // Not reached for the three enum values, but it gives the method a result on every
            // path. A null timeOfDay throws NullPointerException at the switch instead of reaching
            // this branch.
            default:
                return 0;
        }

        return toArgbColor(red, green, blue);
    }

    public static int getHeaderTextTranslucentColor(Context context, TimeOfDay timeOfDay) {
        if (themeDisabled) {
            // Alpha 76 of 255 is about 30% opacity, giving a see-through form of the branded
            // header text color.
            return ColorUtils.setAlphaComponent(theme.getBrandedColor(context, IPETheme.BrandedColor.HEADER_TEXT_COLOR), 76);
        }
        float red;
        float green;
        float blue;
        switch (timeOfDay) {
            case Morning:
                red = 0.94f;
                green = 0.58f;
                blue = 0.66f;
                break;
            case Midday:
                red = 0.27f;
                green = 0.67f;
                blue = 0.95f;
                break;
            case Night:
                red = 0.42f;
                green = 0.42f;
                blue = 0.72f;
                break;
            default:
                return 0;
        }

        return toArgbColor(red, green, blue);
    }

    public static int getBackgroundColor(Context context, TimeOfDay timeOfDay) {
        if (themeDisabled) {
            return theme.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR);
        }
        float red;
        float green;
        float blue;
        switch (timeOfDay) {
            case Morning:
                red = 1.0f;
                green = 0.87f;
                blue = 0.65f;
                break;
            case Midday:
                red = 0.78f;
                green = 0.91f;
                blue = 1.0f;
                break;
            case Night:
                red = 0.11f;
                green = 0.18f;
                blue = 0.36f;
                break;
            default:
                return 0;
        }

        return toArgbColor(red, green, blue);
    }

    /**
     * Returns 0 when the theme is off; 0 is never a valid Android resource id, so callers can test
     * for it.
     */
    @RawRes public static int getHeaderBaseAnimation(TimeOfDay timeOfDay) {
        if (themeDisabled) {
            return 0;
        }
        switch (timeOfDay) {
            case Morning:
                return R.raw.companion_morning_header_base_animation;
            case Midday:
                return R.raw.companion_midday_header_base_animation;
            case Night:
                return R.raw.companion_night_header_base_animation;
            default:
                return 0;
        }
    }

    @RawRes public static int getHeaderFeatureAnimation(TimeOfDay timeOfDay) {
        if (themeDisabled) {
            return 0;
        }
        switch (timeOfDay) {
            case Morning:
                return R.raw.companion_morning_header_feature_animation;
            case Midday:
                return R.raw.companion_midday_header_feature_animation;
            case Night:
                return R.raw.companion_night_header_feature_animation;
            default:
                return 0;
        }
    }

    @RawRes public static int getFooterFeatureAnimation(TimeOfDay timeOfDay) {
        if (themeDisabled) {
            return 0;
        }
        // The same footer animation is used for every time of day
        return R.raw.companion_footer_feature_animation;
    }

    @DrawableRes public static int getFooterDrawable(TimeOfDay timeOfDay) {
        if (themeDisabled) {
            return 0;
        }
        // Return the correct footer drawable based on the time of day.
        switch (timeOfDay) {
            case Morning:
                return R.drawable.companion_morning_footer;
            case Midday:
                // The Midday period maps to the afternoon footer drawable.
                return R.drawable.companion_afternoon_footer;
            case Night:
                return R.drawable.companion_night_footer;
            default:
                return 0;
        }
    }

    /**
     * Calendar.getInstance uses the device's default time zone, and HOUR_OF_DAY runs from 0 to 23.
     * Boundary examples: hour 4 gives Night, 5 gives Morning, 10 gives Midday, and 18 gives Night.
     */
    public static TimeOfDay getCurrentTimeOfDay() {
        // Retrieves the time of day so that we can use it to select a color theme.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // 5AM to 10AM is morning time
        if (currentHour >= 5 && currentHour < 10) {
            return TimeOfDay.Morning;
        }

        // 10AM to 6PM is midday time
        if (currentHour >= 10 && currentHour < 18) {
            return TimeOfDay.Midday;

        }

        // 6PM to 5AM is night time
        return TimeOfDay.Night;
    }

    /**
     * A null newTheme leaves both the previous theme and themeDisabled unchanged.
     * shouldTurnOffToDoTheme is asked only here, so a later change in its answer takes effect only
     * on the next call.
     */
    public static void setTheme(final Context context, @Nullable IPETheme newTheme) {
        if (newTheme != null) {
            theme = newTheme;
            themeDisabled = theme.shouldTurnOffToDoTheme(context);
        }
    }
}
