/*
 * Supplies the session manager from the module's no-argument session manager method, so the
 * factory holds only the module. Each get() calls the module again, and a null result throws
 * NullPointerException.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

public final class SessionManagerFactory implements Factory<SessionManager> {
    public final MmrModule module;

    public SessionManagerFactory(MmrModule mmrModule) {
        this.module = mmrModule;
    }

    /**
     * Returns a new factory on each call; the module is stored without a check.
     */
    public static SessionManagerFactory create(MmrModule mmrModule) {
        return new SessionManagerFactory(mmrModule);
    }

    public static SessionManager providesSessionManagerForKP(MmrModule mmrModule) {
        SessionManager providesSessionManagerForKP = mmrModule.providesSessionManagerForKP();
        Preconditions.checkNotNullFromProvides(providesSessionManagerForKP);
        return providesSessionManagerForKP;
    }

    @Override
    public SessionManager get() {
        return providesSessionManagerForKP(this.module);
    }
}
