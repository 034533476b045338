package org.kp.m.appts.data.remote;

import io.reactivex.Single;
public interface AppointmentApi {
    Single cancelAppointment(String appointmentId, String csnId, String msrn);

    Single getAllAppointments();

    Single fetchAEMContentForSmartSurvey();

    io.reactivex.Completable updateSecuritySession();

    /**
     * The boolean flag selects which FAQ AEM URL is returned.
     */
    String getFAQAemUrl(boolean isEnableMDOBffIntegration);
}
