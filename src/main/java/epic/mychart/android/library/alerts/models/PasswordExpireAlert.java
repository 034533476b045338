/*
 * Warns that the password will expire, showing the date that AlertDateFormatter builds from the
 * alert data. Tapping it opens account settings. It shows in proxy views only when account
 * settings are disabled.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsActivity;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.alerts.AlertDateFormatter;
import epic.mychart.android.library.api.alerts.IWPFormattedDate;
import epic.mychart.android.library.api.alerts.IWPPasswordExpireAlert;

public class PasswordExpireAlert extends BaseAlert implements IWPPasswordExpireAlert {

    private AlertDateFormatter expirationDate;

    public PasswordExpireAlert(@NonNull Context context, @NonNull DummyAlert dummyAlert) {
        super(dummyAlert);

        expirationDate = AlertDateFormatter.create(context, dummyAlert);
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context context) {
        // A null date gives an empty string rather than a message with a blank date, so callers
        // get "" when the alert data lacked a usable date.
        if (getExpirationDate() == null) {
            //Since we don't have all our information, we can't display anything.
            return "";
        }
        // getFormattedDate() supplies the text placed into the resource format.
        return context.getString(R.string.wp_alert_passwordexpire, getExpirationDate().getFormattedDate());
    }

    @Override public Intent getIntent(@NonNull Context context) {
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

    @Nullable
    @Override
    public IWPFormattedDate getExpirationDate() {
        return expirationDate;
    }

    @Override
    public boolean isProxyVisible() {
        // Inverts AccountSettingsHelper.isEnabled(), so the alert is not proxy-visible while
        // account settings are on.
        return !AccountSettingsHelper.isEnabled();
    }
}
