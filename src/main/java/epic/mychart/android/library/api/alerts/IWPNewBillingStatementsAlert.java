package epic.mychart.android.library.api.alerts;

import com.brivitra.patientengagement.core.alerts.EncounterAlert;

/**
 * An alert (NewBillingStatementsAlert) as the library's API shows it.
 */
public interface IWPNewBillingStatementsAlert extends IWPAlert
{
    String getAccountId();

    Integer getGuarantorCount();

    EncounterAlert getStatementDate();
}
