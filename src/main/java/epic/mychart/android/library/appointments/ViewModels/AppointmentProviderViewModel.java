package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.sharedmodel.Department;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.SessionUtil;
import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * A view model for showing the provider and location of an appointment
 */
public class AppointmentProviderViewModel implements AppointmentStateHandler {
    /**
     * Host callbacks for the directions and call buttons.
     */
    public interface LocationActionListener {
        void onMapRequested(@NonNull String address, @NonNull LatLng location);
        void onPhoneCall(@NonNull String number);
    }

    /**
     * @param args the appointment args containing the appointment to check for location info
     * @return {@code true} if the appointment has displayable location info; {@code false} otherwise
     */
    public static boolean hasLocationInfo(@NonNull AppointmentFlagsItem args) {
        return hasLocationInfoFor(args.appointment);
    }

    /**
     * @param appointment the appointment to check for location info
     * @return {@code true} if the appointment has displayable location info; {@code false} otherwise
     */
    public static boolean hasLocationInfoFor(@NonNull Appointment appointment) {
        // An admission doesn't have location info if there are procedures
        if (appointment.isAdmission() && appointment.getProcedureCount() > 0) {
            // An admission with procedures never has location info, even when it has a provider
            // name.
            return false;
        }
        
        // The appointment has location info if there is a provider name
        // or if there is a department name.
        Provider provider = appointment.getProvider();
        // A missing provider is treated the same as a blank name.
        String providerName = provider == null ? null : provider.getName();
        if (!StringUtils2.isNullOrWhiteSpace(providerName)) {
            return true;
        }
        
        // The department is not checked for admissions
        if (!appointment.isAdmission()) {
            // For admissions, only the provider name counts.
            Department department = appointment.getDepartment();
            String departmentName = department != null ? department.getName() : null;
            if (!StringUtils2.isNullOrWhiteSpace(departmentName)) {
                return true;
            }
        }
        
        // Otherwise this doesn't have enough info to display
        return false;
    }

    @NonNull public final ObservableValue<DisplayText> providerName = new ObservableValue<>(null);
    @NonNull public final ObservableValue<DisplayText> providerTag = new ObservableValue<>(null);
    @NonNull public final ObservableValue<DisplayText> departmentName = new ObservableValue<>(null);
    @NonNull public final ObservableValue<DisplayText> visitDescription = new ObservableValue<>(null);
    @NonNull public final ObservableValue<DisplayText> addressText = new ObservableValue<>(null);
    @NonNull public final ObservableValue<DisplayText> timeDescription = new ObservableValue<>(null);
    @NonNull public final ObservableValue<DisplayText> phoneNumber = new ObservableValue<>(null);
    @NonNull public final ObservableValue<Provider> providerImage = new ObservableValue<>(null);

    @NonNull public final ObservableValue<IconTextButtonViewModel> callButton = new ObservableValue<>(null);
    @NonNull public final ObservableValue<IconTextButtonViewModel> directionsButton = new ObservableValue<>(null);
    @NonNull public final ObservableValue<DisplayText> callAccessibilityLabel = new ObservableValue<>(null);
    @NonNull public final ObservableValue<DisplayText> directionsAccessibilityLabel = new ObservableValue<>(null);
    /**
     * The view starts expanded.
     */
    @NonNull public final ObservableValue<Boolean> isExpanded = new ObservableValue<>(true);

    @Nullable private LocationActionListener mapListener;
    /**
     * Taken from the department on load. openMap needs it in addition to the address text.
     */
    @Nullable private LatLng location;

    @Override
    public void setListener(@Nullable Object listener) {
        // An object that is not a LocationActionListener is ignored. setMapListener, by contrast,
        // can clear the listener with null.
        if (listener instanceof LocationActionListener) {
            mapListener = (LocationActionListener) listener;
        }
    }

    public void setMapListener(@Nullable LocationActionListener mapListener) {
        this.mapListener = mapListener;
    }

    @Override
    public void update(@NonNull AppointmentFlagsItem args) {
        loadAppointment(args.appointment);
    }

