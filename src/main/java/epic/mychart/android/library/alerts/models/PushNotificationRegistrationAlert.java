/*
 * A synthetic alert built from a patient index alone. It asks the user to register for push
 * notifications and opens account settings. It adds no alert interface beyond BaseAlert, and
 * because no alert data is passed in, the constructor sets count, type, index and priority
 * directly.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsActivity;
import epic.mychart.android.library.alerts.AlertType;

public class PushNotificationRegistrationAlert extends BaseAlert {
    public PushNotificationRegistrationAlert(int patientIndex) {
        super(null); //Nulling this out because this alert is a synthetic alert.

        this.count = 1;
        this.alertType = AlertType.PUSH_NOTIFICATION_REGISTRATION;
        this.patientIndex = patientIndex;
        // ProxyAccessExpirationAlert uses the opposite extreme, Integer.MIN_VALUE.
        this.priority = Integer.MAX_VALUE; //We want this to be close to the top.
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context context) {
        return context.getString(R.string.wp_alert_pushnotifications);
    }

    @Nullable
    @Override
    public Intent getIntent(@NonNull Context context) {
        // Opens the same account settings screen as PasswordExpireAlert.
        return AccountSettingsActivity.createLaunchIntent(context);
    }

    @Nullable
    @Override public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_accountsettings;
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
    public boolean isProxyVisible() {
        //This alert should only show up in non-proxy contexts.
        return false;
    }
}
