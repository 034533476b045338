/*
 * Exposes a static provideSessionUtil that builds a UserSessionService from a SessionManager, a
 * UserSessionManager and a KaiserDeviceLog via FindDoctorModule.Companion, and throws
 * NullPointerException on a null result. The class is abstract and holds no providers, so callers
 * use the static method directly.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SessionUtilModule implements Factory<UserSessionService> {
  public static UserSessionService provideSessionUtil(SessionManager sessionManager,
      UserSessionManager userSessionManager, KaiserDeviceLog kaiserDeviceLog) {
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.provideSessionUtil(sessionManager, userSessionManager, kaiserDeviceLog));
  }
}
