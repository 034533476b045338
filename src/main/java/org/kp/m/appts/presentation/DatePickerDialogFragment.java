/*
 * Builds a themed DatePickerDialog that opens on a given calendar date and limits which dates can
 * be picked. newInstance stores the listener, the restrict flag and the calendar in plain fields.
 * onCreateDialog then defaults a null calendar to now and opens the picker on that date. It
 * derives the minimum and maximum from the current time, the calendar, and optional minDate and
 * maxDate before applying them to the DatePicker.
 */
package org.kp.m.appts.presentation;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

import org.kp.m.appts.R;

/**
 * The dialog that will be used to show all available date options.
 */
public class DatePickerDialogFragment extends DialogFragment {
    public DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * When true, minDate and maxDate, or the calendar, decide the range; when false, only a floor
     * of today can apply.
     */
    public boolean restrictDates = false;
    public Calendar calendar;
    public boolean useAlternateTheme = false;
    /**
     * Neither bound is set by newInstance; callers assign them directly, and they are only read
     * when restrictDates is true.
     */
    public Date maxDate = null;
    public Date minDate = null;

    /**
     * Same as the four-argument form with useAlternateTheme false.
     */
    public static DatePickerDialogFragment newInstance(DatePickerDialog.OnDateSetListener callback, boolean restrictDates, Calendar calendar) {
        return newInstance(callback, restrictDates, calendar, false);
    }

    public static DatePickerDialogFragment newInstance(DatePickerDialog.OnDateSetListener callback, boolean restrictDates, Calendar calendar, boolean useAlternateTheme) {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.dateSetListener = callback;
        datePickerDialogFragment.restrictDates = restrictDates;
        datePickerDialogFragment.calendar = calendar;
        datePickerDialogFragment.useAlternateTheme = useAlternateTheme;
        return datePickerDialogFragment;
    }

    /**
     * Month follows Calendar's zero-based numbering, as DatePickerDialog expects; every dialog
     * uses the ADA holo theme with a transparent window background.
     */
    public final DatePickerDialog getDatePickerDialog(int mYear, int mMonth, int mDay) {

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), org.kp.m.commons.R.style.ADA_Calendar_Holo_Light_Theme, dateSetListener, mYear, mMonth, mDay);

        datePickerDialog.setTitle(R.string.select_date);

        datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return datePickerDialog;
    }

    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null calendar makes the picker open on today.
        if(calendar == null) {
            calendar =  Calendar.getInstance();
        }

        // Use the current date as the default date in the picker
        DatePickerDialog datePickerDialog;

        if (useAlternateTheme) {
            datePickerDialog = getDatePickerDialog(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE));
        } else {
            datePickerDialog = getDatePickerDialog(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE));
        }

        // Default range runs from now to exactly one year from now.
        Calendar minDateCalendar = Calendar.getInstance();
        Calendar maxDateCalendar = Calendar.getInstance();
        maxDateCalendar.add(Calendar.YEAR, 1);

        if (restrictDates) {
            if (minDate != null) {
                minDateCalendar.setTime(minDate);
            } else {
                // Picks the earlier of now and the calendar: a calendar three days ago sets the
                // minimum three days back, while one next week leaves the minimum at now.
                minDateCalendar = calendar.after(minDateCalendar) ? minDateCalendar : calendar;
            }

            // Without maxDate the one-year cap stays in place.
            if (maxDate != null) {
                maxDateCalendar.setTime(maxDate);
            }
        } else if (minDateCalendar.after(calendar)) {
            minDateCalendar = null;
        }

        DatePicker datePicker = datePickerDialog.getDatePicker();

        if (minDateCalendar != null) {
            datePicker.setMinDate(minDateCalendar.getTimeInMillis());
        }
        // A maximum is always applied, unlike the minimum, which can be dropped.
        datePicker.setMaxDate(maxDateCalendar.getTimeInMillis());
        datePickerDialog.setCanceledOnTouchOutside(false);

        return datePickerDialog;
    }

}
