/*
 * Contract for reading stored Epic appointment core details and deleting a cancelled appointment,
 * both keyed by the same query info and answered asynchronously as RxJava Singles.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.local;

import io.reactivex.Single;
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo;

public interface EpicAppointmentDetailLocalRepository {

    Single<org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicAppointmentCoreDetails> fetchAppointmentDetails(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);

    Single<Boolean> deleteCancelledAppointment(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);
}
