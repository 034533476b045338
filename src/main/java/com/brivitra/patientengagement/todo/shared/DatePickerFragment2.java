/*
 * Shows a date-picking dialog as a DialogFragment and reports the result to its target fragment,
 * which must implement DatePickerListener. The constructor fixes a default date and fills any
 * negative part from today in the chosen time zone. onCreateDialog builds the picker from that
 * date, resets the selection to it and, for Past or Future, bounds the picker at the current
 * moment. onDateChanged keeps the selection current. A button click reports the selection, or -1
 * for each part, and drops the listener; a dismissal that still finds the listener held reports a
 * cancel. onSaveInstanceState and onCreate carry the settings across recreation under matching
 * keys.
 */
package com.brivitra.patientengagement.todo.shared;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DatePickerFragment2 extends DialogFragment implements DatePicker.OnDateChangedListener, DialogInterface.OnClickListener {

    public static final String selectedYearKey = null;
    public static final String selectedMonthKey = null;
    public static final String selectedDayKey = null;

    /**
     * Decides how onDismiss reports a close that no button handled: LeaveUnspecified reports -1
     * for year, month and day, Cancel calls onCancel, and Select gets no branch in onDismiss.
     */
    public enum DismissAction {
        Select, LeaveUnspecified, Cancel
    }
    /**
     * Bounds applied in onCreateDialog: All adds none, Past caps the picker at the current moment,
     * Future makes that moment the earliest date.
     */
    public enum DateType { All, Past, Future }

    /**
     * onDateSet receives the chosen year, 0-based month and day, or -1 for all three when the user
     * leaves the date unspecified; onCancel covers a close without a button.
     */
    public interface DatePickerListener {
        boolean onDateSet(DatePickerFragment2 datePickerFragment, int year, int month, int day);
        void onCancel();
    }

    /**
     * Taken from the target fragment in onAttach and set to null once a result is delivered, so
     * each attach reports at most once.
     */
    public DatePickerListener listener;
    /**
     * Current choice with a 0-based month; set to the default in onCreateDialog and updated only
     * by onDateChanged.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public final DismissAction dismissAction = DismissAction.Cancel;

    /**
     * Date the picker opens on, month 0-based as in Calendar.MONTH; no part is negative once the
     * constructor has run.
     */
    public int defaultYear;
    public int defaultMonth;
    public int defaultDay;
    /**
     * Used both to fill default parts from today and to take the current moment that bounds Past
     * and Future; a null argument falls back to the device zone.
     */
    public TimeZone timeZone;
    public DateType allowedDateType;
    /**
     * Optional texts: a null or whitespace-only message or title is left out, and blank button
     * texts fall back to string resources.
     */
    public CharSequence message;
    public CharSequence title;
    public CharSequence acceptButton;
    public CharSequence rejectButton;

    public DatePickerFragment2() {
        // The framework recreates fragments through this no-argument constructor, so a recreated
        // instance first gets today's date and then has onCreate overwrite it from saved state.
        this(-1, -1, -1, DateType.All, null);
    }

    public DatePickerFragment2(int defaultYear, int defaultMonth, int defaultDay, DateType allowedDateType,
                               TimeZone timeZone) {
        super();
        this.allowedDateType = allowedDateType;
        this.timeZone = (timeZone == null) ? TimeZone.getDefault() : timeZone;

        // Each negative part is replaced on its own from one Calendar read: for example (-1, 5,
        // -1) keeps month 5 and takes the year and day of month from today.
        if (defaultYear < 0 || defaultMonth < 0 || defaultDay < 0) {
            Calendar calendar = Calendar.getInstance(this.timeZone, LocaleUtil2.getFormatterLocale());
            defaultYear = (defaultYear < 0) ? calendar.get(Calendar.YEAR) : defaultYear;
            defaultMonth = (defaultMonth < 0) ? calendar.get(Calendar.MONTH) : defaultMonth;
            defaultDay = (defaultDay < 0) ? calendar.get(Calendar.DATE) : defaultDay;
        }
        this.defaultYear = defaultYear;
        this.defaultMonth = defaultMonth;
        this.defaultDay = defaultDay;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener comes from the target fragment, not the context; without a target that
        // implements DatePickerListener, attaching throws ClassCastException, so callers must set
        // one before showing.
        Fragment fragment = getTargetFragment();
        if (fragment instanceof DatePickerListener) {
            listener = (DatePickerListener) fragment;
        } else {
            throw new ClassCastException(context.toString() + " must implement " + DatePickerListener.class.getName());
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive reports the selection; negative reports -1 for every part, matching the
        // leave-unspecified default label. Other button codes report nothing.
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (listener != null) {
                    listener.onDateSet(this, selectedYear, selectedMonth, selectedDay);
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                if (listener != null) {
                    listener.onDateSet(this, -1, -1, -1);
                }
                break;
        }
        // Clearing the listener keeps the dismissal that follows a button click from also calling
        // onCancel.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment restores. The keys must match those written in
        // onSaveInstanceState, and the zone and date type are rebuilt from their ID and enum name.
        if(savedInstanceState != null) {
            defaultYear = savedInstanceState.getInt(
                    "epic.mychart.android.library.fragments.WPDatePickerFragment#_defaultYear");
            defaultMonth = savedInstanceState.getInt(
                    "epic.mychart.android.library.fragments.WPDatePickerFragment#_defaultMonth");
            defaultDay = savedInstanceState.getInt(
                    "epic.mychart.android.library.fragments.WPDatePickerFragment#_defaultDay");
            allowedDateType = DateType.valueOf(savedInstanceState.getString(
                    "epic.mychart.android.library.fragments.WPDatePickerFragment#_allowedDateType"));
            timeZone = TimeZone.getTimeZone(savedInstanceState.getString(
                    "epic.mychart.android.library.fragments.WPDatePickerFragment#_tz"));
            message = savedInstanceState.getCharSequence(
                    "epic.mychart.android.library.fragments.WPDatePickerFragment#_message");
            title = savedInstanceState.getCharSequence(
                    "epic.mychart.android.library.fragments.WPDatePickerFragment#_title");
            acceptButton = savedInstanceState.getCharSequence(
                    "epic.mychart.android.library.fragments.WPDatePickerFragment#_acceptButton");
            rejectButton = savedInstanceState.getCharSequence(
                    "epic.mychart.android.library.fragments.WPDatePickerFragment#_rejectButton");
            selectedYear = savedInstanceState.getInt(selectedYearKey);
            selectedMonth = savedInstanceState.getInt(selectedMonthKey);
            selectedDay = savedInstanceState.getInt(selectedDayKey);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerBuilder builder = new DatePickerBuilder(getActivity());

        Calendar calendar = Calendar.getInstance(timeZone, LocaleUtil2.getFormatterLocale());
        // clear() drops the time-of-day that getInstance filled in, so the initial date is the
        // start of that day and not the current time.
        calendar.clear();
        calendar.set(defaultYear, defaultMonth, defaultDay);
        builder.setInitialDate(calendar);

        // The selection restarts at the default each time the dialog is built, so accepting
        // without touching the picker reports the default date.
        selectedYear = defaultYear;
        selectedMonth = defaultMonth;
        selectedDay = defaultDay;

        if (!StringUtils2.isNullOrWhiteSpace(message)) {
            builder.setMessage(message);
        }

        // Blank texts fall back to resources: reject becomes the leave-unspecified label and
        // accept the generic done label.
        CharSequence reject = rejectButton, accept = acceptButton;

        if (StringUtils2.isNullOrWhiteSpace(reject)) {
            reject = getString(R.string.wp_datetimepicker_buttonLeaveUnspecified);
        }
        if (StringUtils2.isNullOrWhiteSpace(accept)) {
            accept = getString(R.string.wp_generic_done);
        }

        // This fragment handles both buttons, the dismissal and each date change; that is how
        // picker state reaches the selected fields.
        builder.setNegativeButton(reject, this);
        builder.setPositiveButton(accept, this);
        if (!StringUtils2.isNullOrWhiteSpace(title)) {
            builder.setTitle(title);
        }
        builder.setOnDismissListener(this);
        builder.setDateChangedListener(this);

        // The bound is the moment the dialog is built, in the chosen zone, so a dialog rebuilt
        // later moves the bound forward.
        Calendar now = Calendar.getInstance(timeZone, LocaleUtil2.getFormatterLocale());
        switch (allowedDateType) {
            case All:
                break;
            case Future:
                builder.setMinDate(now);
                break;
            case Past:
                builder.setMaxDate(now);
                break;
        }

        return builder.create();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear arrives 0-based, the same as the Calendar month used for the defaults.
        selectedYear = year;
        selectedMonth = monthOfYear;
        selectedDay = dayOfMonth;
    }

    public void setRejectButton(CharSequence rejectButton) {
        this.rejectButton = rejectButton;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A listener still held here means no button handled the close, as with back or a tap
        // outside; dismissAction then chooses between reporting -1 for every part and calling
        // onCancel.
        if (listener != null) {
            if (dismissAction == DismissAction.LeaveUnspecified) {
                listener.onDateSet(this, -1, -1, -1);
            } else if (dismissAction == DismissAction.Cancel) {
                listener.onCancel();
            }

            listener = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes each setting under the key that onCreate reads. The zone goes in as its ID and
        // the date type as its enum name, so onCreate can rebuild them with getTimeZone and
        // valueOf.
        super.onSaveInstanceState(outState);
        outState.putInt(
                "epic.mychart.android.library.fragments.WPDatePickerFragment#_defaultYear", defaultYear);
        outState.putInt(
                "epic.mychart.android.library.fragments.WPDatePickerFragment#_defaultMonth", defaultMonth);
        outState.putInt(
                "epic.mychart.android.library.fragments.WPDatePickerFragment#_defaultDay", defaultDay);
        outState.putString(
                "epic.mychart.android.library.fragments.WPDatePickerFragment#_tz", timeZone.getID());
        outState.putCharSequence(
                "epic.mychart.android.library.fragments.WPDatePickerFragment#_message", message);
        outState.putString(
                "epic.mychart.android.library.fragments.WPDatePickerFragment#_allowedDateType", allowedDateType.name());
        outState.putCharSequence(
                "epic.mychart.android.library.fragments.WPDatePickerFragment#_title", title);
        outState.putCharSequence(
                "epic.mychart.android.library.fragments.WPDatePickerFragment#_acceptButton", acceptButton);
        outState.putCharSequence(
                "epic.mychart.android.library.fragments.WPDatePickerFragment#_rejectButton", rejectButton);
        outState.putInt(selectedYearKey, selectedYear);
        outState.putInt(selectedMonthKey, selectedMonth);
        outState.putInt(selectedDayKey, selectedDay);
    }
}
