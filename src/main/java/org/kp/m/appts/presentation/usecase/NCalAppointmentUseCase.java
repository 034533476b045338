/*
 * Declares the two NCAL appointment calls, one creating an appointment and one ending its session,
 * each returning an untyped RxJava Single for the caller to subscribe to.
 */
package org.kp.m.appts.presentation.usecase;

import io.reactivex.Single;
import org.kp.m.appts.data.http.ncal.NCALSessionInfo;
import org.kp.m.appts.model.appointments.ncal.EndSessionRequest;
import org.kp.m.appts.model.appointments.ncal.ScheduleAppointmentRequest;

public interface NCalAppointmentUseCase {

    Single createNCalAppointment(NCALSessionInfo sessionInfo, ScheduleAppointmentRequest scheduleAppointmentRequest);

    Single endNCalAppointmentSession(NCALSessionInfo previouslyCreatedSessionData,
                                EndSessionRequest endSessionRequest);

}
