/*
 * Offers only the static provideSessionUtil, which asks BillPayModule2 for a UserSessionService
 * built from a SessionManager, a UserSessionManager and the device log. The class is abstract and
 * stores no providers, so callers must obtain all three inputs and pass them in on every call.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class SessionUtilFactory implements Factory<UserSessionService> {

    public static UserSessionService provideSessionUtil(BillPayModule2 module,
                                                 SessionManager sessionManager,
                                                 UserSessionManager userSessionManager,
                                                 KaiserDeviceLog deviceLog) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionUtil(sessionManager, userSessionManager, deviceLog));
    }
}
