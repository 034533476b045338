/*
 * Builds an alert dialog around an inflated TimePicker that snaps any choice outside optional
 * minimum and maximum times back to the nearest bound. Callers set the bounds, default time and
 * listener before create(), which wires the picker to handleTimeChanged. That method clamps
 * out-of-range changes and forwards the rest to the listener. The updatingTime flag marks changes
 * the builder makes itself, so those skip the bound checks but are still forwarded.
 */
package com.brivitra.patientengagement.todo.shared;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.core.locales.NumberFormatUtil;
import com.brivitra.patientengagement.todo.R;

/**
 * Customizable time picker
 */
public class TimePickerDialogBuilder extends AlertDialog.Builder {
    /**
     * -1 marks a value as unset; a bound counts only when both its hour and its minute are set.
     */
    public int minHour = -1;
    public int minMinute = -1;
    public int maxHour = -1;
    public int maxMinute = -1;
    public int defaultHour = -1;
    public int defaultMinute = -1;
    public TimePicker.OnTimeChangedListener onTimeChangedListener;

    /**
     * True while the builder moves the picker itself, so the change callbacks that result are not
     * clamped again.
     */
    public boolean updatingTime = false;

    public TimePickerDialogBuilder(Context context) {
        super(context);
    }

    public void setMinTime(int hour, int minute) {
        minHour = hour;
        minMinute = minute;
    }

    public void setMaxTime(int hour, int minute) {
        maxHour = hour;
        maxMinute = minute;
    }

    public void setDefaultTime(int hour, int minute) {
        defaultHour = hour;
        defaultMinute = minute;
    }

    public void setOnTimeChangedListener(TimePicker.OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }

    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        FrameLayout frameLayout = new FrameLayout(getContext());
        View view = inflater.inflate(R.layout.wp_time_picker_dialog, frameLayout, false);
        dialog.setView(view);
        TimePicker tp = view.findViewById(R.id.wp_timepickerdialog_timepicker);

        tp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                handleTimeChanged(view, hourOfDay, minute);
            }
        });

        // The default is set with clamping off, so a default outside the bounds is shown as it is.
        updatingTime = true;
        setPickerTime(tp, defaultHour, defaultMinute);
        // Arabic language and region force the 24-hour view, whatever the device setting.
        tp.setIs24HourView(NumberFormatUtil.isArabicLangAndRegion() || DateFormat.is24HourFormat(getContext()));
        updatingTime = false;
        return dialog;
    }

    public final void handleTimeChanged(TimePicker view, int hourOfDay, int minute) {

        if (!updatingTime) {
            // With a minimum of 9:30, a change to 9:10 has the same hour and an earlier minute, so
            // the picker moves to 9:30 and 9:10 is never forwarded; the moves to 9:30 are
            // forwarded instead.
            if (hasMinTime()) {
                // If time is set before min time, then set to min time
                if (hourOfDay < minHour || (hourOfDay == minHour && minute < minMinute)) {
                    applyMinTime(view);
                    return;
                }
            }

            if (hasMaxTime()) {
                // If time is set after max time, then set to max time
                if (hourOfDay > maxHour || (hourOfDay == maxHour && minute > maxMinute)) {
                    applyMaxTime(view);
                    return;
                }
            }
        }

        // continue usual time changed event if no min/max time is set & change is allowed
        if (onTimeChangedListener != null) {
            onTimeChangedListener.onTimeChanged(view, hourOfDay, minute);
        }
    }

    public void applyMinTime(TimePicker tp) {
        // the flag keeps the resulting change callback from clamping again
        if (hasMinTime()) {
            updatingTime = true;
            setPickerTime(tp, minHour, minMinute);
            updatingTime = false;
        }
    }

    public final void applyMaxTime(TimePicker tp) {
        if (hasMaxTime()) {
            updatingTime = true;
            setPickerTime(tp, maxHour, maxMinute);
            updatingTime = false;
        }
    }

    public boolean hasMinTime() {
        return minHour != -1 && minMinute != -1;
    }

    public boolean hasMaxTime() {
        return maxHour != -1 && maxMinute != -1;
    }

    /**
     * Hour first, then minute; each setter can raise its own change callback, which is why callers
     * wrap this call in updatingTime.
     */
    public static void setPickerTime(TimePicker tp, int hour, int minute) {
        tp.setHour(hour);
        tp.setMinute(minute);
    }
}
