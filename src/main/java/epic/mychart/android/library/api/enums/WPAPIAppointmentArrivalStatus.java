package epic.mychart.android.library.api.enums;

/**
 * Outcome of checking a patient in for an appointment on arrival.
 */
public enum WPAPIAppointmentArrivalStatus
{
    CHECKED_IN,
    SIGNED_IN,
    ERROR
}
