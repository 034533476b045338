package epic.mychart.android.library.api.alerts;

/**
 * An alert (RxRefillsReadyAlert) as the library's API shows it.
 */
public interface IWPRxRefillsReadyAlert extends IWPAlert
{

}
