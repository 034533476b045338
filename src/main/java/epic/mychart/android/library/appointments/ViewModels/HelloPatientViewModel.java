package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * The ViewModel hooking up the "Hello Patient" data to its view.
 * The detail text and button depend on whether arrival monitoring is active for the appointment.
 */
public class HelloPatientViewModel extends FutureDetailItemViewModel implements ActionStateHandler {
    @Override
    public void setListener(@Nullable Object listener) {
        // Any other kind of object is ignored, and the previously set listener is kept.
        if (listener instanceof HelloPatientListener) {
            this.listener = (HelloPatientListener) listener;
        }
    }

    /*
    A flag to indicate whether or not geo stuff is enabled.
   */
    private boolean geoEnabled;

    /**
     * Updates the view model with the proper data.
     * @param flagsItem The AppointmentFlagsItem backing our View
     */
    @Override
    public void update(@NonNull AppointmentFlagsItem flagsItem) {
        // When the view cannot show, the title, detail, button and geoEnabled keep their earlier
        // values.
        if (!canShow(flagsItem)) { return; }

        setTitle(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_header_title));
        IconTextButtonViewModel button = null;

        // Arrival-eligible appointments need both flags plus arrival monitoring to count as
        // enabled. Appointments that only have coordinates need just the first flag.
        if (LocationUtil.isArrivalEligible(flagsItem.appointment)) {
            if (flagsItem.isFirstFlag() && flagsItem.isSecondFlag() && LocationUtil.isArrivalMonitoringEnabled()) {
                setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_enabled_bluetooth_details_message));
                button = new IconTextButtonViewModel(
                        new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_enabled_button_title),
                        R.drawable.wp_icon_geo_monitored_active_animated);
                // geoEnabled decides whether notifyListener sends content or hides the component.
                geoEnabled = true;
            } else {
                setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_disabled_bluetooth_details_message));
                button = new IconTextButtonViewModel(
                        new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_disabled_button_title),
                        R.drawable.wp_icon_geo_monitored_inactive);
                geoEnabled = false;
            }
        } else if (LocationUtil.hasCoordinates(flagsItem.appointment)) {
            if (flagsItem.isFirstFlag() && LocationUtil.isArrivalMonitoringEnabled()) {
                setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_enabled_details_message));
                button = new IconTextButtonViewModel(
                        new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_enabled_button_title),
                        R.drawable.wp_icon_geo_monitored_active_animated);
                geoEnabled = true;
            } else {
                setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_disabled_details_message));
                button = new IconTextButtonViewModel(
                        new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_disabled_button_title),
                        R.drawable.wp_icon_geo_monitored_inactive);
                geoEnabled = false;
            }
        }
	    // Appointments with neither arrival eligibility nor coordinates get the disabled text and
	    // button. geoEnabled keeps its value from any earlier update.
	    if (button == null) {
            setDetail(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_disabled_details_message));
            button = new IconTextButtonViewModel(
                    new DisplayText.FormattedResourceText(R.string.wp_future_appointment_hello_patient_disabled_button_title),
                    R.drawable.wp_icon_geo_monitored_inactive);
        }
        this.setButton(button);
    }

    /**
     * Returns a boolean indicating whether or not the associated view should display for the given item.
     * @param flagsItem The AppointmentFlagsItem backing our View
     * @return True if the "Arrival" view should display.
     */
    public static boolean canShow(@NonNull AppointmentFlagsItem flagsItem) {
        // Hidden when arrival is not allowed for the current session.
        if (!LocationUtil.isArrivalAllowed(SessionUtil.getCurrentPatientAccess())) {
            return false;
        }

        // External-organization appointments and upcoming surgeries are excluded, even when their
        // arrival would otherwise be monitored.
        if (flagsItem.appointment.isExternalOrganization() || flagsItem.appointment.isUpcomingSurgery()) {
            return false;
        }

        return LocationUtil.shouldMonitorArrival(flagsItem.appointment);
    }

    @Nullable
    private HelloPatientListener listener;
    /**
     * A listener class that notifies updates on the hello patient state.
     */
    public interface HelloPatientListener {
        /**
         * Called when this component should display with this content.
         * @param content The content to display
         */
        void onContent(@NonNull DisplayText content);

        /**
         * Called when this component should hide.
         */
        void onHide();
    }

    /**
     * Notify the Listener of the current state.
     */
    public void notifyListener() {
        if (listener == null) { return; }
        // When geo is enabled but no detail is set, neither callback fires.
        if (geoEnabled && getDetail().getValue() != null) {
            listener.onContent((DisplayText) getDetail().getValue());
        } else if (!geoEnabled) {
            listener.onHide();
        }
    }
}
