/*
 * Produces an OnPremItemStateMapper for Dagger on every get call from four providers: entitlement
 * checker, session manager, build configuration and user feature config. The constructor only
 * stores the providers. Each get asks every provider again before building a new mapper.
 */
package org.kp.m.dashboard.caregaps.onprem.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dashboard.repository.local.EntitlementChecker;

public final class OnPremCareGapsUseCaseFactory implements Factory<OnPremItemStateMapper> {
    public final Provider<UserFeatureConfig> appConfigProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<EntitlementChecker> localRepositoryProvider;
    public final Provider<SessionManager> utilsProvider;

    /**
     * The parameter order is entitlement checker, session manager, build configuration, then user
     * feature config. The fields are declared alphabetically instead, so wiring must follow the
     * parameters, not the fields.
     */
    public OnPremCareGapsUseCaseFactory(Provider<EntitlementChecker> aVar, Provider<SessionManager> aVar2, Provider<BuildConfiguration> aVar3, Provider<UserFeatureConfig> aVar4) {
        this.localRepositoryProvider = aVar;
        this.utilsProvider = aVar2;
        this.configurationProvider = aVar3;
        this.appConfigProvider = aVar4;
    }

    @Override
    public OnPremItemStateMapper get() {
        // Providers are resolved left to right in parameter order, and each get call resolves all
        // four again.
        return newInstance(this.localRepositoryProvider.get(), this.utilsProvider.get(), this.configurationProvider.get(), this.appConfigProvider.get());
    }

    public static OnPremCareGapsUseCaseFactory create(Provider<EntitlementChecker> aVar, Provider<SessionManager> aVar2, Provider<BuildConfiguration> aVar3, Provider<UserFeatureConfig> aVar4) {
        return new OnPremCareGapsUseCaseFactory(aVar, aVar2, aVar3, aVar4);
    }

    /**
     * The mapper constructor takes the same four dependencies in the same order as create.
     */
    public static OnPremItemStateMapper newInstance(EntitlementChecker entitlementChecker, SessionManager sessionManager, BuildConfiguration buildConfiguration, UserFeatureConfig userFeatureConfig) {
        return new OnPremItemStateMapper(entitlementChecker, sessionManager, buildConfiguration, userFeatureConfig);
    }
}
