package epic.mychart.android.library.api.alerts;

/**
 * An alert (NewCommunityConnectionAlert) as the library's API shows it.
 */
public interface IWPNewCommunityConnectionAlert extends IWPAlert
{

}
