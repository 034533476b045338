package org.kp.m.appts.appointmentdetail.ncal.data.remote;

import io.reactivex.z;

public interface NCalAppointmentRemoteDataSource {

    /**
     * Unlike the repository's cancelAppointment, this call also takes a cancellation reason.
     */
    z cancelAppointmentBff(final String memberRelationId, final String[] encounterIds, final String cancellationReason);
}
