/*
 * Wraps a single appointment by passing it to the AppointmentHolder base constructor and adds no
 * state or behavior of its own.
 */
package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;

import epic.mychart.android.library.appointments.Models.Appointment;

/**
 * Placeholder view model holding a single appointment
 */
public class AppointmentPlaceholderViewModel extends AppointmentHolder {
    public AppointmentPlaceholderViewModel(@NonNull final Appointment appointment)
    {
        super(appointment);
    }
}
