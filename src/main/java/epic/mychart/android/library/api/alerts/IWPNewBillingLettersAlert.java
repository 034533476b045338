package epic.mychart.android.library.api.alerts;

/**
 * An alert (NewBillingLettersAlert) as the library's API shows it.
 */
public interface IWPNewBillingLettersAlert extends IWPAlert
{
    String getAccountId();

    Integer getGuarantorCount();
}
