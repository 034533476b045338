/*
 * Supplies the user session local repository from SessionModule.Providers through one shared,
 * stateless factory instance.
 */
package org.kp.m.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.core.usersession.repository.local.UserSessionLocalRepository;

public final class SessionDataLocalRepositoryProvider implements Factory<UserSessionLocalRepository> {
    @Override
    public UserSessionLocalRepository get() {
        return provideSessionDataLocalRepository();
    }

    /**
     * Always returns the same holder instance, which the JVM creates when InstanceHolder is first
     * initialised.
     */
    public static SessionDataLocalRepositoryProvider create() {
        return SessionDataLocalRepositoryProvider.InstanceHolder.instance;
    }

    /**
     * Calls the module method on each use and throws a NullPointerException if it returns null.
     */
    public static UserSessionLocalRepository provideSessionDataLocalRepository() {
        return Preconditions.checkNotNullFromProvides(SessionModule.Providers.provideSessionDataLocalRepository());
    }

    public abstract static class InstanceHolder {
        public static final SessionDataLocalRepositoryProvider instance = new SessionDataLocalRepositoryProvider();
    }
}
