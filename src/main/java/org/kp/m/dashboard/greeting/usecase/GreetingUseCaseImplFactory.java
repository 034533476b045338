/*
 * Builds a GreetingUserNameProvider from a SessionManager and a Transformer2. get() pulls one of
 * each from its Provider on every call, create only wraps the constructor, and newInstance builds
 * directly from plain values.
 */
package org.kp.m.dashboard.greeting.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.Transformer2;

public final class GreetingUseCaseImplFactory implements Factory<GreetingUserNameProvider> {
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<Transformer2> userDataProvider;

    @Override
    public GreetingUserNameProvider get() {
        return newInstance(sessionManagerProvider.get(), userDataProvider.get());
    }

    public GreetingUseCaseImplFactory(Provider<SessionManager> sessionManagerProvider, Provider<Transformer2> userDataProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.userDataProvider = userDataProvider;
    }

    public static GreetingUseCaseImplFactory create(Provider<SessionManager> sessionManagerProvider, Provider<Transformer2> userDataProvider) {
        return new GreetingUseCaseImplFactory(sessionManagerProvider, userDataProvider);
    }

    /**
     * The session value comes first and the transformer second, matching get(). Both go to the
     * constructor unchecked, so nulls pass through.
     */
    public static GreetingUserNameProvider newInstance(SessionManager sessionRepository, Transformer2 userData) {
        return new GreetingUserNameProvider(sessionRepository, userData);
    }
}
