/*
 * Declares the appointment content sources. Two methods return a Single of DataResult, one returns
 * a CodeOfConduct directly, and two void methods start fetches without returning anything to the
 * caller.
 */
package org.kp.m.appts.data.remote;

import io.reactivex.Single;
import org.kp.m.appts.data.remote.responsemodel.AppointmentCenter;
import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.aem.CodeOfConduct;

public interface AppointmentAemSource {
    Single<DataResult<AppointmentCenter>> fetchAppointmentCenterAEMContent();

    Single<DataResult<AppointmentOptionsAemContent>> fetchAemContentForNewAppointment();

    /**
     * Synchronous, unlike the Single-returning fetches above, so it returns whatever content the
     * implementation already holds.
     */
    CodeOfConduct getCodeOfConduct();

    void fetchAEMContentForDualChoiceAppointmentCentre();

    void fetchAEMContentForVideoVisit();
}
