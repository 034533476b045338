/*
 * Exposes one static helper that builds a UserSessionService from the app SDK session manager, the
 * user session manager and a device log through WayfindingModule2's companion, throwing on a null
 * result.
 */
package org.kp.m.wayfinding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SessionUtilModule implements Factory<UserSessionService> {

    public static UserSessionService provideSessionUtil(SessionManager appSdkSessionManager, UserSessionManager sessionManager,
                                               KaiserDeviceLog deviceLog) {
        return Preconditions.checkNotNullFromProvides(WayfindingModule2.Companion.provideSessionUtil(appSdkSessionManager, sessionManager, deviceLog));
    }
}
