/*
 * Reports new insurance invoices, using an account ID read from the alert info in the message.
 * Tapping it opens the web premium billing screen with this alert. It is urgent, and visible to
 * proxies only when the server lacks premium billing support.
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
import epic.mychart.android.library.api.alerts.IWPNewInsuranceInvoicesAlert;
import epic.mychart.android.library.premiumbilling.WebPremiumBillingActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;

public class PremiumBillingAlert extends BaseAlert implements IWPNewInsuranceInvoicesAlert {
    private String accountId;

    public PremiumBillingAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);

        accountId = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.ACCOUNT);
    }

    @Override public Intent getIntent(@NonNull Context context) {
        return WebPremiumBillingActivity.getStartIntent(context, this);
    }

    @Nullable
    @Override public Bitmap getBitmap() {
        return BaseFeatureType.PREMIUM_BILLING.getBitmap();
    }

    @Override public int getIconResId() {
        return R.drawable.branding_springboard_premium_billing;
    }

    @Override public boolean isNavigable() {
        return true;
    }

    @Override public boolean isUrgent() {
        return true;
    }

    @Nullable
    @Override public String getAccountId() {
        return accountId;
    }

    @NonNull
    @Override public String getDisplayString(@NonNull Context context) {
        // Only a single invoice with a null or blank account ID gives an empty string. For
        // example, count 1 with "  " returns "", while count 3 with account "A1" picks the plural
        // form for 3 and formats "A1" and 3. Counts other than 1 always use the plural string.
        if (getCount() == 1 && StringUtils2.isNullOrWhiteSpace(getAccountId())) {
            return "";
        } else {
            return context.getResources().getQuantityString(R.plurals.wp_alert_newinsuranceinvoice, getCount(), getAccountId(), getCount());
        }
    }

    @Override public boolean isProxyVisible() {
        return !BaseFeatureType.PREMIUM_BILLING.isServerSupported();
    }
}
