package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.telemedicine.TelemedicineUtil;
import epic.mychart.android.library.utilities.DeviceUtil;

/**
 * A ViewModel that handles behavior for the button which opens an appointment's video visit.
 */
public class StartVideoButtonViewModel {
    public StartVideoButtonViewModel() {
    }

    public void updateButton(@NonNull Context context, @NonNull Appointment appointment) {
        // A non-empty FDI ID selects the scheduled path. An empty one falls back to the device
        // hardware check.
        if (!appointment.getFdiId().equals("")) {
            updateForScheduled(appointment);
        }
        else {
            updateForHardware(context, appointment);
        }
    }
    /**
     * Updates the button for appointments without an FDI ID.
     * Sets the appropriate visibility and button labels depending on the
     * availability of appropriate hardware.
     * @param context Context
     * @param appointment The associated appointment.
     */
    private void updateForHardware(@NonNull Context context, @NonNull Appointment appointment) {
        // Only set visible if a video visit is available for the appointment.
        if (!isVideoAvailable(appointment)) {
            visible.setValue(false);
            return;
        }
        // Cases with missing hardware keep the UNAVAILABLE style. Only ALL_HARDWARE_PRESENT can
        // make the button AVAILABLE.
        int buttonTitleString = 0;
        ButtonStyle buttonStyle = ButtonStyle.UNAVAILABLE;
        switch (DeviceUtil.checkVideoHardware(context)) {
            case NO_CAMERA_OR_MICROPHONE:
                buttonTitleString = R.string.wp_future_appointment_video_button_title_no_mike_no_camera;
                break;
            case NO_CAMERA:
                buttonTitleString = R.string.wp_future_appointment_video_button_title_no_camera;
                break;
            case NO_MICROPHONE:
                buttonTitleString = R.string.wp_future_appointment_video_button_title_no_mike;
                break;
            case ALL_HARDWARE_PRESENT:
                // A joinable visit gets the start title; a visit outside the join window gets the test title.
                if (appointment.canJoinVideoVisit()) {
                    buttonTitleString = R.string.wp_future_appointment_start_video_button_title;
                    buttonStyle = ButtonStyle.AVAILABLE;
                } else if (appointment.getCannotJoinReason() == Appointment.TelemedicineCannotJoinReason.OUTSIDE_WINDOW) {
                    buttonTitleString = R.string.wp_future_appointment_test_video_button_title;
                    buttonStyle = ButtonStyle.AVAILABLE;
                } else {
                    // Any other cannot-join reason shows the start title but keeps the button
                    // styled as unavailable.
                    buttonTitleString = R.string.wp_future_appointment_start_video_button_title;
                }
        }

        getTitle().setValue(new DisplayText.FormattedResourceText(buttonTitleString));
        getButtonStyle().setValue(buttonStyle);
        // Visibility is set after the title and style, so anything reacting to it sees the updated
        // values.
        visible.setValue(true);
    }

    /**
     * Updates the button for appointments with an FDI ID.
     * @param appointment The associated appointment
     */
    private void updateForScheduled(@NonNull Appointment appointment) {
        // Visits from an external organization stay hidden unless joining external visits is
        // allowed.
        if (!isJoinable(appointment)) {
            visible.setValue(false);
            return;
        }

        getTitle().setValue(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_start_video_button_title));
        // The scheduled path shows the button even before it can be joined, styled as unavailable
        // until then.
        getButtonStyle().setValue(appointment.canJoinVideoVisit() ? ButtonStyle.AVAILABLE : ButtonStyle.UNAVAILABLE);
        visible.setValue(true);
    }

    /**
     * Whether or not the given appointment's video visit can be opened.
     * @param appointment The associated appointment.
     * @return true if the Join button is visible.
     */
    private boolean isVideoAvailable(@NonNull Appointment appointment) {
        return AppointmentDisplayManager.isVideoReady(appointment);
    }

    /**
     * Whether or not this appointment can be joined.
     * @param appointment The associated appointment.
     * @return true if that user can join the video visit.
     */
    private boolean isJoinable(@NonNull Appointment appointment) {
        return !appointment.isExternalOrganization() || TelemedicineUtil.isTelemedicineEnabled();
    }

    /**
     * The title and style stay null until updateButton sets them. The button starts hidden.
     */
    @NonNull
    private final ObservableValue title = new ObservableValue(null);
    /** The title of the button. */
    @NonNull
    public ObservableValue getTitle() { return title; }

    @NonNull
    private final ObservableValue buttonStyle = new ObservableValue(null);
    /** The style of the button (available or unavailable). */
    @NonNull
    public ObservableValue getButtonStyle() { return buttonStyle; }

    @NonNull
    private final ObservableValue<Boolean> visible = new ObservableValue<>(false);
    /** Whether or not the button should be visible (dependent on appointment). */
    @NonNull
    public ObservableValue<Boolean> getVisible() { return visible; }

    /**
     * The button's available/unavailable style.
     */
    public enum ButtonStyle {
        AVAILABLE,
        UNAVAILABLE
    }

    /**
     * Sets the title value of the button to the test video title.
     */
    public void setTestTitle() {
        // Only the title changes here. Style and visibility keep their current values.
        getTitle().setValue(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_test_video_button_title));
    }

    /**
     * Hides the button.
     */
    public void hide() { visible.setValue(false); }
}
