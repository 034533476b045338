package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPNewCommunityConnectionAlert;
import epic.mychart.android.library.community.WebCommunityManageMyAccountsActivity;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

/**
 * An alert with information about community connections.
 * <h3>getBitmap()</h3>
 * <p>
 * Returns null; the alert uses its icon resource instead.
 * </p>
 */
public class NewCommunityConnectionAlert extends BaseAlert implements IWPNewCommunityConnectionAlert {

    /**
     * Creates a new instance of the alert using the given {@link DummyAlert}.
     *
     * @param ctx   Context to use.
     * @param alert The dummy alert to use.
     */
    public NewCommunityConnectionAlert(@NonNull Context ctx, @NonNull DummyAlert alert) {
        super(alert);
        // Replaces the index taken from the dummy alert with -1. getPatient ignores it and returns
        // patient 0.
        patientIndex = -1;
    }

    @Nullable
    @Override
    public Intent getIntent(@NonNull Context ctx) {
        // Always opens the account management screen, whichever patient is selected.
        return WebCommunityManageMyAccountsActivity.createToastIntent(ctx, true);
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        return R.drawable.wp_colored_external_data_icon;
    }

    @Override
    public PatientAccess getPatient() {
        // This alert type has no assigned patient, so the first patient in the list is returned.
        return SessionUtil.getPatientAccess(0);
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context ctx) {
        // Prefers the session brand name and falls back to the app_name string when TextHelper
        // reports it empty.
        String brand = !TextHelper.isEmpty(SessionUtil.getBrandName())
                ? SessionUtil.getBrandName() : ctx.getString(R.string.app_name);
        return ctx.getString(R.string.wp_alert_happy_together_onboarding, brand);
    }

    @Override
    public boolean isProxyVisible() {
        // Never shown to proxies.
        return false;
    }
}
