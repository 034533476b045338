/*
 * Builds the display state for one part of a multi-part visit from a single Appointment, all in
 * the constructor, and publishes each piece through an observable value that a view can bind to.
 * Text values are lazy sources resolved with a Context when shown, so department lookups run at
 * display time rather than at construction. Requests from the nested provider view model come back
 * through this object and are forwarded to one optional cell listener. That listener is read when
 * each event happens, so it can be set after construction.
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
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;

/**
 * AppointmentCellViewModel is a viewModel containing everything needed to display the content of an AppointmentCell.
 */
public class AppointmentCellViewModel implements AppointmentProviderViewModel.LocationActionListener {

    @NonNull
    public final ObservableValue title = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue primaryText = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue secondaryText = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue dateLabel = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue detailsViewModel = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue hasLocation = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue<Boolean> showDetails = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue calendarAction = new ObservableValue<>(null);
    @NonNull
    public final ObservableValue visitPartLabel = new ObservableValue<>(null);

    /**
     * Receives every outgoing event; while it is null, events are dropped without error.
     */
    @Nullable
    private AppointmentCellListener listener;
    /**
     * Kept so later selection events can hand the same appointment to the listener.
     */
    @NonNull
    private Appointment appointment;

    public static interface AppointmentCellListener {
        void onLocationSelected(@NonNull String locationName, @NonNull LatLng location);

        void onItemSelected(@NonNull String tag);

        void onAddressSelected(@NonNull String locationName, @NonNull String address);

        void onAppointmentSelected(@NonNull Appointment appointment);
    }

    public void setListener(@Nullable AppointmentCellListener listener) {
        this.listener = listener;
    }

    public void notifyAppointmentSelected() {
        if (listener != null) {
            listener.onAppointmentSelected(appointment);
        }
    }

    /**
     * Reports only when both the early arrival reason and the primary department info are
     * non-blank; otherwise nothing is sent, even with a listener set.
     */
    public void notifyLocationSelected(@NonNull Context context) {
        if (listener != null) {
            String newUrlSource = appointment.getEarlyArrivalReason();
            String newUrlTag = AppointmentDisplayManager.getPrimaryDepartmentInfo(appointment);
            if (!StringUtils2.isNullOrWhiteSpace(newUrlSource) && !StringUtils2.isNullOrWhiteSpace(newUrlTag)) {
                listener.onAddressSelected(newUrlSource, newUrlTag);
            }
        }
    }

    /**
     * Called by the nested AppointmentProviderViewModel, which gets this object as its listener in
     * the constructor; the map request is passed on unchanged.
     */
    @Override
    public void onMapRequested(@NonNull String locationName, @NonNull LatLng location) {
        if (listener != null) {
            listener.onLocationSelected(locationName, location);
        }
    }

    /**
     * Also reached from the nested provider view model; the tag is forwarded to the cell listener
     * as the selected item.
     */
    @Override
    public void onPhoneCall(@NonNull String tag) {
        if (listener != null) {
            listener.onItemSelected(tag);
        }
    }

    /**
     * Create a new AppointmentCellViewModel from the given appointment.
     * @param appointment An Appointment describing the data held by this cell
     * @param appointmentIndex The position of the appointment among the visit's parts
     */
    public AppointmentCellViewModel(@NonNull Appointment appointment, int appointmentIndex) {
        this.appointment = appointment;

        title.setValue(appointment.getVisitTypeDisplay());
        // Falls back to the secondary department info when the primary info is null or whitespace,
        // so a part with only secondary info still fills the main line.
        primaryText.setValue(new DisplayText.StringTextSource(context -> {
            String location = AppointmentDisplayManager.getPrimaryDepartmentInfo(appointment);
            if (StringUtils2.isNullOrWhiteSpace(location)) {
                location = AppointmentDisplayManager.getSecondaryDepartmentInfo(appointment);
            }
            return location;
        }));

        // Uses the same fallback as the primary text, prefixed with the one-based part number. For
        // example, index 0 and location "Cardiology" give the resource text formatted with "1",
        // then a space, then "Cardiology". Returns null when neither kind of info is present.
        visitPartLabel.setValue(new DisplayText.StringTextSource(context -> {
            String location = AppointmentDisplayManager.getPrimaryDepartmentInfo(appointment);
            if (StringUtils2.isNullOrWhiteSpace(location)) {
                location = AppointmentDisplayManager.getSecondaryDepartmentInfo(appointment);
            }

            if (StringUtils2.isNullOrWhiteSpace(location)) {
                return null;
            }
            return context.getString(R.string.wp_appointment_acc_composite_visit_part, Integer.toString(appointmentIndex + 1)) + " " + location;
        }));

        // Null unless primary info exists; when the primary info is blank, primaryText already
        // shows the secondary info, so this keeps it from appearing twice.
        secondaryText.setValue(new DisplayText.StringTextSource(context -> {
            String location = AppointmentDisplayManager.getPrimaryDepartmentInfo(appointment);
            if (StringUtils2.isNullOrWhiteSpace(location)) {
                return null;
            }
            return AppointmentDisplayManager.getSecondaryDepartmentInfo(appointment);
        }));

        dateLabel.setValue(AppointmentDisplayManager.getDurationText(appointment));

        // True exactly when the early arrival reason is non-blank, which is the same first check
        // that notifyLocationSelected makes.
        hasLocation.setValue(!StringUtils2.isNullOrWhiteSpace(appointment.getEarlyArrivalReason()));

        boolean hasLocationInfo = AppointmentProviderViewModel.hasLocationInfoFor(appointment);
        // Details exist only when location info does; otherwise detailsViewModel is set to null so
        // the view has nothing to bind.
        showDetails.setValue(hasLocationInfo);

        if(hasLocationInfo) {
            AppointmentProviderViewModel providerViewModel = new AppointmentProviderViewModel();
            // Setting this object as the listener routes map and phone requests from the details
            // back through onMapRequested and onPhoneCall.
            providerViewModel.setListener(this);
            providerViewModel.loadAppointment(appointment);
            detailsViewModel.setValue(providerViewModel);
        } else {
            detailsViewModel.setValue(null);
        }

        // only show add to calendar if this appt is neither on-demand nor an upcoming ED visit
        if (!appointment.isOnDemand() && !appointment.isUpcomingED()) {
            // The title is a resource resolved later and is paired with the add-to-calendar icon
            // id.
            DisplayText text = new DisplayText.FormattedResourceText(R.string.wp_appointments_add_to_calendar_alert_action_title);
            calendarAction.setValue(new IconTextButtonViewModel(text, Integer.valueOf(R.drawable.wp_icon_add_to_cal)));
        } else {
            calendarAction.setValue(null);
        }
    }


}