    /**
     * Loads an appointment view model with the given appointment (if the appointment has location info).
     * @param appointment the appointment to load
     */
    public void loadAppointment(@NonNull Appointment appointment) {
        Provider provider = appointment.getProvider();
        Department department = appointment.getDepartment();

        // Ensure that we have information to show
        if (!hasLocationInfoFor(appointment)) {
            // Nothing is reset on this path, so values from an earlier load stay in the
            // observables.
            return; // Nothing to load
        }

        // If we have a provider, set the title and provider tag if applicable
        if (provider != null) {
            // The name may be blank here, because location info can come from the department
            // alone. With no provider, the name and tag keep their earlier values.
            String providerTitle = provider.getName();
            providerName.setValue(new DisplayText.LiteralText(providerTitle));

            // The admitting-provider tag needs an admission with a non-blank provider name that is
            // not an HOV preadmission.
            if (appointment.isAdmission() && !StringUtils2.isNullOrWhiteSpace(providerTitle) && !appointment.isHovPreadmission()) {
                int labelId = R.string.wp_appointment_provider_is_admitting_provider;
                providerTag.setValue(new DisplayText.FormattedResourceText(labelId));
            } else {
                providerTag.setValue(null);
            }
        }
        
        // Set up the address and description information
        if (appointment.isAdmission()) {
            // Admissions clear every address, directions and description field.
            departmentName.setValue(null);
            location = null;
            addressText.setValue(null);
            directionsButton.setValue(null);
            directionsAccessibilityLabel.setValue(null);
            visitDescription.setValue(null);
            timeDescription.setValue(null);
        } else {
            if (AppointmentDisplayManager.isInPersonVisit(appointment)) {
                departmentName.setValue(new DisplayText.LiteralText(department == null ? null : department.getName()));
            } else {
                departmentName.setValue(null);
            }

            // This can be null while an address is still shown. In that case openMap does nothing.
            location = department == null ? null : department.getLatLng();

            String address = AppointmentDisplayManager.getSecondaryDepartmentInfo(appointment);
            // Without an address, the directions button and its label are cleared.
            if (StringUtils2.isNullOrWhiteSpace(address)) {
                // We cannot show the map icon without an address
                addressText.setValue(null);
                directionsButton.setValue(null);
                directionsAccessibilityLabel.setValue(null);
            } else {
                addressText.setValue(new DisplayText.LiteralText(address));

                // Check driving directions access
                if (SessionUtil.getCurrentPatientAccess().hasSecurityPoint("DRIVINGDIRECTIONS")) {
                    IconTextButtonViewModel directionsButtonVM = new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_map_button_title), R.drawable.wp_icon_directions);
                    directionsButton.setValue(directionsButtonVM);

                    // Upcoming ED visits use the visit wording, others the appointment wording.
                    // Both labels include the address.
                    int labelId = appointment.isUpcomingED() ? R.string.wp_visit_acc_map_button_string : R.string.wp_appointment_acc_map_button_string;
                    directionsAccessibilityLabel.setValue(new DisplayText.FormattedResourceText(labelId, address));
                } else {
                    directionsButton.setValue(null);
                    directionsAccessibilityLabel.setValue(null);
                }
            }

            visitDescription.setValue(new DisplayText.LiteralText(AppointmentDisplayManager.getProviderOrDepartmentName(appointment)));
            timeDescription.setValue(AppointmentDisplayManager.getDurationText(appointment));
        }

        // Determine if we have a phone number to display
        if (AppointmentDisplayManager.hasVisitTitle(appointment)) {
            // The phone text and the call label both use the visit title passed through
            // getBidiString.
            String appointmentTitle = StringUtils2.getBidiString(appointment.getVisitTitle());
            phoneNumber.setValue(new DisplayText.LiteralText(appointmentTitle));

            IconTextButtonViewModel callButtonVM = new IconTextButtonViewModel(new DisplayText.FormattedResourceText(R.string.wp_future_appointment_call_button_title), R.drawable.wp_icon_call);
            callButton.setValue(callButtonVM);

            int labelId = R.string.wp_appointment_acc_call_button_string;
            callAccessibilityLabel.setValue(new DisplayText.FormattedResourceText(labelId, appointmentTitle));
        } else {
            phoneNumber.setValue(null);
            callButton.setValue(null);
            callAccessibilityLabel.setValue(null);
        }

        // Update the provider image if applicable
        if (ProviderImageView.canDisplay(provider)) {
            // providerImage is cleared whenever canShowImage rejects the provider, including a
            // null provider.
            providerImage.setValue(provider);
        } else {
            providerImage.setValue(null);
        }
    }

    /**
     * Notify the view model that the map has been requested.
     * @param context Used to get the address value
     */
    public void openMap(Context context) {
        // A map request needs both non-blank address text and a location. Otherwise the request is
        // dropped silently.
        DisplayText displayText = addressText.getValue();
        if (displayText == null) {
            return; // No address to show
        }

        String address = displayText.getString(context);
        if (StringUtils2.isNullOrWhiteSpace(address) || location == null) {
            return; // We cannot show the address or lat/lon information
        }

        // Display the map
        if (mapListener != null) {
            mapListener.onMapRequested(address, location);
        }
    }

    /**
     * Notify the view model that a phone call has been requested.
     * @param context Used to get the phone value
     */
    public void dial(Context context) {
        // A blank or missing phone text drops the request silently.
        DisplayText displayText = phoneNumber.getValue();
        if (displayText == null) {
            return; // No phone number to dial
        }

        String phoneNumber = displayText.getString(context);
        if (StringUtils2.isNullOrWhiteSpace(phoneNumber)) {
            return; // We cannot dial with no phone number
        }

        // Dial a phone call
        if (mapListener != null) {
            // Calls go through the same listener as map requests.
            mapListener.onPhoneCall(phoneNumber);
        }
    }
}
