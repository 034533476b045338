package epic.mychart.android.library.utilities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

import androidx.annotation.NonNull;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.sharedmodel.Department;
import epic.mychart.android.library.sharedmodel.Provider;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Puts an appointment into the device's calendar app.
 */
public final class Calendar2 {

    /**
     * Told whether the visit's details go into the event, or that the user backed out.
     */
    public interface CalendarChoiceListener {
        void onChosen(boolean isShown);

        void onCancel();
    }

    private Calendar2() {
    }

    /**
     * Asks whether the event should show the visit's details (a shared calendar shows them to
     * others too): yes or no, each reported through onChosen; closing the dialog otherwise reports
     * onCancel.
     */
    public static void chooseCalendar(@NonNull Activity activity, @NonNull CalendarChoiceListener listener) {
        DialogHelper.showActionAlert(activity, R.string.wp_appointments_add_to_calendar_alert_action_title,
                R.string.wp_appointments_add_to_calendar_include_details_message, R.string.wp_generic_yes, R.string.wp_generic_no,
                new DialogHelper.AlertDialogActionListener() {
                    private boolean chosen;

                    @Override
                    public void onPositiveButton(DialogInterface dialog, int which) {
                        chosen = true;
                        listener.onChosen(true);
                    }

                    @Override
                    public void onNegativeButton(DialogInterface dialog, int which) {
                        chosen = true;
                        listener.onChosen(false);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!chosen) {
                            listener.onCancel();
                        }
                    }
                });
    }

    /**
     * An insert-event intent for the calendar app from the visit's start and length; with
     * isShown the title is the visit type, the place the department's address and the description
     * the provider, otherwise the event only says "Appointment".
     */
    @NonNull
    public static Intent createEventIntent(@NonNull Activity activity, @NonNull Appointment appointment, boolean isShown) {
        Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
        Date start = appointment.getDate();
        if (start != null) {
            long begin = start.getTime();
            Integer minutes = appointment.getDurationMinutes();
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin);
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, begin + TimeUnit.MINUTES.toMillis(minutes != null ? minutes : 0));
        }
        String title = activity.getString(R.string.wp_appointments_calendar_event_generic_title);
        if (isShown) {
            if (appointment.getVisitTypeDisplay() != null) {
                title = appointment.getVisitTypeDisplay().getString(activity);
            }
            Department department = appointment.getDepartment();
            if (department != null) {
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, department.getAddress());
            }
            Provider provider = appointment.getProvider();
            if (provider != null) {
                intent.putExtra(CalendarContract.Events.DESCRIPTION, provider.getName());
            }
        }
        intent.putExtra(CalendarContract.Events.TITLE, title);
        return intent;
    }
}
