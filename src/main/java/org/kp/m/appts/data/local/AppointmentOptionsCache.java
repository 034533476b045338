package org.kp.m.appts.data.local;

import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent;

/**
 * interface for non-persistent data-storage - typically, the layer that hosts memory cache for
 * in-session data views.
 */
public interface AppointmentOptionsCache {

    AppointmentOptionsAemContent getAppointmentOptionsResponse();

    /**
     * Get returns whatever was last saved here; the contents live only in memory.
     */
    void saveAppointmentOptionsResponse(AppointmentOptionsAemContent appointmentOptionsResponse);
}
