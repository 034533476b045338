/*
 * Empty abstract base with no members for Epic appointment-detail views.
 */
package org.kp.m.appts.appointmentdetail.epic.view;

public abstract class EpicAppointmentDetailViewBase {
}
