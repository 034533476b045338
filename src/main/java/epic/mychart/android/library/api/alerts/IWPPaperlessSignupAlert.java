package epic.mychart.android.library.api.alerts;

/**
 * An alert (PaperlessSignupAlert) as the library's API shows it.
 */
public interface IWPPaperlessSignupAlert extends IWPAlert
{

}
