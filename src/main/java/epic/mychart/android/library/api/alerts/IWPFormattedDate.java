package epic.mychart.android.library.api.alerts;

/**
 * A date of an alert, already formatted for display.
 */
public interface IWPFormattedDate
{
    String getFormattedDate();

    String getFormattedTime();

    /**
     * Whether the date is today.
     */
    boolean isToday();
}
