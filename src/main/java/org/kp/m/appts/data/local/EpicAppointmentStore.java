/*
 * Declares local Epic appointment storage: a synchronous read of upcoming appointments, and a
 * Single-returning write that, per its name, clears and rewrites them.
 */
package org.kp.m.appts.data.local;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.appts.epicappointmentlist.AppointmentEpic;
import org.kp.mobile.core.DataResult;

public interface EpicAppointmentStore {
    DataResult<List<AppointmentEpic>> getUpcomingAppointments();

    Single<DataResult<?>> clearApptsAndWriteApptsIntoDb(List<? extends AppointmentEpic> mergedEpicAppts);

}
