/*
 * Subcomponent that injects appointment members, built through its nested Builder.
 */
package org.kp.m.appts.di;

public interface AppointmentsSubcomponent extends AppointmentsMembersInjector {

  interface Builder {
    AppointmentsSubcomponent build();
  }
}
