package org.kp.m.appts.appointmentdetail.ncal.data.local;

import io.reactivex.z;

import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo;

public interface NCalAppointmentLocalDataSource {

    /**
     * Takes the same query info as the repository's getAppointmentDetails.
     */
    z getAppointmentDetails(AppointmentDetailsQueryInfo ncalAppointmentInfo);

    /**
     * Takes the same id pair as the repository's cancelAppointment.
     */
    z deleteAppointment(String memberRelationId, String[] encounterIds);
}
