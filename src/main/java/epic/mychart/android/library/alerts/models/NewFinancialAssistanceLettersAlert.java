package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPNewFinancialAssistanceLettersAlert;
import epic.mychart.android.library.billing.WebFinancialAssistanceActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * An alert informing the patient that they have received one or more financial assistance letters relating to their bills.
 * <h3>getIntent()</h3>
 * <p>
 * This intent points to the financial assistance web flow.
 * </p>
 * <h3>getBitmap()</h3>
 * <p>
 * The bitmap is generated from the BILLING_ACCOUNTS_LIST Springboard entry.
 * </p>
 */
public class NewFinancialAssistanceLettersAlert extends BaseAlert implements IWPNewFinancialAssistanceLettersAlert {

    /**
     * The all-patients wording is used only when the index is 0 and the flag is set. Any other
     * index, or the flag off, uses the nickname variant.
     */
    public String getLettersText(@NonNull Context ctx, int currentPatientId, boolean currentlyAllPatients) {
        Resources res = ctx.getResources();
        int lettersCount = getCount();

        // Zero letters gives empty text before any plural lookup.
        if (lettersCount == 0) {
            return "";
        }
        if (currentPatientId == 0 && currentlyAllPatients) {
            return res.getQuantityString(
                    R.plurals.wp_alert_newfaletter,
                    lettersCount,
                    lettersCount);
        }
        else {
            return res.getQuantityString(
                    R.plurals.wp_alert_newfaletter_pt,
                    lettersCount,
                    getPatient().getNickname(),
                    lettersCount);
        }
    }

    @Nullable
    @Override
    public Intent getIntent(@NonNull Context ctx) {
        // Opens the financial assistance web flow for this alert's patient index.
        return WebFinancialAssistanceActivity.createIntent(ctx, getPatientIndexValue());
    }

    /**
     * Creates a new instance of the alert using the given {@link DummyAlert}.
     *
     * @param da The dummy alert to use.
     */
    public NewFinancialAssistanceLettersAlert(@NonNull DummyAlert da) {
        super(da);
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
        return true;
    }

    @Nullable
    @Override
    public String getDisplayString(@NonNull Context ctx) {
        // The patient index is passed as currentPatientId and the user's letters flag as
        // currentlyAllPatients.
        return getLettersText(ctx, getPatientIndexValue(), SessionUtil.getUser().isPatient());
    }

    @Override
    public int getLettersCount() {
        // Always the same value as getCount.
        return getCount();
    }

    @Override
    public boolean isProxyVisible() {
        // Follows the current session's proxy login state.
        return SessionUtil.isProxyLogin();
    }
}
