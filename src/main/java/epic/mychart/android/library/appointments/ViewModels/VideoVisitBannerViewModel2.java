/*
 * Holds the message for a video visit banner in bannerObservable, chosen from the appointment's
 * reason for not being able to join. update first calls canShow, which rejects admissions and
 * upcoming ED visits and otherwise requires a telemedicine visit. When that check fails, the
 * current banner is left as it was. Each banner is a DisplayText, and several are resolved only
 * when read with a Context.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.webapp.WebLoginHelper;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

/**
 * ViewModel for the video visit banner
 */

public class VideoVisitBannerViewModel2 implements AppointmentStateHandler {
    /**
     * Starts null, so there is no banner until update passes canShow or a show method is called
     * directly.
     */
    @NonNull
    public final ObservableValue bannerObservable = new ObservableValue(null);

    /**
     * For example, a telemedicine admission returns false because the admission check comes first,
     * while a telemedicine visit that is neither an admission nor upcoming ED returns true.
     */
    public static boolean canShow(@NonNull AppointmentFlagsItem newArgs) {
        final Appointment appointment = newArgs.appointment;
        if (appointment.isAdmission()) {
            return false;
        }

        if(appointment.isUpcomingED()) {
            return false;
        }

        return appointment.isTelemedicine();
    }

    /**
     * The listener is discarded; this banner raises no events.
     */
    @Override
    public void setListener(@Nullable Object listener) {
    }

    public void showDefaultBanner() {
        DisplayText bannerString = new DisplayText.FormattedResourceText(R.string.wp_future_appointments_video_visit_banner_message);
        this.bannerObservable.setValue(bannerString);
    }

    public void showCannotJoinVideoVisit(){
        // The configured CustomStrings message is looked up when the banner text is resolved, not
        // when this method runs.
        this.bannerObservable.setValue(new DisplayText.StringTextSource(context -> CustomStrings.getString(context, CustomStrings.StringType.CANNOT_JOIN_VIDEO_VISIT_MESSAGE)));
    }

    public void showConferenceFullBanner(){
        DisplayText bannerString = new DisplayText.FormattedResourceText(R.string.wp_future_appointments_video_visit_conference_full_message);
        this.bannerObservable.setValue(bannerString);
    }

    public void showNotAllowedToJoin(){
        this.bannerObservable.setValue(new DisplayText.StringTextSource(context -> CustomStrings.getString(context, CustomStrings.StringType.NOT_ALLOWED_TO_JOIN_VIDEO_VISIT_MESSAGE)));
    }

    @Override
    public void update(@NonNull final AppointmentFlagsItem newArgs) {
        // Nothing is reset here, so an appointment that cannot show keeps whatever banner an
        // earlier update set.
        if (!canShow(newArgs)) {
            return;
        }

        final Appointment appointment = newArgs.appointment;
        // Any reason without its own case gets the default banner message.
        switch(appointment.getCannotJoinReason()){
            case RULE_PREVENTING_JOINING_VIDEO_VISIT:
                showCannotJoinVideoVisit();
                break;
            case CONFERENCE_FULL:
                showConferenceFullBanner();
                break;
            case HAS_DENY_JOINING_VISIT_SECURITY_POINT:
                showNotAllowedToJoin();
                break;
            case ECHECK_IN_INCOMPLETE:
                bannerObservable.setValue(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
                    @Override
                    public String provideString(@NonNull Context context) {
                        String appointmentName = appointment.getAppointmentName();
                        // Checked when the text is resolved, not when update runs. When
                        // mobile-optimized web is off the website variant is used, and both
                        // variants include the appointment name.
                        if(WebLoginHelper.isMobileOptimizedWebEnabled()){
                            return context.getString(R.string.wp_appointment_video_echeckin_required_alert_message, appointmentName);
                        }
                        else{
                            return context.getString(R.string.wp_appointment_video_echeckin_required_alert_message_website, appointmentName);
                        }
                    }
                }));
                break;
            default:
                showDefaultBanner();
        }
    }
}
