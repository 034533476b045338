/*
 * Turns a SessionManager, a UserSessionManager and a device logger into a UserSessionService
 * through CareCompanionModule.Companion, and throws NullPointerException on a null result. The
 * component calls this on each BedsideProxyPickerActivity injection.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.log.KaiserDeviceLog;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;

public abstract class SessionUtilModule implements Factory<UserSessionService> {
  public static UserSessionService provideSessionUtil(
      SessionManager sessionManager,
      UserSessionManager userSessionManager,
      KaiserDeviceLog kaiserDeviceLog) {
    return Preconditions.checkNotNullFromProvides(
        CareCompanionModule.Companion.provideSessionUtil(
            sessionManager, userSessionManager, kaiserDeviceLog));
  }
}
