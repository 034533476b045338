/*
 * A synthetic alert built from a patient index and a date string instead of server alert data. It
 * warns that proxy access to that patient expires. Because no alert data reaches BaseAlert, the
 * constructor fills the inherited index, count, type and priority fields itself.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertDateFormatter;
import epic.mychart.android.library.alerts.AlertType;
import epic.mychart.android.library.api.alerts.IWPFormattedDate;
import epic.mychart.android.library.api.alerts.IWPProxyAccessExpirationAlert;

public class ProxyAccessExpirationAlert extends BaseAlert implements IWPProxyAccessExpirationAlert {
    private AlertDateFormatter expirationDate;

    public ProxyAccessExpirationAlert(int patientIndex, String expirationDateString) {
        super(null); //Nulling this out because this alert is a synthetic alert.

        this.patientIndex = patientIndex;
        // These assignments come after super(null), so they are the values the alert keeps: a
        // count of 1 and type PROXY_ACCESS_EXPIRATION.
        count = 1;
        alertType = AlertType.PROXY_ACCESS_EXPIRATION;
        priority = Integer.MIN_VALUE;//We want this to be lowest priority.

        // The date string is parsed once here, and getExpirationDate() returns the same formatter
        // from then on.
        expirationDate = AlertDateFormatter.fromDateString(expirationDateString);
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context context) {
        // Puts the nickname of the patient at the stored index and the formatted expiry date into
        // the resource string.
        return context.getString(R.string.wp_alert_proxyaccessexpiration, getPatient().getNickname(), getExpirationDate().getFormattedDate());
    }

    @Nullable
    @Override
    public Intent getIntent(@NonNull Context context) {
        return null;
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        return R.drawable.wp_alert_access_expiry;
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
    public IWPFormattedDate getExpirationDate() {
        return expirationDate;
    }

    @Override public boolean isProxyVisible() {
        //This alert should only show up in non-proxy contexts.
        return false;
    }
}
