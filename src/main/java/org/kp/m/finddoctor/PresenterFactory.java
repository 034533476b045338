/*
 * Dagger Factory that builds a new DisclaimerContentRepository on each get(), taking a
 * BuildConfiguration, a SessionManager and a TargetManager from its three providers. create only
 * wraps the providers, while newInstance builds the repository from ready-made dependencies.
 */
package org.kp.m.finddoctor;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.TargetManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;

public final class PresenterFactory implements Factory<DisclaimerContentRepository> {
    public final Provider<BuildConfiguration> configProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<TargetManager> analyticsProvider;

    public PresenterFactory(Provider<BuildConfiguration> configProvider, Provider<SessionManager> commonsProvider, Provider<TargetManager> analyticsProvider) {
        this.configProvider = configProvider;
        this.commonsProvider = commonsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PresenterFactory create(Provider<BuildConfiguration> configProvider, Provider<SessionManager> commonsProvider, Provider<TargetManager> analyticsProvider) {
        return new PresenterFactory(configProvider, commonsProvider, analyticsProvider);
    }

    public static DisclaimerContentRepository newInstance(BuildConfiguration buildConfiguration, SessionManager sessionManager, TargetManager targetManager) {
        return new DisclaimerContentRepository(buildConfiguration, sessionManager, targetManager);
    }

    @Override
    public DisclaimerContentRepository get() {
        // Every call asks each provider again and builds a new repository, so whether dependencies
        // are shared depends only on how the providers are scoped.
        return newInstance((BuildConfiguration) this.configProvider.get(), (SessionManager) this.commonsProvider.get(), (TargetManager) this.analyticsProvider.get());
    }
}
