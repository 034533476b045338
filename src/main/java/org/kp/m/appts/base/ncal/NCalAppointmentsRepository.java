/*
 * Declares two operations: reading the upcoming NCAL appointments as an immediate result, and
 * replacing the stored appointments with a fetched item set, reported as a Single carrying an
 * Integer result.
 */
package org.kp.m.appts.base.ncal;

import io.reactivex.Single;
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems;
import java.util.List;
import org.kp.m.appts.model.appointments.ncal.NCalAppointment;
import org.kp.mobile.core.DataResult;

public interface NCalAppointmentsRepository {

    DataResult<List<NCalAppointment>> retrieveUpcomingAppointments();

    Single<DataResult<Integer>> clearApptsAndWriteApptsIntoDb(NCalAppointmentItems ncalAppointmentItems);
}
