/*
 * Models an alert for content available only on the web. It is built directly from a label, an
 * item count and a patient index instead of from a DummyAlert, and it sets the inherited fields
 * itself. It offers no intent or bitmap. Its text depends on a session feature flag and on whether
 * multiple accounts or a proxy login are in play.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertType;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Model object for alerts that are only available on the web.
 */
public class WebOnlyAlert extends BaseAlert {
    private String label;
    private int itemCount;

    public WebOnlyAlert(String label, int labelItemCount, int patientIndex) {
        // Passes null to the base constructor and fills the inherited fields below, so nothing
        // here depends on alert info.
        super(null);

        this.patientIndex = patientIndex;
        this.count = 1;
        this.alertType = AlertType.WEB_ONLY;
        // Integer.MIN_VALUE is the lowest priority an int can hold.
        this.priority = Integer.MIN_VALUE;
        this.label = label;
        this.itemCount = labelItemCount;
    }

    @Override
    @Nullable
    public Intent getIntent(@NonNull Context ctx) {
        return null;
    }

    @Override
    @Nullable
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        return R.drawable.wp_alert_jump;
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @Override
    @NonNull
    public String getDisplayString(@NonNull Context ctx) {
        boolean jumpEnabled = SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.WEB_ONLY_ALERT_JUMP);
        // One account or fewer without proxy login gets the plain string. Otherwise the plural is
        // chosen by itemCount and formatted with the label; for example, itemCount 1 selects the
        // singular form.
        if (SessionUtil.getAccountsSize() <= 1 && !SessionUtil.isProxyLogin()) {
            return ctx.getResources().getString(jumpEnabled ? R.string.wp_alert_webonly_jump : R.string.wp_alert_webonly);
        } else {
            return ctx.getResources().getQuantityString(jumpEnabled ? R.plurals.wp_alert_webonly_pt_jump:R.plurals.wp_alert_webonly_pt, getItemCount(), getLabel());
        }
    }

    @Override
    public boolean isProxyVisible() {
        return false;
    }

    public String getLabel() {
        return label;
    }

    public int getItemCount() {
        return itemCount;
    }
}
