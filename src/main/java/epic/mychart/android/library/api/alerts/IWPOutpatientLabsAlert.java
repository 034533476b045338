package epic.mychart.android.library.api.alerts;

/**
 * An alert (OutpatientLabsAlert) as the library's API shows it.
 */
public interface IWPOutpatientLabsAlert extends IWPAlert
{
    IWPFormattedDate getLabDate();

    String getLabId();

    String getLabName();
}
