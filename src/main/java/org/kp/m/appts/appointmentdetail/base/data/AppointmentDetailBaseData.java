package org.kp.m.appts.appointmentdetail.base.data;

/**
 * Base data for the appointment detail screen.
 */
public abstract class AppointmentDetailBaseData {
}
