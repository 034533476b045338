package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.VisitDisplayDetails;

import java.util.Calendar;
import java.util.Date;

/**
 * A view representing a date for a Visit. The date is separated into three stacked units,
 * such as the month, day and weekday (or year).
 */
public class StackedDateView extends LinearLayout {

    public TextView topText;
    public TextView middleText;
    public TextView bottomText;
    public @ColorInt int textColor;

    public StackedDateView(Context context) {
        super(context);
    }

    /**
     * Requires initViews to have run, which setDates does on first use.
     */
    public void clearText() {
        topText.setText("");
        middleText.setText("");
        bottomText.setText("");
    }

    /**
     * Enumeration of common text styles for the View's elements
     */
    public enum DateTextStyle {
        LARGE,
        NORMAL
    }

    public StackedDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StackedDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the date and time details to be displayed by the view
     *
     * @param details The object containing the information
     */
    public void setDetails(@NonNull VisitDisplayDetails details) {
        // Not forced, so the year shows only for far dates.
        setDetails(details, false);
    }

    /**
     * Sets the date and time details to be displayed by the view
     *
     * @param details      The object containing the information
     * @param forceFullDate Flag for whether the entire date should be displayed, or if just shortened date info should be shown.
     */
    public void setDetails(@NonNull VisitDisplayDetails details, boolean forceFullDate) {
        setDates(details.getWeekdayDisplayText(),
                details.getMonthDisplayText(),
                details.getDayDisplayText(),
                details.getYearDisplayText(),
                details.getDate(),
                forceFullDate);
    }

    /**
     * Sets the component strings and text styles, showing the year if the date is far (365 days or more) from the
     * current date, or if entire date display is forced.
     *
     * @param weekday       A localized display string for the weekday (e.g., Monday)
     * @param month         A localized display string for the month (e.g., Jan.)
     * @param day           A localized display string for the day (e.g., 1)
     * @param year          A localized display string for year (e.g., 2018)
     * @param date          A Date object representing the full date and time (used to detect far date or not).
     * @param forceFullDate Flag for whether the entire date should be displayed, or if just shortened date info should be shown.
     */
    public void setDates(@NonNull String weekday, @NonNull String month, @NonNull String day,
                         @NonNull String year, @Nullable Date date, boolean forceFullDate) {

        // topText being null marks views not yet looked up.
        if (topText == null) {
            initViews();
        }

        // For far or forced dates the year takes the weekday's place at the bottom. In day-first
        // order the large day moves to the top, above the month.
        if (isFarFromToday(date, forceFullDate)) {
            if (LocaleUtil2.isOrderMonthWeekday()) {
                setTopText(month, DateTextStyle.NORMAL);
                setMiddleText(day, DateTextStyle.LARGE);
            } else {
                setTopText(day, DateTextStyle.LARGE);
                setMiddleText(month, DateTextStyle.NORMAL);
            }

            setBottomText(year, DateTextStyle.NORMAL);
        } else {
            if (LocaleUtil2.isOrderMonthWeekday()) {
                setTopText(month, DateTextStyle.NORMAL);
                setMiddleText(day, DateTextStyle.LARGE);
                setBottomText(weekday, DateTextStyle.NORMAL);
            } else {
                setTopText(weekday, DateTextStyle.NORMAL);
                setMiddleText(day, DateTextStyle.LARGE);
                setBottomText(month, DateTextStyle.NORMAL);
            }
        }
    }

    /**
     * Initialize the views for the stacked date layout
     */
    public final void initViews() {
        topText = (TextView) findViewById(R.id.wp_top_entry);
        middleText = (TextView) findViewById(R.id.wp_middle_entry);
        bottomText = (TextView) findViewById(R.id.wp_bottom_entry);
        // The initial color is the organization's tint, applied by applyTextStyle until
        // setTextColor replaces it. Without an organization theme the layout's text color is kept.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            textColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
        } else {
            textColor = topText.getCurrentTextColor();
        }
    }

    public void setTopText(String text, DateTextStyle style) {
        topText.setText(text);
        applyTextStyle(topText, style);
    }

    public void setMiddleText(String text, DateTextStyle style) {
        middleText.setText(text);
        applyTextStyle(middleText, style);
    }

    public void setBottomText(String text, DateTextStyle style) {
        bottomText.setText(text);
        applyTextStyle(bottomText, style);
    }

    /**
     * @param date  date to compare to today
     * @param forced boolean indicating whether or not the caller has forced the date to always appear as "far"
     * @return true if and only if 'date' is far from today or if 'forced' was set to true; false otherwise.
     */
    public static boolean isFarFromToday(@Nullable Date date, boolean forced) {
        // Forcing wins even with a null date. A null date without forcing counts as near, so the
        // weekday layout is used.
        if (forced) {
            return true;
        } else if (date == null) {
            return false;
        } else {
            Calendar calendarNow = Calendar.getInstance();
            // forced is always false here, so isFarApart compares the two times.
            return isFarApart(date, calendarNow.getTime(), forced);
        }
    }

    /**
     * @param date1        First date to compare.
     * @param date2        Second date to compare.
     * @param forcedToFull Flag for forcing the full date to be displayed.
     * @return true if date1 and date2 are "far" (at least 365 days) apart or if forcedToFull is set, else returns false.
     */
    public static boolean isFarApart(@NonNull Date date1, @NonNull Date date2, boolean forcedToFull) {
        if (forcedToFull) {
            return true;
        }

        // Convert date objects to msec and find the difference
        long difference = date1.getTime() - date2.getTime();
        // The absolute value treats past and future alike.
        difference = Math.abs(difference);
        // This counts elapsed milliseconds, not calendar days, and truncates partial days. 364
        // days and 23 hours gives 364, so the date is not far. A daylight-saving shift of one hour
        // can pull an exact 365-day span under the limit.
        long dayDiff = difference / (1000L * 60 * 60 * 24);
        return (dayDiff >= 365);
    }

    /**
     * Applies a text style by setting an appropriate text appearance, color and font size. Uses the
     * view's current text color.
     *
     * @param textView  The textView to apply the style to
     * @param dateStyle The enumerated styling value to use
     */
    public final void applyTextStyle(TextView textView, DateTextStyle dateStyle) {
        switch (dateStyle) {
            case LARGE:
                // The text appearance resets the size, so the explicit 34sp must come after it to
                // take effect.
                textView.setTextAppearance(getContext(), R.style.WP_Text_Title1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f);
                break;
            case NORMAL:
                textView.setTextAppearance(getContext(), R.style.WP_Text_Body);
                break;
        }

        // Applied last because a text appearance can replace the text color.
        textView.setTextColor(textColor);
    }

    /**
     * Stores the color so later applyTextStyle calls reuse it. The views must already be
     * initialized.
     */
    public void setTextColor(@ColorInt int tintColor) {
        textColor = tintColor;
        topText.setTextColor(textColor);
        middleText.setTextColor(textColor);
        bottomText.setTextColor(textColor);
    }
}
