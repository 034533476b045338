package org.kp.m.appts.appointmentdetail.ncal.data.local;

import io.reactivex.Single;
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo;

public interface NCalAppointmentLocalDataSource {

    /**
     * Takes the same query info as the repository's getAppointmentDetails.
     */
    Single getAppointmentDetails(AppointmentDetailsQueryInfo ncalAppointmentInfo);

    /**
     * Takes the same id pair as the repository's cancelAppointment.
     */
    Single deleteAppointment(String memberRelationId, String[] encounterIds);
}
