package org.kp.m.appts.data.remote;

import io.reactivex.z;

public interface AppointmentApi {
    z cancelAppointment(String appointmentId, String csnId, String msrn);

    z getAllAppointments();

    z fetchAEMContentForSmartSurvey();

    io.reactivex.a updateSecuritySession();

    /**
     * The boolean flag selects which FAQ AEM URL is returned.
     */
    String getFAQAemUrl(boolean isEnableMDOBffIntegration);
}
