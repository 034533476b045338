package org.kp.m.appts.appointmentdetail.epic.repository.local;

import io.reactivex.z;

import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo;

/**
 * Local side of appointment details; both calls take the same query info.
 */
public interface EpicAppointmentDetailLocalRepository {

    z fetchAppointmentDetails(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);

    z deleteCancelledAppointment(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);
}
