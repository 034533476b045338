/*
 * Exposes only a static helper that builds a UserSessionService through the module from a
 * SessionManager, a UserSessionManager and a log. The class is abstract and implements no get(),
 * so it is used only through that method, whose result is checked to be non-null.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings("unchecked")
public abstract class SessionUtilFactory implements Factory<UserSessionService> {

  public static UserSessionService provideSessionUtil(
      LocatorDiModule instance,
      SessionManager commons,
      UserSessionManager userSessionManager,
      KaiserDeviceLog kaiserDeviceLog) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSessionUtil(commons, userSessionManager, kaiserDeviceLog));
  }
}
