package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPNewEstimatesAlert;
import epic.mychart.android.library.billing.BillingUtils;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * An alert informing the patient that new estimates are available.
 * <h3>getBitmap()</h3>
 * <p>
 * The bitmap is generated from the PATIENT_ESTIMATES Springboard entry.
 * </p>
 */
public class NewEstimatesAlert extends BaseAlert implements IWPNewEstimatesAlert {

    /**
     * Creates a new instance of the alert using the given {@link DummyAlert}.
     *
     * @param da The dummy alert to use.
     */
    public NewEstimatesAlert(@NonNull DummyAlert da) {
        super(da);
    }

    @Override
    public Intent getIntent(@NonNull Context ctx) {
        // BillingUtils decides the destination from this alert.
        return BillingUtils.getEstimateIntent(ctx, this);
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return BaseFeatureType.PATIENT_ESTIMATES.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_estimates;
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
        Resources res = ctx.getResources();
        // Picks the plural form and also fills the number in the text. In English, for example, 2
        // selects the "other" form and shows 2.
        int metaDataCount = getCount();

        // Proxy patients get the variant that includes the patient's nickname before the count.
        if (ViewUtils.isProxyPatient(getPatient())) {
            return res.getQuantityString(
                R.plurals.wp_alerts_estimates_pt,
                metaDataCount,
                getPatient().getNickname(),
                metaDataCount);

        } else {
            return res.getQuantityString(
                R.plurals.wp_alerts_estimates,
                metaDataCount,
                metaDataCount);
        }
    }

    @Override
    public boolean isProxyVisible() {
        // Never shown to proxies.
        return false;
    }
}
