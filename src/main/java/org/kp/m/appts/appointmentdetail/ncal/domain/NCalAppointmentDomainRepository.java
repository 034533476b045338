package org.kp.m.appts.appointmentdetail.ncal.domain;

import io.reactivex.Single;
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo;

public interface NCalAppointmentDomainRepository {

    Single getAppointmentDetails(AppointmentDetailsQueryInfo ncalAppointmentInfo);

    /**
     * Takes the member relation id on top of the query info that getAppointmentDetails uses.
     */
    Single refreshAppointment(String memberRelationId, AppointmentDetailsQueryInfo ncalAppointmentInfo);

    Single cancelAppointment(final String memberRelationId, final String[] encounterIds);
}
