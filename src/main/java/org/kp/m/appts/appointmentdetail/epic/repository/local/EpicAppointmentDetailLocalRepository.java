package org.kp.m.appts.appointmentdetail.epic.repository.local;

import io.reactivex.Single;
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo;

/**
 * Local side of appointment details; both calls take the same query info.
 */
public interface EpicAppointmentDetailLocalRepository {

    Single fetchAppointmentDetails(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);

    Single deleteCancelledAppointment(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);
}
