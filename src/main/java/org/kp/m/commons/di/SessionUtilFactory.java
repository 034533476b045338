/*
 * Builds a UserSessionService by passing a SessionManager, a UserSessionManager and a
 * KaiserDeviceLog to SessionModule.provideSessionUtil. A null result is rejected with a
 * NullPointerException.
 */
package org.kp.m.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SessionUtilFactory implements Factory<UserSessionService> {
  public static UserSessionService provideSessionUtil(SessionModule module, SessionManager sessionManager, UserSessionManager userSessionManager, KaiserDeviceLog log) {
    return Preconditions.checkNotNullFromProvides(module.provideSessionUtil(sessionManager, userSessionManager, log));
  }
}
