package epic.mychart.android.library.api.alerts;

/**
 * An alert for a new visit summary.
 */
public interface IWPVisitSummaryAlert extends IWPAlert
{
    String getProviderName();

    String getVisitDAT();

    IWPFormattedDate getVisitDate();

    String getVisitType();
}
