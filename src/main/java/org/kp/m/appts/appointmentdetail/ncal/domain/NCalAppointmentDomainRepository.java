package org.kp.m.appts.appointmentdetail.ncal.domain;

import io.reactivex.Single;
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo;

public interface NCalAppointmentDomainRepository {

    Single<org.kp.mobile.core.DataResult<?>> getAppointmentDetails(AppointmentDetailsQueryInfo ncalAppointmentInfo);

    /**
     * Takes the appointment id on top of the query info that getAppointmentDetails uses.
     */
    Single<org.kp.mobile.core.DataResult<?>> refreshAppointment(String appointmentId, AppointmentDetailsQueryInfo ncalAppointmentInfo);

    Single<org.kp.mobile.core.DataResult<?>> cancelAppointment(final String memberRelationId, final String[] encounterIds);
}
