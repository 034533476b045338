/*
 * Models an alert asking the user to update contact info or notification preferences. The
 * constructor copies the email and phone from the alert info and parses a "^"-separated causes
 * list into two flags. Only isProxyVisible reads those flags, and only when account settings are
 * enabled. getIntent opens a personal-information deep link when the server supports that feature,
 * and otherwise builds a NotificationPreferencesActivity intent from this alert.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.accountsettings.NotificationPreferencesActivity;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPUpdateNotificationPreferencesAlert;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.Arrays;
import java.util.List;

public class UpdateNotificationPreferencesAlert extends BaseAlert implements IWPUpdateNotificationPreferencesAlert {

    private String email;
    private String phoneNumber;
    /**
     * Both flags stay false when the causes content is null or blank, because applyPreferences
     * returns early.
     */
    private boolean contactInfoSelected;
    private boolean commPrefsSelected;

    @Nullable
    @Override
    public Intent getIntent(@NonNull Context ctx) {
        // The feature check comes first, so servers with MO_PERSONAL_INFORMATION never reach the
        // notification preferences screen through this alert.
        if (SessionUtil.getServer().isFeatureAvailable(SupportedFeature.MO_PERSONAL_INFORMATION)) {
            String url = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.PERSONAL_INFORMATION, null);
            return DeepLinkHandler.createIntentForUrl(url, ctx);
        }
        return NotificationPreferencesActivity.createIntentFromContact(ctx, this);
    }

    /**
     * Reads from the alert content whether the user is required to update contact info
     * and/or notification preferences.
     *
     * @param content alert content, a "^"-separated list of the items the user is required to update
     */
    private void applyPreferences(String content) {
        if (StringUtils2.isNullOrWhiteSpace(content)) {
            return;
        }
        // split takes a regex, so the caret is escaped to split on a literal "^". Matching below
        // is exact and case-sensitive: "contactInfo^commPrefs" sets both flags, while " commPrefs"
        // with a leading space sets neither.
        List<String> causes = Arrays.asList(content.split("\\^"));
        contactInfoSelected = causes.contains("contactInfo");
        commPrefsSelected = causes.contains("commPrefs");
    }

    /**
     * Creates a new instance of the alert using the given {@link DummyAlert}.
     *
     * @param da The dummy alert to use.
     */
    public UpdateNotificationPreferencesAlert(@NonNull DummyAlert da) {
        super(da);
        email = da.getInfo().getValue(AlertInfo.AlertInfoKey.EMAIL);
        phoneNumber = da.getInfo().getValue(AlertInfo.AlertInfoKey.PHONE);
        String preferences = da.getInfo().getValue(AlertInfo.AlertInfoKey.NOTIFICATION_PREFERENCES_CAUSES);
        // Runs after super(da) and the field reads, so the flags are set before any getter can
        // run.
        applyPreferences(preferences);
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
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
    public String getDisplayString(@NonNull Context ctx) {
        return ctx.getString(R.string.wp_alert_update_notification_preferences);
    }

    @Nullable
    @Override
    public String getEmail() {
        return email;
    }

    @Nullable
    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /*
     * Proxy does not see this alert if contact info is among the items to update.
     */
    @Override
    public boolean isProxyVisible() {
        // With account settings disabled, the alert is shown to proxies regardless of the causes.
        if (!AccountSettingsHelper.isEnabled()) {
            return true;
        }
        // contactInfo takes precedence: when both causes are listed, the result is false.
        if (contactInfoSelected) {
            return false;
        } else if (commPrefsSelected) {
            return true;
        }
        // No recognised cause, including blank content, hides the alert from proxies.
        return false;
    }
}
