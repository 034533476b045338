/*
 * Turns an admission appointment that has a location into observable values for a details card:
 * location name, address, duration text, subtitle, phone number, and map, calendar and call
 * buttons with their accessibility labels. update fills these observables and stores the
 * appointment and the department coordinates. The openDirections, addToCalendar and callPhone
 * actions later read that stored state and the address and phone observables, then pass the result
 * to an AppointmentActionListener. Actions do nothing until setListener has supplied such a
 * listener, and until update has accepted a displayable appointment, each action returns without a
 * callback.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.android.gms.maps.model.LatLng;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.AppointmentLocation;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.sharedmodel.Department;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * A view model class representing details of an appointment.
 */
public class AppointmentDetailsViewModel3 implements AppointmentStateHandler {

    /**
     * Callbacks through which the card's buttons reach the host; this view model itself does no
     * map, dialing or calendar work.
     */
    public interface AppointmentActionListener {
        void onAppointmentSelected(@NonNull Appointment appointment);
        void onOpenMap(@NonNull String destinationText, @NonNull LatLng coordinates);
        void onCall(@NonNull String phoneNumber);
    }

    /**
     * Each observable starts as null in the constructor and is filled by update; the map, call and
     * phone observables are set back to null whenever their item is not offered.
     */
    @NonNull public final ObservableValue locationName;
    @NonNull public final ObservableValue timeText;
    @NonNull public final ObservableValue address;
    @NonNull public final ObservableValue subtitle;
    @NonNull public final ObservableValue phoneNumber;
    @NonNull public final ObservableValue mapButton;
    @NonNull public final ObservableValue calendarButton;
    @NonNull public final ObservableValue callButton;
    @NonNull public final ObservableValue mapButtonAccessibility;
    @NonNull public final ObservableValue callButtonAccessibility;

    /**
     * Only replaced when setListener receives an AppointmentActionListener; any other object
     * leaves the current listener in place.
     */
    @Nullable private AppointmentActionListener listener;
    @Nullable private Appointment appointment;
    /**
     * Department coordinates captured by update; openDirections does nothing while this is null.
     */
    @Nullable private LatLng coordinates;

    public AppointmentDetailsViewModel3() {
        locationName = new ObservableValue(null);
        timeText = new ObservableValue(null);
        address = new ObservableValue(null);
        subtitle = new ObservableValue(null);
        phoneNumber = new ObservableValue(null);
        mapButton = new ObservableValue(null);
        calendarButton = new ObservableValue(null);
        callButton = new ObservableValue(null);
        mapButtonAccessibility = new ObservableValue(null);
        callButtonAccessibility = new ObservableValue(null);
    }

    /**
     * Gate for the card: true only for admission appointments that have a location, so a
     * non-admission visit with a location still returns false. args.appointment is dereferenced
     * without a null check.
     */
    public static boolean canDisplay(@NonNull AppointmentFlagsItem args) {
        Appointment appointment = args.appointment;
        if (!appointment.isAdmission()) {
            return false;
        }

        AppointmentLocation location = appointment.getLocation();
        if (location == null) {
            return false;
        }

        return true;
    }

    /**
     * Reads the address back from the observable rather than from the appointment, so it uses
     * whatever update last displayed, resolved with the given context.
     */
    public void openDirections(Context context) {
        DisplayText displayableAddress = (DisplayText)address.getValue();
        if (displayableAddress == null) {
            return;
        }
        String addressText = displayableAddress.getString(context);
        // Both values are required because onOpenMap takes a non-null address and non-null
        // coordinates; blank text or missing coordinates end the call silently.
        if (StringUtils2.isNullOrWhiteSpace(addressText) || coordinates == null) {
            return;
        }
        if (listener != null) {
            listener.onOpenMap(addressText, coordinates);
        }
    }

    /**
     * Passes the last appointment accepted by update; nothing happens before that or without a
     * listener.
     */
    public void addToCalendar() {
        if (appointment == null || listener == null) {
            return;
        }
        listener.onAppointmentSelected(appointment);
    }

    /**
     * update sets phoneNumber to null for telemedicine visits or blank numbers, so in those cases
     * no call is requested.
     */
    public void callPhone(Context context) {
        DisplayText displayablePhoneNumber = (DisplayText)phoneNumber.getValue();
        if (displayablePhoneNumber == null) {
            return;
        }
        String phoneNumberString = displayablePhoneNumber.getString(context);
        if (StringUtils2.isNullOrWhiteSpace(phoneNumberString)) {
            return;
        }
        if (listener != null) {
            listener.onCall(phoneNumberString);
        }
    }

