/*
 * A static helper that builds an AppointmentsMembersInjector by passing a session manager and two
 * raw providers unchanged to the DI module. It throws if the module returns null.
 */
package org.kp.m.appts.di;

import org.kp.m.commons.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The class is abstract and has no get body, so only its static method can be used.
 */
public abstract class AppointmentsSubcomponentFactory implements Factory<AppointmentsMembersInjector> {

  public static AppointmentsMembersInjector providesAppointmentsSubcomponent(AppointmentsDiModule instance, SessionManager sessionManager, Provider logProvider, Provider userStoreProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppointmentsSubcomponent(sessionManager, logProvider, userStoreProvider));
  }

}
