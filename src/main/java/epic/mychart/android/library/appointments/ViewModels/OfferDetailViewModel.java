/*
 * Computes the visit-mode label and icon for an appointment and publishes them as observable
 * values. update consults isVisitModeShown and, for a video or telephone visit, sets a text
 * resource and a drawable resource. setListener ignores its argument.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;

public class OfferDetailViewModel implements AppointmentStateHandler {

    /**
     * Text describing the Visit Mode (video, telephone, etc).
     */
    @NonNull
    public final ObservableValue<DisplayText> visitModeText;


    /**
     * Identifies the icon for the Visit Mode (video, telephone, etc).
     */
    @NonNull
    public final ObservableValue<Integer> visitModeIcon;

    public OfferDetailViewModel() {
        // Both values start null and stay null until an update finds the visit mode shown.
        visitModeText = new ObservableValue<DisplayText>(null);
        visitModeIcon = new ObservableValue<Integer>(null);
    }

    @Override
    public void setListener(@Nullable Object actionListener) {
        // NOOP
    }

    @Override
    public void update(@NonNull AppointmentFlagsItem args) {
        // Determine what to show.
        if (!isVisitModeShown(args)) {
            // When the visit mode is hidden, values from an earlier update are left as they were
            // rather than cleared.
            return;
        }

        Appointment appointment = args.appointment;

        int textResId = 0;
        int iconResId = 0;

        // The gate above admits only Video or Telephone, so one of the two cases sets the resource
        // ids.
        switch (appointment.getVisitMode()) {
            case Video:
                textResId = R.string.wp_video_visit_mode_text;
                iconResId = R.drawable.wp_video_visit_button_prefix;
                break;
            case Telephone:
                textResId = R.string.wp_telephone_visit_mode_text;
                iconResId = R.drawable.wp_icon_phone;
                break;
            default:
                break;
        }

        visitModeText.setValue(new DisplayText.FormattedResourceText(textResId));
        visitModeIcon.setValue(iconResId);
    }

    /**
     * Admissions and upcoming ED appointments return false before the visit mode is read. Any
     * other appointment returns true only for a Video or Telephone visit.
     */
    public static boolean isVisitModeShown(@NonNull AppointmentFlagsItem args) {
        Appointment appointment = args.appointment;

        // We don't show the visit mode on admission appointments.
        if (appointment.isAdmission()) {
            return false;
        }

        if(appointment.isUpcomingED()) {
            return false;
        }

        // Determine what to show.
        return appointment.getVisitMode() == Appointment.VisitMode.Video ||
                appointment.getVisitMode() == Appointment.VisitMode.Telephone;
    }
}
