/*
 * Shows a time-picking dialog as a DialogFragment and reports the choice to a listener set through
 * setListener. newInstance stores the default time, zone and allowed type in the arguments and
 * fills negative parts from the current time. onCreate reads those values from the arguments, else
 * from saved state, else from the clock. onCreateDialog hands them to TimePickerDialogBuilder and
 * bounds FUTURE or PAST at the current minute, and onTimeChanged tracks the selection. A button
 * click reports the time, or -1 twice, and the dismissal that follows calls onDismissed with
 * whether accept was pressed.
 */
package com.brivitra.patientengagement.todo.shared;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.R;

import java.util.Calendar;
import java.util.TimeZone;

public class TimePickerFragment2 extends DialogFragment implements DialogInterface.OnClickListener, TimePicker.OnTimeChangedListener {

    /**
     * onTimeSet gets an hour from 0 to 23 and a minute, or -1 for both on reject; onDismissed
     * fires once while a listener is held and says whether accept was pressed.
     */
    public interface TimePickerListener { boolean onTimeSet(TimePickerFragment2 timePickerFragment, int hour, int minute); void onDismissed(boolean selectionMade);}
    public TimePickerListener listener;
    /**
     * Start at -1 and become the default time in onCreateDialog, so once the dialog exists the
     * accept button reports a real time.
     */
    public int selectedHour = -1;
    public int selectedMinute = -1;
    /**
     * Set only by the accept button and never reset afterwards.
     */
    public boolean selectionMade;

    public int defaultHour;
    public int defaultMinute;
    public TimeZone timeZone;
    /**
     * FUTURE makes the current time the earliest allowed, PAST the latest, All sets no bound.
     */
    public TimeType allowedType;
    public CharSequence message;
    public CharSequence title;
    public CharSequence acceptButton;
    public CharSequence rejectButton;

    /**
     * Sets the listener of the TimePickerFragment2.
     *
     * @param listener The listener whose onTimeSet method will be called if the user sets the time and clicks done.
     * @return the current TimePickerFragment2
     */
    public TimePickerFragment2 setListener(TimePickerListener listener) {
        // The listener is not saved with the instance state, so after recreation callers must set
        // it again or no result is reported.
        this.listener = listener;
        return this;
    }

    /**
     * Sets the text for the "accept" button.
     * @return the current TimePickerFragment2
     */
    public TimePickerFragment2 setAcceptButton(CharSequence acceptText) {
        acceptButton = acceptText;
        return this;
    }

    /**
     * Sets the text for the "reject" / "cancel" button.
     * @return the current TimePickerFragment2
     */
    public TimePickerFragment2 setRejectButton(CharSequence rejectText) {
        rejectButton = rejectText;
        return this;
    }

    public static TimePickerFragment2 newInstance(int defaultHour, int defaultMinute, TimeType allowedType, TimeZone tz) {
        TimePickerFragment2 instance = new TimePickerFragment2();
        Bundle arguments = new Bundle();
        // A null zone becomes the device default, stored by ID so onCreate can rebuild it.
        TimeZone timeZone = (tz == null) ? TimeZone.getDefault() : tz;
        arguments.putString("epic.mychart.android.library.fragments.WPTimePickerFragment#tz", timeZone.getID());

        // Negative parts come from one clock read in that zone: newInstance(-1, 45, ...) at 14:05
        // gives 14:45.
        if (defaultHour < 0 || defaultMinute < 0) {
            Calendar calendar = Calendar.getInstance(timeZone, LocaleUtil2.getFormatterLocale());
            defaultHour = (defaultHour < 0) ? calendar.get(Calendar.HOUR_OF_DAY) : defaultHour;
            defaultMinute = (defaultMinute < 0) ? calendar.get(Calendar.MINUTE) : defaultMinute;
        }
        arguments.putInt("epic.mychart.android.library.fragments.WPTimePickerFragment#defaultHour", defaultHour);
        arguments.putInt("epic.mychart.android.library.fragments.WPTimePickerFragment#defaultMinute", defaultMinute);
        // allowedType must not be null, since its name is read here.
        arguments.putString("epic.mychart.android.library.fragments.WPTimePickerFragment#allowedType", allowedType.name());
        instance.setArguments(arguments);
        return instance;
    }

