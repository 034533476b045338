/*
 * Dagger-style factory that creates a QuestionnaireUrlBuilder from a SessionManager and a
 * BuildConfiguration. get() pulls both dependencies from their providers on every call and hands
 * them to newInstance, so each call yields a new builder. create() only wraps the two providers.
 */
package org.kp.m.commons.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;

public final class ProviderFactory implements Factory<QuestionnaireUrlBuilder> {
    public final Provider<SessionManager> sessionManagerProvider;

    public final Provider<BuildConfiguration> configProvider;

    public ProviderFactory(Provider<SessionManager> sessionManagerProvider, Provider<BuildConfiguration> configProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public QuestionnaireUrlBuilder get() {
        // The providers are resolved here, at request time, not when the factory is created.
        return newInstance(sessionManagerProvider.get(), configProvider.get());
    }

    public static ProviderFactory create(Provider<SessionManager> sessionManagerProvider,
                                         Provider<BuildConfiguration> configProvider) {
        return new ProviderFactory(sessionManagerProvider, configProvider);
    }

    public static QuestionnaireUrlBuilder newInstance(SessionManager sessionManager,
                                                      BuildConfiguration config) {
        return new QuestionnaireUrlBuilder(sessionManager, config);
    }
}
