/*
 * Declares two NCAL network calls, one ending an appointment session and one scheduling an
 * appointment; each takes NCALSessionInfo plus a request body and returns a raw RxJava Single.
 */
package org.kp.m.appts.data.http.ncal;

import io.reactivex.Single;
import org.kp.m.appts.model.appointments.ncal.EndSessionRequest;
import org.kp.m.appts.model.appointments.ncal.ScheduleAppointmentRequest;

public interface NCALAppointmentService {

    Single deleteNCALEndAppointmentSession(NCALSessionInfo sessionInfo,
                                      EndSessionRequest endSessionRequest);

    Single postNCALScheduleAppointment(NCALSessionInfo sessionInfo,
                                  ScheduleAppointmentRequest requestBody);
}
