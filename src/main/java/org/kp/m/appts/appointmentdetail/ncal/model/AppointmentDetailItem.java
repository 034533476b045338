/*
 * Row in the appointment detail list that reports which view type renders it.
 */
package org.kp.m.appts.appointmentdetail.ncal.model;

public interface AppointmentDetailItem {
    AppointmentDetailViewType getViewType();
}
