/*
 * Wraps a FastPass offer alert. The constructor reads the appointment type name and key from the
 * alert's info. getDisplayString picks one of four strings, depending on whether that type is
 * present and whether the patient's nickname should be shown. It reports itself as not navigable
 * and not urgent, and its intent exists only when the appointment list supports the patient's
 * filter. Because isProxyVisible returns false, BaseAlert.isHidden hides it only when its count is
 * zero.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPFastPassOfferAlert;
import epic.mychart.android.library.appointments.AppointmentListFragment;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * Alert that notifies the user they've been offered a spot for FastPass.
 */
public class FastPassOfferAlert extends BaseAlert implements IWPFastPassOfferAlert
{
    private String appointmentType;
    private String key;

    public FastPassOfferAlert(@NonNull DummyAlert alert)
    {
        super(alert);
        appointmentType = alert.getInfo().getValue(AlertInfo.AlertInfoKey.NAME);
        key = alert.getInfo().getValue(AlertInfo.AlertInfoKey.KEY);
    }

    @Override
    public Intent getIntent(@NonNull Context context)
    {
        // Returns null instead of an intent when AppointmentListFragment does not support the
        // filter for this alert's patient index, so callers must handle a missing intent.
        return AppointmentListFragment.isSupportedFilter(getPatientIndexValue())
                ? AppointmentListFragment.createDefaultIntent(context)
                : null;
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
        return false;
    }

    @Override
    public boolean isUrgent()
    {
        return false;
    }

    @Override
    public String getAppointmentType() { return appointmentType; }

    @Override
    @NonNull
    public String getDisplayString(@NonNull Context context)
    {
        // An empty appointment type falls back to the generic wording.
        // ViewUtils.shouldShowPatientName, applied to the resolved patient, decides whether the
        // nickname is included, giving four combinations.
        if (!TextHelper.isEmpty(appointmentType))
            if (ViewUtils.shouldShowPatientName(getPatient()))
                return context.getResources().getString(R.string.wp_alert_autowaitlist_pt_visittype, getPatient().getNickname(), appointmentType);
            else
                return context.getResources().getString(R.string.wp_alert_autowaitlist_visittype, appointmentType);
        else
            if (ViewUtils.shouldShowPatientName(getPatient()))
                return context.getResources().getString(R.string.wp_alert_autowaitlist_pt, getPatient().getNickname());
            else
                return context.getResources().getString(R.string.wp_alert_autowaitlist);
    }

    @Override
    public boolean isProxyVisible()
    {
        return false;
    }
}
