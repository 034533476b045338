package org.kp.m.appts.data.remote;

import io.reactivex.Single;
public interface AppointmentReminderSource {

    Single getUpcomingAppointments();

    void abortAppointmentApiCalls();

    Single fetchAEMContentForAppointmentReminders();
}
