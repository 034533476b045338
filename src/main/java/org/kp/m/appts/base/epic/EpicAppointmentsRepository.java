/*
 * Declares two operations: reading the upcoming Epic appointments as an immediate result, and
 * replacing the stored appointments with a given list, reported through a Single.
 */
package org.kp.m.appts.base.epic;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.appts.epicappointmentlist.AppointmentEpic;
import org.kp.mobile.core.DataResult;

public interface EpicAppointmentsRepository {

    DataResult<List<AppointmentEpic>> retrieveUpcomingAppointments();

    Single<DataResult<?>> clearApptsAndWriteApptsIntoDb(List<? extends AppointmentEpic> appointmentList);
}
