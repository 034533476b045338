/*
 * Models a scheduling-ticket alert. getIntent always targets the web scheduling activity: it uses
 * the scheduling factory when the session has the ticket-scheduling feature, and a plain explicit
 * intent otherwise. Proxy visibility is the inverse of a three-part check on mobile-optimized web
 * and two account values for this alert's patient.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPSchedulingTicketAlert;
import epic.mychart.android.library.appointments.WebSchedulingActivity;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.webapp.WebLoginHelper;

public class SchedulingTicketAlert extends BaseAlert implements IWPSchedulingTicketAlert {

    public SchedulingTicketAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);
    }

    @Override
    public Intent getIntent(@NonNull Context ctx) {
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.TICKET_SCHEDULING)) {
            // The cast fixes which parameter type the null binds to, so the call resolves to the
            // SchedulingLaunchedFrom variant with no launch source.
            return WebSchedulingActivity.createSchedulingIntent(ctx, (WebSchedulingActivity.SchedulingLaunchedFrom) null);
        } else {
            return new Intent(ctx, WebSchedulingActivity.class);
        }
    }

    /**
     * True only when mobile-optimized web is enabled, the first account value is absent and the
     * second is present. Both lookups use this alert's patient index.
     */
    private boolean isTicketSchedulingEnabled() {
        return WebLoginHelper.isMobileOptimizedWebEnabled() &&
                !SessionUtil.hasAccountValue("MOBSCHED", getPatientIndexValue()) &&
                SessionUtil.hasAccountValue("TKTSCHED", getPatientIndexValue());
    }

    @Override
    @Nullable
    public Bitmap getBitmap() {
        return BaseFeatureType.SCHEDULE_APPOINTMENT.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_appointments;
    }

    @Override
    public boolean isNavigable() {
        return false;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @Override
    @NonNull
    public String getDisplayString(@NonNull Context ctx) {
        if (ViewUtils.shouldShowPatientName(getPatient())) {
            return ctx.getString(R.string.wp_alert_schedulingticket_pt, getPatient().getNickname());
        } else {
            return ctx.getString(R.string.wp_alert_schedulingticket);
        }
    }

    @Override
    public boolean isProxyVisible() {
        // The alert is visible to proxies exactly when isTicketSchedulingEnabled is false, meaning
        // any one of its three conditions fails.
        return !isTicketSchedulingEnabled();
    }
}
