/*
 * Turns an upcoming-appointment DummyAlert into display text and a navigation target. The
 * constructor pulls a date formatter, provider name, appointment id and arrival flag out of the
 * alert info. getIntent and getDisplayString then branch on those values together with the base
 * count and patient. getIntent prefers one appointment's detail screen and falls back to the
 * appointment list. getDisplayString picks among the arrival string, the 2010 strings and the
 * regular strings, which are split by proxy patient, provider presence and whether the date is
 * today.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.alerts.AlertDateFormatter;
import epic.mychart.android.library.api.alerts.IWPFormattedDate;
import epic.mychart.android.library.api.alerts.IWPUpcomingAppointmentsAlert;
import epic.mychart.android.library.appointments.AppointmentListFragment;
import epic.mychart.android.library.appointments.FutureAppointmentFragment;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * An alert with information about a patient's upcoming appointment(s).
 * <h3>getIntent()</h3>
 * <p>
 * Navigates to the single appointment, or else to the appointments list.
 * </p>
 * <h3>getBitmap()</h3>
 * <p>
 * The Bitmap is generated from the APPOINTMENTS_LIST Springboard Entry.
 * </p>
 */
public class UpcomingAppointmentsAlert extends BaseAlert implements IWPUpcomingAppointmentsAlert {
    /**
     * May be null; getDisplayString treats a null date as missing and falls back to the 2010
     * strings, which take no date argument.
     */
    private AlertDateFormatter appointmentDate;
    /**
     * Read from the info's unkeyed value; null or whitespace selects the no_provider string
     * variants.
     */
    private String providerName;
    /**
     * Taken from the KEY entry and handed to FutureAppointmentFragment when a single appointment
     * is shown.
     */
    private String appointmentId;
    /**
     * True for any non-empty IS_USER_INITIATED_ARRIVAL_ALLOWED value; the text itself is not
     * parsed.
     */
    private boolean arrivalAllowed;

    /**
     * Creates a new instance of the alert using the given {@link DummyAlert}.
     *
     * @param context Context to use.
     * @param da      The dummy alert to use.
     */
    public UpcomingAppointmentsAlert(@NonNull Context context, @NonNull DummyAlert da) {
        super(da);

        appointmentDate = AlertDateFormatter.create(context, da);
        providerName = da.getInfo().getValue();
        appointmentId = da.getInfo().getValue(AlertInfo.AlertInfoKey.KEY);
        arrivalAllowed = !TextHelper.isEmpty(da.getInfo().getValue(AlertInfo
                .AlertInfoKey.IS_USER_INITIATED_ARRIVAL_ALLOWED));
    }

    @Nullable
    @Override
    public Intent getIntent(@NonNull Context ctx) {
        Intent intent = null;
        // A single-appointment screen is used only when the count is exactly 1 and the screen is
        // supported for this patient index.
        if (getCount() == 1 && FutureAppointmentFragment.isSupported(getPatientIndexValue())) {
            // Show the single appointment.
            intent = FutureAppointmentFragment.createIntent(ctx, getAppointmentId(), false, null, null, null);
        }
        // Checking intent for null also covers a null result from createIntent above. When the
        // list filter is unsupported too, the method returns null.
        if (intent == null && AppointmentListFragment.isSupportedFilter(getPatientIndexValue())) {
            // No single appointment to show, show the list instead.
            intent = AppointmentListFragment.createDefaultIntent(ctx);
        }
        return intent;
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return BaseFeatureType.APPOINTMENTS_LIST.getBitmap();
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

    @Nullable
    @Override
    public IWPFormattedDate getAppointmentDate() {
        return appointmentDate;
    }

    @Override
    public String getAppointmentId() {
        return appointmentId;
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context ctx) {
        if (isUserInitiatedArrivalAllowed() && getAppointmentDate() != null) {
            // Checked before any count or date variant. The arrival string is used only when
            // getAppointmentDate() is non-null, since its formatted time is read from it.
            return ctx.getString(R.string.wp_appointment_arrival_is_user_initiated_arrival_allowed_alert, getAppointmentDate().getFormattedTime());
        } else {
            Resources res = ctx.getResources();
            int appointmentCount = getCount();
            // A missing date or a count of -1 selects the 2010 strings. The count still goes to
            // getQuantityString as the plural quantity.
            if (getAppointmentDate() == null || appointmentCount == -1) {
                // Appointment 2010 strings.

                if (ViewUtils.isProxyPatient(getPatient())) {
                    // Only the proxy variant takes the patient's nickname as a format argument.
                    return res.getQuantityString(R.plurals.wp_alert_upcomingappointment_pt_2010, appointmentCount, getPatient().getNickname());
                } else {
                    return res.getQuantityString(R.plurals.wp_alert_upcomingappointment_2010, appointmentCount);
                }
            } else {
                // Regular appointment strings.

                if (ViewUtils.isProxyPatient(getPatient())) {
                    // Provider text that is only whitespace counts as absent, so it takes the same
                    // path as null.
                    if (!StringUtils2.isNullOrWhiteSpace(getProviderName())) {
                        if (getAppointmentDate().isToday()) {
                            // Today variants omit the date; the argument order is nickname, then
                            // provider name.
                            return res.getQuantityString(R.plurals.wp_alert_upcomingappointment_pt_today, appointmentCount, getPatient().getNickname(), getProviderName());
                        } else {
                            // The argument order must match the string's placeholders: nickname,
                            // formatted date, provider name.
                            return res.getQuantityString(R.plurals.wp_alert_upcomingappointment_pt, appointmentCount, getPatient().getNickname(), getAppointmentDate().getFormattedDate(), getProviderName());
                        }
                    } else {
                        if (getAppointmentDate().isToday()) {
                            return res.getQuantityString(R.plurals.wp_alert_upcomingappointment_pt_today_no_provider, appointmentCount, getPatient().getNickname());
                        } else {
                            return res.getQuantityString(R.plurals.wp_alert_upcomingappointment_pt_no_provider, appointmentCount, getPatient().getNickname(), getAppointmentDate().getFormattedDate());
                        }
                    }
                } else {
                    if (!StringUtils2.isNullOrWhiteSpace(getProviderName())) {
                        if (getAppointmentDate().isToday()) {
                            return res.getQuantityString(R.plurals.wp_alert_upcomingappointment_today, appointmentCount, getProviderName());
                        } else {
                            // Worked case: count 2, a date that is not today, a provider and a
                            // non-proxy patient give the wp_alert_upcomingappointment plural for 2
                            // with the formatted date, then the provider.
                            return res.getQuantityString(R.plurals.wp_alert_upcomingappointment, appointmentCount, getAppointmentDate().getFormattedDate(), getProviderName());
                        }
                    } else {
                        if (getAppointmentDate().isToday()) {
                            return res.getQuantityString(R.plurals.wp_alert_upcomingappointment_today_no_provider, appointmentCount);
                        } else {
                            // No provider and a date that is not today leaves the formatted date
                            // as the only format argument.
                            return res.getQuantityString(R.plurals.wp_alert_upcomingappointment_no_provider, appointmentCount, getAppointmentDate().getFormattedDate());
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    public boolean isProxyVisible() {
        // Never shown for proxy logins, whatever the alert contents.
        return false;
    }

    @Override
    public boolean isUserInitiatedArrivalAllowed() {
        return arrivalAllowed;
    }
}
