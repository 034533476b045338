package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

import epic.mychart.android.library.appointments.Models.Appointment;

/**
 * A class which contains and allows the Appointment object to be set.
 */
public class AppointmentHolder {
    /**
     * Public and non-final, so the held appointment can be replaced in place.
     */
    @NonNull
    public Appointment appointment;

    public AppointmentHolder(@NonNull Appointment appointment) {
        this.appointment = appointment;
    }
}
