/*
 * Builds display text for one appointment request, or for a count of requests to schedule, and
 * passes taps and dismissals to an optional listener. Each text is wrapped in a provider that gets
 * a Context only when a getter is called, so the view model can be built without one. The request
 * constructor always fills the title and also fills whichever of the date, status, phone and
 * action texts have data. The count constructor fills only the schedule text and the requested
 * flag. Getters return null for any text that was never created.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.AppointmentRequest;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.utilities.TextHelper;

/**
 * A view model for an appointment request, or for a count of requests to schedule.
 */
public class AppointmentRequestViewModel implements AppointmentBannerListener {

    /**
     * The count constructor never assigns this, so it is null for count-based instances.
     */
    private @NonNull AppointmentRequest request;
    private DisplayText titleText;
    private DisplayText submittedDateText;
    private DisplayText statusText;
    private DisplayText scheduleText;
    private DisplayText phoneText;
    private DisplayText actionsText;
    private DisplayText actionsDetailText;
    /**
     * Boxed flag that starts FALSE and becomes TRUE only in the count constructor when the count
     * is positive, which marks count-based instances apart from request-based ones.
     */
    private Boolean requested = Boolean.FALSE;
    private @Nullable Listener listener;

    public interface Listener {
        void onRequestSelected(@NonNull AppointmentRequest data);
        void onDismissed();
    }

    public AppointmentRequestViewModel(@NonNull AppointmentRequest request, @Nullable Listener listener) {
        this.request = request;
        this.listener = listener;

        // The title is always created here; an empty request name falls back to the
        // pending-requests label.
        titleText = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Override public @Nullable String provideString(@NonNull Context context) {
                if (!TextHelper.isEmpty(request.getRequestName())) {
                    return request.getRequestName();
                }
                return context.getString(R.string.wp_appointments_list_appointment_requests_pending_label);
            }
        });

        // The ordered date is formatted once, at construction, in the medium month-date-year
        // style, and the text is built only if formatting gives a non-empty string.
        final String dateString = DateUtil.getDateString(request.getOrderedDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR);
        if (!TextHelper.isEmpty(dateString)) {
            this.submittedDateText = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override public @Nullable String provideString(@NonNull Context context) {
                    return context.getString(R.string.wp_appointments_list_appointment_requests_submitted_date_text, dateString);
                }
            });
        }

        if (!TextHelper.isEmpty(request.getStatus())) {
            this.statusText = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override public @Nullable String provideString(@NonNull Context context) {
                    return context.getString(R.string.wp_appointments_list_appointment_requests_status_text, request.getStatus());
                }
            });
        }

        // The phone is inserted into its resource string through StringUtils2 rather than through
        // plain getString.
        if (!TextHelper.isEmpty(request.getResponsiblePhone())) {
            this.phoneText = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override public @Nullable String provideString(@NonNull Context context) {
                    return StringUtils2.getBidiStringFromResources(context,
                            R.string.wp_appointments_list_appointment_requests_responsible_phone_instructions, request.getResponsiblePhone());
                }
            });
        }

        // One non-empty additional-actions value creates both the instructions text and the
        // details text. Neither text includes that value; both are fixed resource strings.
        if (!TextHelper.isEmpty(request.getAdditionalActions())) {
            this.actionsText = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override public @Nullable String provideString(@NonNull Context context) {
                    return context.getString(R.string.wp_appointments_list_appointment_requests_additional_actions_instructions);
                }
            });

            this.actionsDetailText = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                @Override
                public @Nullable String provideString(@NonNull Context context) {
                    return context.getString(R.string.wp_appointments_list_appointment_requests_additional_actions_details);
                }
            });
        }
    }

    /**
     * A count of zero or less returns at once, leaving every text null, requested FALSE and no
     * listener. In that case getScheduleText returns null and the selection and dismiss calls do
     * nothing. For a count of 3, the schedule text is the plural resource chosen for 3.
     */
    public AppointmentRequestViewModel(@NonNull final int count, @Nullable Listener listener) {
        if (count <= 0) return;
        requested = Boolean.TRUE;
        this.listener = listener;
        scheduleText = new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Override public @Nullable String provideString(@NonNull Context context) {
                return context.getResources().getQuantityString(R.plurals.wp_appointments_list_appointment_requests_schedule_text, count);
            }
        });
    }

    @NonNull
    public Boolean getRequested() {
        return requested;
    }

    /**
     * Returns null for instances made by the count constructor.
     */
    @Nullable
    public AppointmentRequest getRequest() {
        return request;
    }

    @Nullable
    public String getSubmittedDateText(Context context) {
        return this.submittedDateText == null ? null : this.submittedDateText.getString(context);
    }

    @Nullable
    public String getPhoneText(Context context) {
        return this.phoneText == null ? null : this.phoneText.getString(context);
    }

    @Nullable
    public String getActionsDetailText(Context context) {
        return this.actionsDetailText == null ? null : this.actionsDetailText.getString(context);
    }

    @Nullable
    public String getActionsText(Context context) {
        return this.actionsText == null ? null : this.actionsText.getString(context);
    }

    /**
     * Does nothing without a listener; otherwise it passes the held request, which is null for
     * count-based instances.
     */
    public void onRequestSelected() {
        if (listener == null) return;
        listener.onRequestSelected(request);
    }

    public void onDismissRequested() {
        if (listener == null) return;
        listener.onDismissed();
    }

    @Nullable
    public String getScheduleText(Context context) {
        return scheduleText == null ? null : scheduleText.getString(context);
    }

    @Nullable
    public String getStatusText(Context context) {
        return statusText == null ? null : statusText.getString(context);
    }

    @Nullable
    public String getTitleText(Context context) {
        // Null only for count-based instances, since the request constructor always sets the
        // title.
        return titleText == null ? null : titleText.getString(context);
    }
}
