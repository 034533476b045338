package epic.mychart.android.library.api.alerts;

/**
 * A date of an alert, already formatted for display.
 */
public interface IWPFormattedDate
{
    String getFormattedDate();

    String getFormattedTime();
}
