package epic.mychart.android.library.api.alerts;

/**
 * An alert (TelemedicineAlert) as the library's API shows it.
 */
public interface IWPTelemedicineAlert extends IWPAlert
{
    IWPFormattedDate getAppointmentDate();

    String getAppointmentId();

    String getProviderName();
}
