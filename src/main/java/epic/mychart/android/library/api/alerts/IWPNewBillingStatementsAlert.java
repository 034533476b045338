package epic.mychart.android.library.api.alerts;


/**
 * An alert (NewBillingStatementsAlert) as the library's API shows it.
 */
public interface IWPNewBillingStatementsAlert extends IWPAlert
{
    String getAccountId();

    Integer getGuarantorCount();

    IWPFormattedDate getStatementDate();
}
