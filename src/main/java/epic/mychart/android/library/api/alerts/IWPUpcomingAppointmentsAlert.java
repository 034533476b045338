package epic.mychart.android.library.api.alerts;

/**
 * An alert (UpcomingAppointmentsAlert) as the library's API shows it.
 */
public interface IWPUpcomingAppointmentsAlert extends IWPAlert
{
    IWPFormattedDate getAppointmentDate();

    String getAppointmentId();

    String getProviderName();

    boolean isUserInitiatedArrivalAllowed();
}
