package epic.mychart.android.library.api.alerts;

/**
 * An alert (RxRefillsDueAlert) as the library's API shows it.
 */
public interface IWPRxRefillsDueAlert extends IWPAlert
{
    Integer getNumberOfDays();

    String getRxName();
}