    // AppointmentStateHandler Overrides

    @Override
    public void update(@NonNull AppointmentFlagsItem args) {
        // When the appointment cannot be displayed, update returns early and leaves every
        // observable and the stored appointment and coordinates from the previous update
        // unchanged.
        Appointment appointment = args.appointment;
        AppointmentLocation location = appointment.getLocation();
        if (!canDisplay(args) || location == null) {
            return;
        }
        // Stored only after the display check passes, so addToCalendar only ever sees an
        // appointment that passed canDisplay.
        this.appointment = appointment;

        // Falls back to the organization name when the location name is blank; if both are missing
        // the observable holds a LiteralText wrapping null.
        String displayableLocation = location.getName();
        if (StringUtils2.isNullOrWhiteSpace(displayableLocation)) {
            OrganizationInfo organizationInfo = appointment.getOrganizationInfo();
            displayableLocation = organizationInfo == null ? null : organizationInfo.getOrganizationName();
        }
        locationName.setValue(new DisplayText.LiteralText(displayableLocation));

        // The department's secondary info from AppointmentDisplayManager is used as the address
        // text, and it also decides below whether the map button appears.
        String displayableAddress = AppointmentDisplayManager.getSecondaryDepartmentInfo(appointment);
        address.setValue(new DisplayText.LiteralText(displayableAddress));

        // Stored exactly as getDurationText returns it, without wrapping in a LiteralText.
        timeText.setValue(AppointmentDisplayManager.getDurationText(appointment));

        String displayableSubtitle = AppointmentDisplayManager.getLocationName(appointment);
        subtitle.setValue(new DisplayText.LiteralText(displayableSubtitle));

        // The calendar button is offered for every displayable appointment, with no further
        // condition.
        IconTextButtonViewModel calendarViewModel = new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_appointments_add_to_calendar_alert_action_title), R.drawable.wp_icon_add_to_cal);
        calendarButton.setValue(calendarViewModel);

        appointment.getProvider();
        // Reset to null when there is no department, so coordinates from an earlier appointment do
        // not carry over.
        Department department = appointment.getDepartment();
        coordinates = department == null ? null : department.getLatLng();

        // The map button needs a non-blank address and the DRIVINGDIRECTIONS security point on the
        // current patient access; coordinates are checked only when openDirections runs.
        if (!StringUtils2.isNullOrWhiteSpace(displayableAddress) && SessionUtil.getCurrentPatientAccess().hasSecurityPoint("DRIVINGDIRECTIONS")) {
            IconTextButtonViewModel mapViewModel = new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_map_button_title), R.drawable.wp_icon_directions);
            mapButton.setValue(mapViewModel);
            mapButtonAccessibility.setValue(new DisplayText.FormattedResourceText(R.string.wp_appointment_acc_map_button_string, displayableAddress));
        }
        else {
            // Clearing both values here keeps a button from an earlier update from staying
            // visible.
            mapButton.setValue(null);
            mapButtonAccessibility.setValue(null);
        }



        // The number shown and dialed is taken from appointment.getVisitTitle(), passed through
        // StringUtils2.getBidiString.
        String displayablePhoneNumber = StringUtils2.getBidiString(appointment.getVisitTitle());
        // A telemedicine visit or blank text hides the phone row, the call button and its
        // accessibility label together.
        if (appointment.isTelemedicine() || StringUtils2.isNullOrWhiteSpace(displayablePhoneNumber)) {
            phoneNumber.setValue(null);
            callButton.setValue(null);
            callButtonAccessibility.setValue(null);
        }
        else {
            phoneNumber.setValue(new DisplayText.LiteralText(displayablePhoneNumber));

            IconTextButtonViewModel callViewModel = new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_call_button_title), R.drawable.wp_icon_call);
            callButton.setValue(callViewModel);
            // The accessibility label embeds the displayed number in its formatted resource
            // string.
            callButtonAccessibility.setValue(new DisplayText.FormattedResourceText(R.string.wp_appointment_acc_call_button_string, displayablePhoneNumber));
        }

    }

    @Override
    public void setListener(@Nullable Object listener) {
        // Objects of other types are ignored, including null, so an existing listener is never
        // cleared here.
        if (listener instanceof AppointmentActionListener) {
            this.listener = (AppointmentActionListener)listener;
        }
    }
}
