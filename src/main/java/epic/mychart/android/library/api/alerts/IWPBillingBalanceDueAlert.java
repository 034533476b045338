package epic.mychart.android.library.api.alerts;

/**
 * An alert (BillingBalanceDueAlert) as the library's API shows it.
 */
public interface IWPBillingBalanceDueAlert extends IWPAlert
{
    String getAccountId();

    boolean getIsOverdue();

    String getBalanceDue();
}
