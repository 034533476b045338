package epic.mychart.android.library.api.alerts;

/**
 * An alert (ReleasedDocumentAlert) as the library's API shows it.
 */
public interface IWPNewReleasedDocumentAlert extends IWPAlert
{

}
