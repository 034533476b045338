/*
 * Offers only a static method that turns a session manager, a user session manager and a device
 * log into a UserSessionService through SettingsModule.Companion.provideSessionUtil. It throws a
 * NullPointerException on null, and the abstract class cannot be instantiated directly.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SessionUtilFactory implements Factory {
    public static org.kp.m.core.usersession.usecase.UserSessionService provideSessionUtil(
            org.kp.m.commons.SessionManager sessionManager,
            org.kp.m.core.usersession.usecase.UserSessionManager userSessionManager,
            KaiserDeviceLog deviceLog) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideSessionUtil(sessionManager, userSessionManager, deviceLog));
    }
}
