package epic.mychart.android.library.api.alerts;

/**
 * An alert (NewEstimatesAlert) as the library's API shows it.
 */
public interface IWPNewEstimatesAlert extends IWPAlert
{

}
