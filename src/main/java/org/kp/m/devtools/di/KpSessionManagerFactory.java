/*
 * Supplies a SessionManager from DevToolsModule2's shared instance with no inputs, through one
 * factory object kept in SingletonHolder.
 */
package org.kp.m.devtools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

public final class KpSessionManagerFactory implements Factory<SessionManager> {
    @Override // javax.inject.Provider
    public SessionManager get() {
        return providesKpSessionManager();
    }

    public static KpSessionManagerFactory create() {
        return SingletonHolder.getInstance();
    }

    public static SessionManager providesKpSessionManager() {
        // Whether callers get one SessionManager or several depends on the module; this method
        // adds only the null check.
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.providesKpSessionManager());
    }

    public abstract static class SingletonHolder {
        public static final KpSessionManagerFactory instance = new KpSessionManagerFactory();

        public static KpSessionManagerFactory getInstance() {
            return instance;
        }
    }
}
