/*
 * Keeps one cell view model per component of a composite appointment and relays each cell's events
 * to a single screen listener under that listener's callback names. update rebuilds the whole list
 * whenever it receives an appointment that has components.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.google.android.gms.maps.model.LatLng;

import epic.mychart.android.library.appointments.Models.Appointment;

import java.util.ArrayList;
import java.util.List;

public class AppointmentListViewModel3 implements AppointmentStateHandler, AppointmentCellViewModel.AppointmentCellListener {
    @Nullable
    private Listener listener;

    /**
     * Replaced as a whole by update and never changed in place; it starts as an empty list.
     */
    @NonNull
    public final ObservableValue appointments = new ObservableValue<>(new ArrayList<AppointmentCellViewModel>());

    public static interface Listener {
        void onOpenMap(@NonNull String locationName, @NonNull LatLng srcLocation);
        void onCall(@NonNull String phoneNumber);
        void onUrlSelected(@NonNull String url, @NonNull String source);
        void onAppointmentSelected(@NonNull Appointment appointment);
    }

    @Override
    public void update(@NonNull AppointmentFlagsItem args) {
        // An appointment without components leaves the previous list untouched instead of clearing
        // it.
        if(!canShowAppointments(args)) return;

        Appointment appointment = args.appointment;
        ArrayList<AppointmentCellViewModel> appointments = new ArrayList<>();
        List<Appointment> componentAppointments = appointment.getComponentAppointments();
        // The loop index becomes the cell's part index, so the first component is labelled as part
        // 1.
        for(int i = 0; i < componentAppointments.size(); i++) {
            Appointment componentAppointment = componentAppointments.get(i);
            AppointmentCellViewModel appointmentCellViewModel = new AppointmentCellViewModel(componentAppointment, i);
            // Every cell reports back here, and the handlers below read the listener when each
            // event arrives.
            appointmentCellViewModel.setListener(this);
            appointments.add(appointmentCellViewModel);
        }

        this.appointments.setValue(appointments);
    }

    public static boolean canShowAppointments(@NonNull AppointmentFlagsItem args) {
        return args.appointment.hasComponentAppointments();
    }

    @Override
    public void setListener(@Nullable Object listener) {
        // Objects that are not a Listener, including null, are ignored, and the current listener
        // is kept.
        if(listener instanceof Listener) {
            this.listener = (Listener) listener;
        }
    }

    @Override
    public void onItemSelected(@NonNull String tag) {
        // Phone tags from the cells arrive here and are passed on as the number to call.
        if (listener != null) {
            listener.onCall(tag);
        }
    }

    @Override
    public void onAddressSelected(@NonNull String locationName, @NonNull String address) {
        if (listener != null) {
            listener.onUrlSelected(locationName, address);
        }
    }

    @Override
    public void onLocationSelected(@NonNull String locationName, @NonNull LatLng latLng) {
        if (listener != null) {
            listener.onOpenMap(locationName, latLng);
        }
    }

    @Override
    public void onAppointmentSelected(@NonNull Appointment appointment) {
        if (listener != null) {
            listener.onAppointmentSelected(appointment);
        }
    }
}
