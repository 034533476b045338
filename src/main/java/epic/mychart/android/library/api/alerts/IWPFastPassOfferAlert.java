package epic.mychart.android.library.api.alerts;

/**
 * An alert (FastPassOfferAlert) as the library's API shows it.
 */
public interface IWPFastPassOfferAlert extends IWPAlert
{
    String getAppointmentType();
}