    public enum TimeType { All, PAST, FUTURE }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                // done
                selectionMade = true;
                if (listener != null) {
                    listener.onTimeSet(this, selectedHour, selectedMinute);
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // cancelled
                if (listener != null) {
                    listener.onTimeSet(this, -1, -1);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get any arguments that were passed
        Bundle args = getArguments();

        // Arguments take priority over saved state; the arguments carry only the defaults, zone
        // and type, not the texts.
        if (args != null && args.size() > 0) {
            defaultHour = args.getInt("epic.mychart.android.library.fragments.WPTimePickerFragment#defaultHour");
            defaultMinute = args.getInt("epic.mychart.android.library.fragments.WPTimePickerFragment#defaultMinute");
            timeZone = TimeZone.getTimeZone(args.getString("epic.mychart.android.library.fragments.WPTimePickerFragment#tz"));
            allowedType = TimeType.valueOf(args.getString("epic.mychart.android.library.fragments.WPTimePickerFragment#allowedType"));
        } else if (savedInstanceState != null) {
            defaultHour = savedInstanceState.getInt("epic.mychart.android.library.fragments.WPTimePickerFragment#defaultHour");
            defaultMinute = savedInstanceState.getInt("epic.mychart.android.library.fragments.WPTimePickerFragment#defaultMinute");
            allowedType = TimeType.valueOf(savedInstanceState.getString("epic.mychart.android.library.fragments.WPTimePickerFragment#allowedType"));
            timeZone = TimeZone.getTimeZone(savedInstanceState.getString("epic.mychart.android.library.fragments.WPTimePickerFragment#tz"));
            message = savedInstanceState.getCharSequence("epic.mychart.android.library.fragments.WPTimePickerFragment#message");
            title = savedInstanceState.getCharSequence("epic.mychart.android.library.fragments.WPTimePickerFragment#title");
            acceptButton = savedInstanceState.getCharSequence("epic.mychart.android.library.fragments.WPTimePickerFragment#acceptButton");
            rejectButton = savedInstanceState.getCharSequence("epic.mychart.android.library.fragments.WPTimePickerFragment#rejectButton");
        } else {
            timeZone = TimeZone.getDefault();
            Calendar calendar = Calendar.getInstance(timeZone, LocaleUtil2.getFormatterLocale());
            defaultHour = calendar.get(Calendar.HOUR_OF_DAY);
            defaultMinute = calendar.get(Calendar.MINUTE);
            allowedType = TimeType.All;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TimePickerDialogBuilder builder = new TimePickerDialogBuilder(getActivity());

        builder.setDefaultTime(defaultHour, defaultMinute);
        // The selection starts at the default, so accepting without moving the picker reports it.
        selectedHour = defaultHour;
        selectedMinute = defaultMinute;

        if (!StringUtils2.isNullOrWhiteSpace(message)) {
            builder.setMessage(message);
        }

        CharSequence accept = acceptButton, reject = rejectButton;

        // Blank texts fall back to resources: accept becomes the done label and reject the cancel
        // label.
        if (StringUtils2.isNullOrWhiteSpace(accept)) {
            accept = getString(R.string.wp_todo_task_done);
        }

        if (StringUtils2.isNullOrWhiteSpace(reject)) {
            reject = getString(R.string.wp_todo_personalize_timepicker_cancel);
        }

        builder.setNegativeButton(reject, this).setPositiveButton(accept, this);
        if (!StringUtils2.isNullOrWhiteSpace(title)) {
            builder.setTitle(title);
        }
        // The builder forwards only changes inside the bounds, plus its own clamping moves, so the
        // selection always follows what the picker shows.
        builder.setOnDismissListener(this);
        builder.setOnTimeChangedListener(this);

        // Bounds are a time of day taken when the dialog is built, to the minute, with no date:
        // under FUTURE at 14:05, a pick of 13:50 snaps up to 14:05.
        Calendar now = Calendar.getInstance(timeZone, LocaleUtil2.getFormatterLocale());
        switch (allowedType) {
            case FUTURE:
                builder.setMinTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
                break;
            case PAST:
                builder.setMaxTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
                break;
            default:
                break;
        }

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Bundle args = getArguments();

        if (args != null) {
            // Emptying the arguments makes a later onCreate skip them and restore from saved
            // state, which also carries the message, title and button texts.
            args.clear();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after a button click as well as after back or an outside tap; selectionMade
        // separates accept from a reject or plain close. Dropping the listener keeps a second
        // dismissal silent.
        if (listener != null) {
            listener.onDismissed(selectionMade);
            listener = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match the saved-state branch of onCreate; the selected time is not saved, because
        // onCreateDialog resets it to the default.
        super.onSaveInstanceState(outState);
        outState.putInt("epic.mychart.android.library.fragments.WPTimePickerFragment#defaultHour", defaultHour);
        outState.putInt("epic.mychart.android.library.fragments.WPTimePickerFragment#defaultMinute", defaultMinute);
        outState.putString("epic.mychart.android.library.fragments.WPTimePickerFragment#tz", timeZone.getID());
        outState.putCharSequence("epic.mychart.android.library.fragments.WPTimePickerFragment#message", message);
        outState.putString("epic.mychart.android.library.fragments.WPTimePickerFragment#allowedType", allowedType.name());
        outState.putCharSequence("epic.mychart.android.library.fragments.WPTimePickerFragment#title", title);
        outState.putCharSequence("epic.mychart.android.library.fragments.WPTimePickerFragment#rejectButton", rejectButton);
        outState.putCharSequence("epic.mychart.android.library.fragments.WPTimePickerFragment#acceptButton", acceptButton);
    }

    /**
     * hourOfDay is 0-23. The accept button reports the hour and minute.
     */
    @Override
    public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        selectedHour = hourOfDay;
        selectedMinute = minute;
    }
}
