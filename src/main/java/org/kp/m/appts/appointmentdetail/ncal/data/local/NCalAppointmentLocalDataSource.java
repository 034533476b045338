/*
 * Contract for locally stored appointment data: reading core details for a query and deleting
 * entries by relation id and identifiers, each returned as an RxJava Single.
 */
package org.kp.m.appts.appointmentdetail.ncal.data.local;

import io.reactivex.Single;
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo;

public interface NCalAppointmentLocalDataSource {

    Single<org.kp.m.appts.appointmentdetail.ncal.model.AppointmentCoreDetails> getAppointmentDetails(AppointmentDetailsQueryInfo ncalAppointmentInfo);

    Single<org.kp.mobile.core.DataResult<Boolean>> deleteAppointment(String relationId, String[] ncalIdentifiers);
}
