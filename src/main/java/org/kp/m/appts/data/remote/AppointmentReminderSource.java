package org.kp.m.appts.data.remote;

import io.reactivex.z;

public interface AppointmentReminderSource {

    z getUpcomingAppointments();

    void abortAppointmentApiCalls();

    z fetchAEMContentForAppointmentReminders();
}
