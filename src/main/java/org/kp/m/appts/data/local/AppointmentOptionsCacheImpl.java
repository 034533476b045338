/*
 * Keeps the most recent AppointmentOptionsAemContent in memory for the life of the process,
 * returning null until something has been saved.
 */
package org.kp.m.appts.data.local;

import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent;

/**
 * implementation for non-persistent data-storage - a memory cache for in-session data.
 */
public final class AppointmentOptionsCacheImpl implements AppointmentOptionsCache {

    public static final AppointmentOptionsCacheImpl instance = new AppointmentOptionsCacheImpl();
    /**
     * Static, so every instance, not only instance, reads and overwrites this one value; each save
     * replaces the previous content.
     */
    public static AppointmentOptionsAemContent appointmentOptionsResponse;

    @Override
    public AppointmentOptionsAemContent getAppointmentOptionsResponse() {
        return appointmentOptionsResponse;
    }

    @Override
    public void saveAppointmentOptionsResponse(AppointmentOptionsAemContent appointmentOptionsResponse) {
        AppointmentOptionsCacheImpl.appointmentOptionsResponse = appointmentOptionsResponse;
    }
}
