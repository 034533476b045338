/*
 * Holds only a static helper that asks AppointmentsDiModule for a UserSessionService. The class is
 * abstract and declares no get(), so it cannot be instantiated itself.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SessionUtilFactory implements Factory<UserSessionService> {
  public static UserSessionService provideSessionUtil(AppointmentsDiModule instance,
      SessionManager commonsProvider, UserSessionManager userSessionManager,
      KaiserDeviceLog deviceLogProvider) {
    // Forwards the three values to the module and throws NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionUtil(commonsProvider, userSessionManager, deviceLogProvider));
  }
}
