package epic.mychart.android.library.api.interfaces.listeners;

import android.content.Context;

import androidx.annotation.NonNull;

import epic.mychart.android.library.api.interfaces.IWPAppointment;

/**
 * Told when the patient arrives for a watched appointment.
 */
public interface IWPMonitoredAppointmentArrivalListener
{
    void didArriveForMonitoredAppointment(@NonNull Context context, @NonNull IWPAppointment appointment);
}
