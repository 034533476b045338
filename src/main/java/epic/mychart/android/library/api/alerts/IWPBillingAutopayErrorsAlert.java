package epic.mychart.android.library.api.alerts;

import androidx.annotation.Nullable;

/**
 * An alert for failed automatic payments.
 */
public interface IWPBillingAutopayErrorsAlert extends IWPAlert
{
    @Nullable
    String getAccountId();

    Integer getGuarantorCount();
}
