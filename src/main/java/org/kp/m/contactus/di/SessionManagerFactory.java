/*
 * Supplies the SessionManager through one shared stateless factory. create() always returns the
 * holder's instance, and each get() calls the module again with a null check. Whether the manager
 * itself is shared is decided by the module.
 */
package org.kp.m.contactus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

public final class SessionManagerFactory implements Factory<SessionManager> {

    @Override
    public SessionManager get() {
        return provideKpSessionManager();
    }

    public static SessionManagerFactory create() {
        return SessionManagerFactory.SessionManagerHolder.getInstance();
    }

    public static SessionManager provideKpSessionManager() {
        return Preconditions.checkNotNullFromProvides(ContactUsModule.INSTANCE.provideKpSessionManager());
    }

    public static abstract class SessionManagerHolder {
        public static final SessionManagerFactory INSTANCE = new SessionManagerFactory();

        public static SessionManagerFactory getInstance() {
            return INSTANCE;
        }
    }
}
