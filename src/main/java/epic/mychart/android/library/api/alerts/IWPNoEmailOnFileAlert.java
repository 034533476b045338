package epic.mychart.android.library.api.alerts;

/**
 * An alert (NoEmailOnFileAlert) as the library's API shows it.
 */
public interface IWPNoEmailOnFileAlert extends IWPAlert
{

}
