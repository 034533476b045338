/*
 * Builds a UserSessionService by passing a session manager, a user session manager and a device
 * log straight to MmrModule.provideSessionUtil. The class is abstract, so only the static method
 * is usable, and a null result throws NullPointerException.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ProvideSessionUtilFactory implements Factory<UserSessionService> {
    public static UserSessionService provideSessionUtil(MmrModule instance, SessionManager sessionManager, UserSessionManager userSessionManager, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionUtil(
                sessionManager,
                userSessionManager,
                kaiserDeviceLog));
    }
}
