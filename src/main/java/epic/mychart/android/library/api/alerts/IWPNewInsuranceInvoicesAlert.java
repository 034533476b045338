package epic.mychart.android.library.api.alerts;

/**
 * An alert (PremiumBillingAlert) as the library's API shows it.
 */
public interface IWPNewInsuranceInvoicesAlert extends IWPAlert
{
    String getAccountId();
}
