package org.kp.m.appts.data.local;

import io.reactivex.Single;
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems;
import org.kp.mobile.core.DataResult;

public interface NCALAppointmentStore {
    DataResult getUpcomingAppointments();

    /**
     * Takes a single NCalAppointmentItems object, not a list as the Epic store does.
     */
    Single clearApptsAndWriteApptsIntoDb(NCalAppointmentItems ncalAppt);
}
