/*
 * Wraps a notice that a prescription refill has finished processing. getIntent prefers a single
 * medication's detail screen when the count is one and otherwise falls back to the medication
 * list. The text is a fixed string, with or without the patient's nickname. BaseAlert.isHidden
 * hides it when SessionUtil.isNativeMedicationsOnly is true or the count is zero.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPRxRefillsReadyAlert;
import epic.mychart.android.library.medications.MedicationBodyActivity;
import epic.mychart.android.library.medications.MedicationsActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * Alert that notifies the user that a prescription refill is done processing.
 */
public class RxRefillsReadyAlert extends BaseAlert implements IWPRxRefillsReadyAlert
{
    public RxRefillsReadyAlert(@NonNull DummyAlert alert)
    {
        super(alert);
    }

    @Override
    public Intent getIntent(@NonNull Context context)
    {
        // The list screen is the fallback both for counts other than 1 and when the detail intent
        // for a count of 1 comes back null.
        Intent intent = null;
        if (getCount() == 1)
            intent = MedicationBodyActivity.createIntent(context, null, getPatientIndexValue());
        if (intent == null)
            intent =  MedicationsActivity.createIntent(context, this);

        return intent;
    }

    @Override
    @Nullable
    public Bitmap getBitmap()
    {
        return BaseFeatureType.MEDICATIONS_LIST.getBitmap();
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.branding_springboard_medications;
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
        // This text ignores the count, so ten ready refills read the same as one.
        if (ViewUtils.shouldShowPatientName(getPatient()))
            return context.getString(R.string.wp_alert_rxrrefill_pt, getPatient().getNickname());
        else
            return context.getString(R.string.wp_alert_rxrefill);
    }

    @Override
    public boolean isProxyVisible()
    {
        return SessionUtil.isNativeMedicationsOnly();
    }
}
