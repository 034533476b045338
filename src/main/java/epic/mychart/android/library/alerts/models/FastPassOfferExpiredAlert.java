/*
 * Wraps a notice that a FastPass offer has expired. It carries no extra data, builds no intent,
 * and picks its text only by whether the patient's nickname should be shown. Because
 * isProxyVisible returns false, BaseAlert.isHidden hides it only when its count is zero.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPFastPassOfferExpiredAlert;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.ViewUtils;

public class FastPassOfferExpiredAlert extends BaseAlert implements IWPFastPassOfferExpiredAlert
{
    public FastPassOfferExpiredAlert(@NonNull DummyAlert alert)
    {
        super(alert);
    }

    @Override
    public Intent getIntent(@NonNull Context context)
    {
        // Always returns null, so there is no target screen to open for this alert.
        return null;
    }

    @Override
    @Nullable
    public Bitmap getBitmap()
    {
        return BaseFeatureType.APPOINTMENTS_LIST.getBitmap();
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.branding_springboard_appointments;
    }

    @Override
    public boolean isNavigable()
    {
        return true;
    }

    @Override
    public boolean isUrgent()
    {
        return false;
    }

    @Override
    @NonNull
    public String getDisplayString(@NonNull Context context)
    {
        // The nickname variant is used when ViewUtils.shouldShowPatientName approves the patient
        // looked up from the stored index.
        if (ViewUtils.shouldShowPatientName(getPatient()))
            return context.getString(R.string.wp_alert_expiredwaitlist_pt, getPatient().getNickname());
        else
            return context.getString(R.string.wp_alert_expiredwaitlist);
    }

    @Override
    public boolean isProxyVisible()
    {
        return false;
    }
}
