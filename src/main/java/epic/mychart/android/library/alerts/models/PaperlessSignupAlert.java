/*
 * Prompts the user to sign up for paperless billing with a fixed string, and opens
 * PaperlessSignupActivity with this alert. It is marked urgent and hidden in proxy views.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPPaperlessSignupAlert;
import epic.mychart.android.library.billing.PaperlessSignupActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;

public class PaperlessSignupAlert extends BaseAlert implements IWPPaperlessSignupAlert {
    public PaperlessSignupAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context context) {
        return context.getString(R.string.wp_alert_paperlesssignup);
    }

    @Override
    public Intent getIntent(@NonNull Context context) {
        // The alert itself goes to the start-intent builder, so the activity receives this
        // instance.
        return PaperlessSignupActivity.getStartIntent(context, this);
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return BaseFeatureType.BILLING_ACCOUNTS_LIST.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_billing;
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public boolean isUrgent() {
        // In this package, only this alert and PremiumBillingAlert report urgent.
        return true;
    }

    @Override
    public boolean isProxyVisible() {
        return false;
    }
}
