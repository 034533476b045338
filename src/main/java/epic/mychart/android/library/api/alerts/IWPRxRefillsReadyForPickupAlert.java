package epic.mychart.android.library.api.alerts;

/**
 * An alert (RxRefillsReadyForPickupAlert) as the library's API shows it.
 */
public interface IWPRxRefillsReadyForPickupAlert extends IWPAlert
{

}
