/*
 * Declares reminder calls: upcoming appointments and reminder content, each emitted once as a
 * Single wrapping DataResult, plus a void method that aborts appointment API calls.
 */
package org.kp.m.appts.data.remote;

import io.reactivex.Single;
import org.kp.m.appts.data.remote.responsemodel.AppointmentReminders;
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems;
import org.kp.mobile.core.DataResult;
public interface AppointmentReminderSource {

    Single<DataResult<NCalAppointmentItems>> getUpcomingAppointments();

    void abortAppointmentApiCalls();

    Single<DataResult<AppointmentReminders>> fetchAEMContentForAppointmentReminders();
}
