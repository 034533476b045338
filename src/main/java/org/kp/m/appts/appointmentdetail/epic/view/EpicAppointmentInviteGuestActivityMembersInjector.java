/*
 * One static setter that assigns the AppointmentsModule straight to the invite-guest activity's
 * field, without checks.
 */
package org.kp.m.appts.appointmentdetail.epic.view;

import org.kp.m.appts.AppointmentsModule;

public abstract class EpicAppointmentInviteGuestActivityMembersInjector {
  public static void injectAppointmentModule(EpicAppointmentInviteGuestActivity instance,
      AppointmentsModule appointmentModule) {
    instance.appointmentsModule = appointmentModule;
  }
}
