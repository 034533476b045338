/*
 * Callback contract for reporting that scheduling finished and setting a title.
 */
package org.kp.m.appts.presentation;

public interface AppointmentScheduleListener {

   void handleScheduleFinish();

    void setTitle(int titleId);
}
