package org.kp.m.appts.data.remote;

import io.reactivex.Single;
import org.kp.mobile.core.aem.CodeOfConduct;

/**
 * Source of AEM content for appointment screens. Only getCodeOfConduct returns a typed value
 * directly.
 */
public interface AppointmentAemSource {
    Single fetchAppointmentCenterAEMContent();

    Single fetchAemContentForNewAppointment();

    CodeOfConduct getCodeOfConduct();

    void fetchAEMContentForDualChoiceAppointmentCentre();

    void fetchAEMContentForVideoVisit();
}
