/*
 * Fills a banner for telemedicine appointments from the appointment's join state. The static
 * canShow and loadAppointment both check isVideoVisitApplicable first. loadAppointment then passes
 * the appointment to the base class and chooses title, subtitle and purpose from the reason the
 * visit cannot be joined, then calls refresh. When that reason is an incomplete eCheck-In,
 * updateStatusContent replaces these with check-in text, branded button colors and a visible
 * button. bindView sends button taps to the listener's reschedule callback while eCheck-In is not
 * finished.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.CustomStrings;

/**
 * A BannerViewModel specific to telemedicine appointments.
 */
public class VideoVisitBannerViewModel extends BannerViewModel implements AppointmentStateHandler {

    /**
     * Lets callers decide before building the view model; it applies the same test loadAppointment
     * uses, to the item's appointment.
     */
    public static boolean canShow(@NonNull AppointmentFlagsItem args) {
        return isVideoVisitApplicable((args.appointment));
    }

    @Override
    public void loadAppointment(@NonNull Appointment appointment) {
        // An appointment that fails the test leaves every banner value as it was, and refresh is
        // not called.
        if (!isVideoVisitApplicable(appointment)) {
            return;
        }

        super.loadAppointment(appointment);
        // Checks the field kept by the base class, not the parameter; if it is still null, no
        // content is built and refresh is skipped.
        if (this.appointment == null) {
            return;
        }
        // Content is set before refresh so the refreshed banner shows the new title, subtitle and
        // purpose.
        updateCannotJoinContent();
        refresh();
    }

    /**
     * Returns whether or not a banner is applicable for an appointment for the video visit.
     * @param appointment The Appointment for the banner view to represent
     * @return Whether or not the banner is applicable to the appointment
     */
    public static boolean isVideoVisitApplicable(@NonNull Appointment appointment) {
        /*
         * Do not show this banner if any of the following conditions are met:
         *  1. The appointment is an admission.
         *  2. The appointment is an upcoming ED visit.
         *  3. The appointment is not a telemedicine appointment.
         */
        if (appointment.isAdmission()) {
            // The admission and ED checks run first, so a telemedicine admission or upcoming ED
            // visit still gets no banner.
            return false;
        }

        if (appointment.isUpcomingED()) {
            return false;
        }
        return appointment.isTelemedicine();
    }

    /**
     * Called when the banner's button is tapped.
     */
    @Override
    public void bindView() {
        // Needs both a listener and a loaded appointment; a tap before setListener or
        // loadAppointment does nothing.
        if (listener != null && appointment != null) {
            switch (appointment.getECheckInStatus()) {
                case NotStarted:
                // NotStarted falls through to InProgress, giving one action for the two statuses
                // that updateStatusContent shows a button for.
                case InProgress:
                    listener.onReschedule(appointment);
                    break;
                // Completed takes no action, matching updateStatusContent hiding the button for
                // that status.
                case Completed:

                    break;
            }
        }
    }

    @Override
    public void setListener(@Nullable Object listener) {
        super.setListener(listener);
    }

    public void updateStatusContent() {
        // Without a theme no values change, so when called from updateCannotJoinContent the banner
        // keeps its informational purpose, hidden button and earlier title and subtitle.
        if (appointment == null || theme == null) {
            return;
        }

        Context context = MyChartManager.applicationContext;
        // Colors are applied for every status, including Completed where the button is then
        // hidden.
        backgroundColor.setValue(theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
        textColor.setValue(theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR));
        // WARNING is the default for this method; only the Completed branch below overrides it
        // with SUCCESS.
        purpose = BannerPurpose.WARNING;

        switch (appointment.getECheckInStatus()) {
            case NotStarted:
                // ECheck-In is not started. Provide a warning and a button.
                titleValue = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_echeckin_title , CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN));
                subtitleValue = new DisplayText.FormattedResourceText(R.string.wp_future_appointment_echeckin_message_alert, CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN));
                isVisible =  true;
                detailValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_not_started_button_text, CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN));
                break;
            case InProgress:
                // ECheck-in is in progress. Provide a warning and a button.
                titleValue = new DisplayText.FormattedResourceText(R.string.wp_futureappointment_echeckin_title, CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN));
                subtitleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_started_content);
                isVisible =  true;
                detailValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_started_button_text, CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN));
                break;
            case Completed:
                // ECheck-In is completed. Provide a success without a button.
                titleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_completed_title, CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN));
                subtitleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_completed_content);
                isVisible =  false;
                purpose = BannerPurpose.SUCCESS;
                break;
        }
    }

    /**
     * Updates the title and subtitle based on why the user cannot join the visit.
     */
    public void updateCannotJoinContent() {
        if (appointment == null) {
            return;
        }

        // Resets to informational with no button before the switch, so only the
        // ECHECK_IN_INCOMPLETE branch can end with a visible button.
        purpose = BannerPurpose.INFORMATIONAL;
        isVisible =  false;

        switch (appointment.getCannotJoinReason()) {
            case ECHECK_IN_INCOMPLETE:
                // The eCheck-In status picks the text here; for example InProgress gives the
                // started content, a visible button and WARNING purpose.
                updateStatusContent();
                break;
            case CONFERENCE_FULL:
                // CONFERENCE_FULL, the security-point and rule reasons, and UNDEFINED share this
                // waiting title and differ only in subtitle.
                titleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_waiting_for_notification_title);
                subtitleValue = new DisplayText.FormattedResourceText(R.string.wp_future_appointments_video_visit_conference_full_message);
                break;
            case HAS_DENY_JOINING_VISIT_SECURITY_POINT:
                titleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_waiting_for_notification_title);
                subtitleValue = new DisplayText.FormattedResourceText(R.string.wp_appointment_not_allowed_to_join_video_message);
                break;
            case RULE_PREVENTING_JOINING_VIDEO_VISIT:
                titleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_waiting_for_notification_title);
                subtitleValue = new DisplayText.FormattedResourceText(R.string.wp_appointment_cannot_join_video_visit_message);
                break;
            case OUTSIDE_WINDOW:
                // OUTSIDE_WINDOW is the one blocked reason with its own title, telling the user it
                // is not yet time.
                titleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_not_time_title);
                subtitleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_not_time_content);
                break;
            case UNDEFINED:
                titleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_waiting_for_notification_title);
                subtitleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_undefined_cannot_join_reason_content);
                break;
            case NONE:
                // For NONE, an on-demand visit whose notification has not been sent shows the
                // waiting text; any other appointment shows the ready text.
                if (appointment.isOnDemand() && !appointment.hasNotificationBeenSent()) {
                    titleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_waiting_for_notification_title);
                    subtitleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_waiting_for_notification_content);
                } else {
                    titleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_ready_title);
                    subtitleValue = new DisplayText.FormattedResourceText(R.string.wp_video_visit_banner_ready_content);
                    // The ready case is the only branch in this method that sets SUCCESS on its
                    // own.
                    purpose = BannerPurpose.SUCCESS;
                }
                break;
        }
    }
}
