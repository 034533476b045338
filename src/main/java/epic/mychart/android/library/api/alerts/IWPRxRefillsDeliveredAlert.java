package epic.mychart.android.library.api.alerts;

/**
 * An alert (RxRefillsDeliveredAlert) as the library's API shows it.
 */
public interface IWPRxRefillsDeliveredAlert extends IWPAlert
{

}
