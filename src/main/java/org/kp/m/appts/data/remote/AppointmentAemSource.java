package org.kp.m.appts.data.remote;

import io.reactivex.z;

import org.kp.mobile.core.aem.CodeOfConduct;

/**
 * Source of AEM content for appointment screens. Only getCodeOfConduct returns a typed value
 * directly.
 */
public interface AppointmentAemSource {
    z fetchAppointmentCenterAEMContent();

    z fetchAemContentForNewAppointment();

    CodeOfConduct getCodeOfConduct();

    void fetchAEMContentForDualChoiceAppointmentCentre();

    void fetchAEMContentForVideoVisit();
}
