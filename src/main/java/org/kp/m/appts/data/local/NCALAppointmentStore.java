/*
 * Declares local NCAL appointment storage: a synchronous read of upcoming appointments, and a
 * Single that writes an NCalAppointmentItems batch and reports an Integer result.
 */
package org.kp.m.appts.data.local;

import io.reactivex.Single;
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems;
import java.util.List;
import org.kp.m.appts.model.appointments.ncal.NCalAppointment;
import org.kp.mobile.core.DataResult;

public interface NCALAppointmentStore {
    DataResult<List<NCalAppointment>> getUpcomingAppointments();

    Single<DataResult<Integer>> clearApptsAndWriteApptsIntoDb(NCalAppointmentItems ncalAppt);
}
