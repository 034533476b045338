/*
 * Subcomponent contract that injects appointment members and is built through its nested Builder.
 */
package org.kp.m.appts.di;

public interface AppointmentsSubcomponent2 extends AppointmentsMembersInjector {

  interface Builder {
    AppointmentsSubcomponent2 build();
  }
}
