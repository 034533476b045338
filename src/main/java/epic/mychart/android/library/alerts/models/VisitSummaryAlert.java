/*
 * Builds a visit-summary alert from a DummyAlert. The constructor reads the visit key, visit type,
 * provider name and a date formatter from the alert info. getIntent opens the after-visit summary
 * for a single keyed visit, and otherwise falls back to the appointment list. getDisplayString
 * splits first on whether the count is exactly 1, then on proxy patient, then on provider
 * presence. In the multiple case the provider and date are not used.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.alerts.AlertDateFormatter;
import epic.mychart.android.library.api.alerts.IWPFormattedDate;
import epic.mychart.android.library.api.alerts.IWPVisitSummaryAlert;
import epic.mychart.android.library.appointments.AppointmentAfterVisitSummaryActivity;
import epic.mychart.android.library.appointments.AppointmentListFragment;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * An alert with information about a patient's visit summaries.
 *
 */
public class VisitSummaryAlert extends BaseAlert implements IWPVisitSummaryAlert {
    /**
     * Exposed as getVisitDAT and passed as the visit identifier to
     * AppointmentAfterVisitSummaryActivity.
     */
    private String visitKey;
    private String visitType;
    /**
     * When null, a single-encounter alert displays an empty string.
     */
    private AlertDateFormatter visitDate;
    private String providerName;

    /**
     * Creates a new instance of the alert using the given {@link DummyAlert}.
     *
     * @param ctx   Context to use.
     * @param da    The dummy alert to use.
     */
    public VisitSummaryAlert(@NonNull Context ctx, @NonNull DummyAlert da) {
        super(da);

        visitKey = da.getInfo().getValue(AlertInfo.AlertInfoKey.KEY);

        visitType = da.getInfo().getValue(AlertInfo.AlertInfoKey.VISIT_TYPE);
        visitDate = AlertDateFormatter.create(ctx, da, true);
        // The unkeyed info value serves as the provider name.
        providerName = da.getInfo().getValue();
    }

    @Nullable
    @Override
    public Intent getIntent(@NonNull Context ctx) {
        Intent intent = null;
        // The detail screen needs both a count of exactly 1 and a non-empty visit key; otherwise
        // control falls through to the list.
        if (getCount() == 1 && !TextHelper.isEmpty(getVisitDAT())) {
            // Show the single visit summary.
            intent = AppointmentAfterVisitSummaryActivity.createIntent(ctx, getVisitDAT(), getPatientIndexValue());
        }
        // Returns null when the list filter is unsupported for this patient index.
        if (intent == null && AppointmentListFragment.isSupportedFilter(getPatientIndexValue())) {
            // No single visit summary to show, show the list instead.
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
        return true;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context ctx) {
        // Any count other than 1, including 0, takes the multiple-encounters branch.
        if (getCount() == 1) {  //single encounter
            if (this.getVisitDate() == null) {
                return "";
            }

            if (ViewUtils.isProxyPatient(this.getPatient())) {
                if (StringUtils2.isNullOrWhiteSpace(this.getProviderName())) {
                    // The date formatter object itself is the format argument, so the shown date
                    // depends on how the string formats it.
                    return ctx.getString(R.string.wp_alert_visitsummary_pt_no_provider, this.getPatient().getNickname(), this.getVisitDate());
                } else {
                    return ctx.getString(R.string.wp_alert_visitsummary_pt, this.getPatient().getNickname(), this.getProviderName(), this.getVisitDate());
                }
            } else {
                if (StringUtils2.isNullOrWhiteSpace(this.getProviderName())) {
                    return ctx.getString(R.string.wp_alert_visitsummary_no_provider, this.getVisitDate());
                } else {
                    // Argument order is provider name, then visit date, matching the non-proxy
                    // single-visit string.
                    return ctx.getString(R.string.wp_alert_visitsummary, this.getProviderName(), this.getVisitDate());
                }
            }
        } else {  //multiple encounters
            if (ViewUtils.isProxyPatient(this.getPatient())) {
                // The count is turned into a String, so 3 encounters pass "3" with the nickname.
                return ctx.getString(R.string.wp_alert_visitsummary_pt_multiple, this.getPatient().getNickname(), String.valueOf(this.getCount()));
            } else {
                return ctx.getString(R.string.wp_alert_visitsummary_multiple, String.valueOf(this.getCount()));
            }
        }
    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    public String getVisitDAT() {
        return visitKey;
    }

    @Override
    public IWPFormattedDate getVisitDate() {
        return visitDate;
    }

    @Override
    public String getVisitType() {
        return visitType;
    }

    @Override
    public boolean isProxyVisible() {
        // Never shown for proxy logins.
        return false;
    }
}
