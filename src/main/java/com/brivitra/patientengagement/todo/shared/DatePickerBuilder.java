package com.brivitra.patientengagement.todo.shared;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.todo.R;

import java.util.Calendar;

/**
 * ToDo - Extension of AlertDialog.Builder that creates a date picker dialog that can have its maximum and minimum dates set.
 */
public class DatePickerBuilder extends AlertDialog.Builder {
    public Calendar minDate;
    public Calendar maxDate;
    public Calendar initialDate;
    public DatePicker.OnDateChangedListener dateChangedListener;

    /**
     * The bound is inclusive: a date equal to minDate passes.
     */
    public boolean isWithinMin(Calendar date) {
        if(minDate!= null) {
            if(minDate.after(date)) {
                return false;
            }
        }

        return true;
    }

    /**
     * The bound is inclusive: a date equal to maxDate passes.
     */
    public boolean isWithinMax(Calendar date) {
        if(maxDate != null) {
            if(maxDate.before(date)) {
                return false;
            }
        }

        return true;
    }

    public DatePickerBuilder(Context context) {
        super(context);
    }

    /**
     * Sets the cap on the allowed range for the date picker.
     * @param cal The latest date allowed for the date picker.
     */
    public void setMaxDate(Calendar cal) {
        if(cal != null) {
            // Only the calendar day is copied into a new instance, so later changes to cal do not
            // move the bound. It keeps cal's time zone.
            maxDate = Calendar.getInstance(cal.getTimeZone(), LocaleUtil2.getFormatterLocale());
            maxDate.clear();
            maxDate.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            // The bound becomes the last millisecond of that day, e.g. June 1 becomes June 1
            // 23:59:59.999. Any time on June 1 then passes isWithinMax.
            maxDate.add(Calendar.DATE, 1);
            maxDate.add(Calendar.MILLISECOND, -1);
        }
        else {
            maxDate = null;
        }
    }

    /**
     * Sets the floor on the allowed range for the date picker.
     * @param cal The earliest date allowed using the date picker.
     */
    public void setMinDate(Calendar cal) {
        if(cal != null) {
            minDate = Calendar.getInstance(cal.getTimeZone(), LocaleUtil2.getFormatterLocale());
            minDate.clear();
            // clear() zeroes the time, so the floor is midnight at the start of that day.
            minDate.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        }
        else {
            minDate = null;
        }
    }

    /**
     * Sets the initial date of the date picker.
     * @param cal The date to start on.
     */
    public void setInitialDate(Calendar cal) {
        // This must be set before create(), which reads it to start the picker.
        initialDate = cal;
    }

    /**
     * Sets the callback for when the date changes in the date picker.
     * @param listener The date changed callback.
     */
    public void setDateChangedListener(DatePicker.OnDateChangedListener listener) {
        dateChangedListener = listener;
    }

    @Override
    @TargetApi(11)
    public AlertDialog create() {
        // The dialog creates the buttons and holds a content view
        // where we can add our own views, which in this case is
        // a date picker.
        AlertDialog dialog = super.create();

        // Creates the date picker which we use as the content
        // view of the dialog we are building.
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout layout = new FrameLayout(this.getContext());
        // The FrameLayout only supplies layout params; with attachToRoot false the view goes into
        // the dialog, not the frame.
        View rootView = inflater.inflate(R.layout.wp_date_picker_dialog, layout, false);
        dialog.setView(rootView);

        DatePicker picker = rootView.findViewById(R.id.wp_datepickerdialog_datepicker);

        /**
         * This listener enforces the minimum/maximum dates we allow the calendar to choose.
         */
        picker.init(initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH), initialDate.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                Calendar date = Calendar.getInstance(initialDate.getTimeZone(), LocaleUtil2.getFormatterLocale());
                date.clear();
                date.set(year, month, day);

                // We always want the "earliest" date we allow to be the limit. I.e. if you
                // set the allowed range to be [ March 1 - June 1] and you go to February 2 or February 29,
                // you get March 1.
                if(!isWithinMin(date)) {
                    // updateDate triggers this listener again with the bound itself, which is in
                    // range, so the caller hears the snapped date.
                    datePicker.updateDate(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));
                }

                // If we've gone beyond our range, we snap to the maximum date in our range.
                else if(!isWithinMax(date)) {
                    datePicker.updateDate(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
                }
                else {
                    // Only in-range dates reach the caller's listener.
                    if(dateChangedListener != null) {
                        dateChangedListener.onDateChanged(datePicker, year, month, day);
                    }
                }
            }
        });

        // Also limit the range the picker itself offers.
        if(minDate != null) {
            // These limits apply in the picker's own time zone handling, while the snapping above
            // uses initialDate's zone.
            picker.setMinDate(minDate.getTimeInMillis());
        }

        if(maxDate != null) {
            picker.setMaxDate(maxDate.getTimeInMillis());
        }

        return dialog;
    }
}
