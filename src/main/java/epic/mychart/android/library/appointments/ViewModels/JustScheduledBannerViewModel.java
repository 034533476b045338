package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.JustScheduledDetails;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * A BannerViewModel specific to just scheduled appointments.
 */
public class JustScheduledBannerViewModel extends BannerViewModel implements AppointmentBannerListener, AppointmentStateHandler {
    /**
     * Creates a new JustScheduledBannerViewModel
     * @param appointment The appointment to show
     */
    public JustScheduledBannerViewModel(Appointment appointment) {
        loadAppointment(appointment);
    }

    /**
     * Creates a new JustScheduledBannerViewModel
     */
    @Keep
    public JustScheduledBannerViewModel() {
    }

    /**
     * Whether or not the Just Scheduled banner should be shown.
     * @param args information about the appointment.
     * @return True if a just scheduled banner should be shown for this appointment.
     */
    public static boolean canShow(@NonNull AppointmentFlagsItem args) {
        return isJustScheduled(args.appointment);
    }

    /**
     * Load an appointment to be presented in this view.
     * @param appointment The appointment to present in this view.
     */
    @Override
    public void loadAppointment(@NonNull Appointment appointment) {
         // An appointment that is not just scheduled is ignored: the held appointment, banner
         // fields and view stay as they were, and super is not called.
         if (!isJustScheduled(appointment)) {
             return;
         }

        super.loadAppointment(appointment);
        // Runs after super.loadAppointment because updateDetails reads the appointment field;
        // refresh comes last so the view picks up the new title, subtitle and button.
        updateDetails();
        refresh();
    }

    /**
     * Whether or not the given appointment is just scheduled.
     * @param appointment The appointment to check.
     * @return true if the given appointment is just scheduled.
     */
    public static boolean isJustScheduled(@NonNull Appointment appointment) {
        // Return false if the appointment.isOnDemand()
        if (appointment.isOnDemand()) { return false; }

        // Return false if the justScheduledDetails are null or their mode is unknown
        JustScheduledDetails justScheduledDetails = appointment.getJustScheduledDetails();
        // An Unknown mode hides the banner even when the details report it as just scheduled.
        if (justScheduledDetails == null || justScheduledDetails.getMode() == JustScheduledDetails.ScheduleWebViewMode.Unknown) { return false; }

        // Return the isJustScheduled value for all other cases
        return justScheduledDetails.getJustScheduled();
    }

    /**
     * isVisible is always stored, but the label, colours and extra subtitle line change only when
     * the button is visible and the context, resources, appointment, subtitle and theme are all
     * present.
     */
    private void updateButtonLabel(boolean isVisible) {
        this.isVisible = isVisible;

        Context context = MyChartManager.applicationContext;
        if (isVisible && context != null && context.getResources() != null && appointment != null && subtitleValue != null && theme != null) {
            detailValue = new DisplayText.FormattedResourceText(R.string.wp_appointment_next_appointment_button_label);
            backgroundColor.setValue(theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
            textColor.setValue(theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR));


            int availableAppointmentCount = appointment.getNumberOfAvailableAppointments();
            String appointmentsString;
            if (!StringUtils2.isNullOrWhiteSpace(appointment.getAppointmentName())) {
                if (appointment.isInfinite()) {
                    appointmentsString = context.getResources().getString(R.string.wp_appointment_medication_infinite_appointments_with_name_header, appointment.getAppointmentName());
                } else {
                    // The count picks the plural form and is also passed as text for the string.
                    // For example, a count of 1 selects the singular form with "1".
                    appointmentsString = context.getResources().getQuantityString(R.plurals.wp_appointment_available_appointments_with_name_header, availableAppointmentCount, Integer.toString(availableAppointmentCount), appointment.getAppointmentName());
                }
            } else {
                if (appointment.isInfinite()) {
                    appointmentsString = context.getResources().getString(R.string.wp_appointment_medication_infinite_appointments_header);
                } else {
                    appointmentsString = context.getResources().getQuantityString(R.plurals.wp_appointment_available_appointments_header, availableAppointmentCount, Integer.toString(availableAppointmentCount));
                }
            }

            // Appends the count line to the current subtitle. This relies on updateDetails having
            // just reset subtitleValue from the alert; otherwise a second call would append the
            // line again.
            subtitleValue = new DisplayText.LiteralText(this.subtitleValue.getString(context) + "\n" + appointmentsString);
        }
    }

    /**
     * Called when the Next Appointment button is pressed.
     */
    @Override
    public void bindView() {
        if (listener != null && appointment != null) {
            listener.onViewDetails(appointment);
        }
    }

    @Override
    public void setListener(@Nullable Object listener) {
        super.setListener(listener);
    }

    /**
     * Sets the Banner's title, subtitle and button values
     */
    public void updateDetails() {
        if (appointment == null || appointment.getJustScheduledDetails() == null) { return; }
        int numAppts = appointment.getJustScheduledDetails().getNumAppts();
        // A count below 1 leaves every banner field unchanged.
        if (numAppts < 1) { return; }

        // Get the application context
        Context context = MyChartManager.applicationContext;
        if (context == null || context.getResources() == null) { return; }

        purpose = BannerPurpose.SUCCESS;
        if (appointment.getJustScheduledDetails() != null) {
            // The alert text depends on whether the session has the APPTDETAILS access tag.
            AppointmentDisplayManager.DisplayAlert alert = AppointmentDisplayManager.createJustScheduledAlert(appointment.getJustScheduledDetails(), SessionUtil.hasCurrentAccountValue("APPTDETAILS"));
            titleValue = alert.title;
            subtitleValue = alert.message;
        }
        // With no available appointments, the button is hidden and the subtitle keeps only the
        // alert message.
        boolean hasAvailableAppt = appointment.getNumberOfAvailableAppointments() > 0;
        updateButtonLabel(hasAvailableAppt);
    }
}
