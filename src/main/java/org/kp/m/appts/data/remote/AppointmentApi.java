/*
 * Declares the appointment network operations: cancel by relation id, contact id and reason code;
 * list all appointments; refresh the security session as a Completable; and pick a FAQ content URL
 * from a flag.
 */
package org.kp.m.appts.data.remote;

import io.reactivex.Single;
import java.util.List;
import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelAppointment;
import org.kp.m.appts.epicappointmentlist.AppointmentEpic;
import org.kp.mobile.core.DataResult;
public interface AppointmentApi {
    Single<DataResult<CancelAppointment>> cancelAppointment(String relationId, String contactId, String reasonCode);

    Single<DataResult<List<AppointmentEpic>>> getAllAppointments();

    /**
     * Raw Single, so callers get no element type at compile time and must cast what it emits.
     */
    Single fetchAEMContentForSmartSurvey();

    io.reactivex.Completable updateSecuritySession();

    String getFAQAemUrl(boolean isEnableMDOBffIntegration);
}
