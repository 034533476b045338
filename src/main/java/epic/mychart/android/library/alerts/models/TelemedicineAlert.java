/*
 * Models a video-visit alert read from a DummyAlert. The constructor extracts the appointment
 * date, provider name, appointment id and remote organization fields, and derives two flags from
 * the DESCRIPTION info value. Cross-organization alerts take their own path in both getIntent and
 * getDisplayString, depending on whether telemedicine is enabled. For other alerts, a single
 * appointment opens its detail screen and otherwise the appointment list is used if supported. The
 * display text varies with on-demand, today or later timing, and with whether the patient nickname
 * is shown.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertDateFormatter;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPFormattedDate;
import epic.mychart.android.library.api.alerts.IWPTelemedicineAlert;
import epic.mychart.android.library.appointments.AppointmentListFragment;
import epic.mychart.android.library.appointments.FutureAppointmentFragment;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.telemedicine.TelemedicineUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

public class TelemedicineAlert extends BaseAlert implements IWPTelemedicineAlert {
    private AlertDateFormatter appointmentDate;
    private String providerName;

    /**
     * DESCRIPTION is compared exactly against this value and against crossOrgKey, so at most one
     * of onDemand and crossOrg can be true. Any other description, including null, leaves both
     * false.
     */
    private final String ondemandKey = "ondemand";
    private String appointmentId;
    private boolean onDemand;

    private final String crossOrgKey = "xorg";
    private boolean crossOrg;
    private String remoteOrganizationName;
    private String remoteOrganizationId;

    /***
     * Constructor for a BaseAlert.
     *
     * @param dummyAlert The DummyAlert representing the data from which this object is created.
     */
    public TelemedicineAlert(@NonNull Context ctx, @NonNull DummyAlert dummyAlert) {
        super(dummyAlert);

        appointmentDate = AlertDateFormatter.create(ctx, dummyAlert);
        // The provider name comes from the info's value getter called without a key, unlike the
        // other fields.
        providerName = dummyAlert.getInfo().getValue();

        appointmentId = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.KEY);
        String description = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.DESCRIPTION);
        onDemand = ondemandKey.equals(description);
        crossOrg = crossOrgKey.equals(description);
        remoteOrganizationName = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.VIDEO_VISIT_REMOTE_ORGANIZATION_NAME);
        remoteOrganizationId = dummyAlert.getInfo().getValue(AlertInfo.AlertInfoKey.VIDEO_VISIT_REMOTE_ORGANIZATION_ID);

    }

    @Override
    @Nullable
    public Intent getIntent(@NonNull Context ctx) {
        Intent intent = null;
        // Cross-organization alerts never reach the appointment list. They return null when
        // telemedicine is off or the detail screen is unsupported for this patient.
        if (crossOrg) {
            if (!TelemedicineUtil.isTelemedicineEnabled()) {
                return null;
            }
            if (FutureAppointmentFragment.isSupported(getPatientIndexValue())) {
                // Only the remote organization id goes into OrganizationInfo, and it is passed
                // along with the appointment id.
                OrganizationInfo organizationInfo = new OrganizationInfo(remoteOrganizationId, null, true);
                return FutureAppointmentFragment.createIntent(ctx, getAppointmentId(), true, organizationInfo, null, null);
            }
            return null;
        } else if (getCount() == 1 && FutureAppointmentFragment.isSupported(getPatientIndexValue())) {
            //If there is exactly one, open directly to that future appointment.
            intent = FutureAppointmentFragment.createIntent(ctx, getAppointmentId(), false, null, null, null);
        }
        // This also covers counts other than one. For example, a count of 3 skips the detail
        // screen and lands here, and null is returned if the list filter is unsupported too.
        if (intent == null && AppointmentListFragment.isSupportedFilter(getPatientIndexValue())) {
            // launch the appointment list if no future appointment fragment exists
            intent = AppointmentListFragment.createDefaultIntent(ctx);
        }
        return intent;
    }

    @Override
    @Nullable
    public Bitmap getBitmap() {
        return BaseFeatureType.APPOINTMENTS_LIST.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_appointments;
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @Override
    @Nullable
    public IWPFormattedDate getAppointmentDate() {
        return appointmentDate;
    }

    @Override
    public String getAppointmentId() {
        return appointmentId;
    }

    @Override
    public int getCount(){
        // Reads the count field inherited from BaseAlert directly.
        return count;
    }

    @Override
    @NonNull
    public String getDisplayString(@NonNull Context ctx) {
        // Cross-organization text ignores the date and provider. It picks enabled or disabled
        // wording, and uses the organization-specific variant only when the remote name is neither
        // null nor blank.
        if (crossOrg) {
            String orgNameLessStr;
            String orgNameSpecificStr;
            if (TelemedicineUtil.isTelemedicineEnabled()) {
                orgNameLessStr = ctx.getString(R.string.wp_alert_cross_org_telemedicine_no_org_name);
                orgNameSpecificStr = ctx.getString(R.string.wp_alert_cross_org_telemedicine, remoteOrganizationName);
            } else {
                orgNameLessStr = ctx.getString(R.string.wp_alert_cross_org_disabled_telemedicine_no_org_name);
                orgNameSpecificStr = ctx.getString(R.string.wp_alert_cross_org_disabled_telemedicine, remoteOrganizationName);
            }
            return StringUtils2.isNullOrWhiteSpace(remoteOrganizationName) ? orgNameLessStr : orgNameSpecificStr;

        } else if (getAppointmentDate() == null || TextHelper.isEmpty(getProviderName())) {
            // Non-cross-organization alerts with no date or no provider name show empty text. This
            // also keeps the later getAppointmentDate calls from running on null.
            return "";
        } else if (ViewUtils.shouldShowPatientName(getPatient())) {
            // On-demand visits omit the time entirely. Otherwise, visits today show only the time
            // and later visits show both date and time.
            if (onDemand) {
                return ctx.getString(R.string.wp_alert_telemedicine_pt_ondemand, getPatient().getNickname(), getProviderName());
            } else if (getAppointmentDate().isToday()) {
                return ctx.getString(R.string.wp_alert_telemedicine_pt_today, getPatient().getNickname(), getAppointmentDate().getFormattedTime(), getProviderName());
            } else {
                return ctx.getString(R.string.wp_alert_telemedicine_pt, getPatient().getNickname(), getAppointmentDate().getFormattedDate(), getAppointmentDate().getFormattedTime(), getProviderName());
            }
        } else {
            if (onDemand) {
                return ctx.getString(R.string.wp_alert_telemedicine_ondemand, getProviderName());
            } else if (getAppointmentDate().isToday()) {
                return ctx.getString(R.string.wp_alert_telemedicine_today, getAppointmentDate().getFormattedTime(), getProviderName());
            } else {
                return ctx.getString(R.string.wp_alert_telemedicine, getAppointmentDate().getFormattedDate(), getAppointmentDate().getFormattedTime(), getProviderName());
            }
        }
    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    public boolean isProxyVisible() {
        return false;
    }

    public boolean isCrossOrgAlert(){
        return crossOrg;
    }
}
