package epic.mychart.android.library.location.interfaces;

/**
 * The arrival setup screen, told by its steps whether the user chose to get arrival reminders.
 */
public interface AppointmentArrivalCallbacks {
    void onReminderChoice(boolean isAccepted);
}
