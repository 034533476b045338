package org.kp.m.appts.appointmentdetail.ncal.data.remote;

import io.reactivex.Single;
public interface NCalAppointmentRemoteDataSource {

    /**
     * Unlike the repository's cancelAppointment, this call also takes the request body.
     */
    Single<org.kp.mobile.core.DataResult<org.kp.m.appts.appointmentdetail.ncal.repository.remote.responsemodel.CancelAppointmentBffResponse>> cancelAppointmentBff(final String relationId, final String[] ncalIdentifiers, final String cancelRequestBody);
}
