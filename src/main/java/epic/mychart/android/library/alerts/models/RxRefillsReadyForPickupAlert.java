/*
 * Wraps a notice that prescription refills are ready for pickup. getIntent prefers a single
 * medication's detail screen when the count is one and falls back to the medication list.
 * getDisplayString builds plural text from the count, adding the nickname when it should be shown.
 * BaseAlert.isHidden hides it when SessionUtil.isNativeMedicationsOnly is true or the count is
 * zero.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPRxRefillsReadyForPickupAlert;
import epic.mychart.android.library.medications.MedicationBodyActivity;
import epic.mychart.android.library.medications.MedicationsActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * Alert that notifies the user that a prescription refill is ready for pickup.
 */
public class RxRefillsReadyForPickupAlert extends BaseAlert implements IWPRxRefillsReadyForPickupAlert
{
    public RxRefillsReadyForPickupAlert(@NonNull DummyAlert alert)
    {
        super(alert);
    }

    @Override
    public Intent getIntent(@NonNull Context context)
    {
        // For count 1 the detail screen is tried with no specific medication and the patient
        // index. A null result, or any other count such as 4, yields the list screen built from
        // this alert.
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
        int count = getCount();
        // The nickname variant passes the nickname before the count; count 2 passes (nickname, 2).
        if (ViewUtils.shouldShowPatientName(getPatient()))
            return context.getResources().getQuantityString(R.plurals.wp_alert_rxrefillpickup_pt, count, getPatient().getNickname(), count);
        else
            return context.getResources().getQuantityString(R.plurals.wp_alert_rxrefillpickup, count, count);
    }

    @Override
    public boolean isProxyVisible()
    {
        return SessionUtil.isNativeMedicationsOnly();
    }
}
