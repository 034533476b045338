/*
 * Wraps an autopay-error alert for billing. The constructor reads the account ID and guarantor
 * count from the alert's info, and the getters feed the billing intent and the plural display
 * text. It always reports itself as navigable and urgent, and BaseAlert.isHidden hides it whenever
 * the session is a proxy login.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPBillingAutopayErrorsAlert;
import epic.mychart.android.library.billing.BillingUtils;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;

public class BillingAutopayErrorsAlert extends BaseAlert implements IWPBillingAutopayErrorsAlert
{
    private Integer guarantorCount;
    private String accountId;

    public BillingAutopayErrorsAlert(@NonNull DummyAlert alert)
    {
        super(alert);
        accountId = alert.getInfo().getValue(AlertInfo.AlertInfoKey.ACCOUNT);
        String guarantorCountValue = alert.getInfo().getValue(AlertInfo.AlertInfoKey.GUARANTOR_COUNT);
        // Defaults to one guarantor when the value is missing or not a number.
        try
        {
            // Integer.valueOf throws NumberFormatException for null as well as for non-numeric
            // text, which is why one catch covers both cases; for example "3" gives 3.
            guarantorCount = Integer.valueOf(guarantorCountValue);
        }
        catch (NumberFormatException ex)
        {
            guarantorCount = 1;
        }
    }

    @Override
    public Intent getIntent(@NonNull Context context)
    {
        return BillingUtils.createIntent(context, this);
    }

    @Override
    @Nullable
    public Bitmap getBitmap()
    {
        return BaseFeatureType.BILLING_ACCOUNTS_LIST.getBitmap();
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.branding_springboard_billing;
    }

    @Override
    public boolean isNavigable()
    {
        return true;
    }

    @Override
    public boolean isUrgent()
    {
        return true;
    }

    @Override
    public @Nullable String getAccountId() { return accountId; }

    @Override
    public @NonNull String getDisplayString(@NonNull Context context)
    {
        int count = getCount();
        // Empty text results only when there is at most one alert and no usable account ID. For
        // example, count 1 with a blank account gives "", while count 0 with account "A1" still
        // formats.
        if (count <= 1 && StringUtils2.isNullOrWhiteSpace(getAccountId())) {
            return "";
        } else {
            // The quantity picks the plural form, and the account ID and count fill the format
            // arguments in that order; count 3 with account "A1" passes ("A1", 3).
            return context.getResources().getQuantityString(R.plurals.wp_alert_billingautopayerror, count, getAccountId(), count);
        }
    }

    @Override
    public Integer getGuarantorCount()
    {
        return guarantorCount;
    }

    @Override
    public boolean isProxyVisible()
    {
        return SessionUtil.isProxyLogin();
    }
}
