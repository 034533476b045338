package org.kp.m.appts.presentation.usecase;

import io.reactivex.z;

import org.kp.m.appts.data.http.ncal.NCALSessionInfo;
import org.kp.m.appts.model.appointments.ncal.EndSessionRequest;
import org.kp.m.appts.model.appointments.ncal.ScheduleAppointmentRequest;

public interface NCalAppointmentUseCase {

    z createNCalAppointment(NCALSessionInfo sessionInfo, ScheduleAppointmentRequest scheduleAppointmentRequest);

    /**
     * Takes the session data from an earlier createNCalAppointment call.
     */
    z endNCalAppointmentSession(NCALSessionInfo previouslyCreatedSessionData,
                                EndSessionRequest endSessionRequest);

}
