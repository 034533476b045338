package org.kp.m.appts.appointmentdetail.ncal.domain;

import io.reactivex.z;

import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo;

public interface NCalAppointmentDomainRepository {

    z getAppointmentDetails(AppointmentDetailsQueryInfo ncalAppointmentInfo);

    /**
     * Takes the member relation id on top of the query info that getAppointmentDetails uses.
     */
    z refreshAppointment(String memberRelationId, AppointmentDetailsQueryInfo ncalAppointmentInfo);

    z cancelAppointment(final String memberRelationId, final String[] encounterIds);
}
