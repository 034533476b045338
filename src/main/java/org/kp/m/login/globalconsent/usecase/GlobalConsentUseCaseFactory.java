/*
 * Builds a GlobalConsentUseCase2 as a Dagger factory from five providers: build configuration,
 * session manager, user feature config, access level and device log. get pulls one value from each
 * provider and hands them to newInstance, which calls the constructor, so every get call returns a
 * new use case object. newInstance can also be called directly with ready values, which bypasses
 * the providers.
 */
package org.kp.m.login.globalconsent.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public final class GlobalConsentUseCaseFactory implements Factory<GlobalConsentUseCase2> {
    public final Provider<AccessLevelProvider> accessProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    /**
     * Supplies the UserFeatureConfig argument.
     */
    public final Provider<UserFeatureConfig> commonsConfigProvider;
    /**
     * Supplies the SessionManager argument.
     */
    public final Provider<SessionManager> commonsProvider;

    /**
     * The parameter order here (configuration, session, feature config, access, log) differs from
     * the field declaration order. create, newInstance and get all follow this parameter order, so
     * any reordering must be made in all of them.
     */
    public GlobalConsentUseCaseFactory(Provider<BuildConfiguration> configurationProvider, Provider<SessionManager> commonsProvider,
            Provider<UserFeatureConfig> commonsConfigProvider, Provider<AccessLevelProvider> accessProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.configurationProvider = configurationProvider;
        this.commonsProvider = commonsProvider;
        this.commonsConfigProvider = commonsConfigProvider;
        this.accessProvider = accessProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static GlobalConsentUseCaseFactory create(Provider<BuildConfiguration> configurationProvider, Provider<SessionManager> commonsProvider,
            Provider<UserFeatureConfig> commonsConfigProvider, Provider<AccessLevelProvider> accessProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new GlobalConsentUseCaseFactory(configurationProvider, commonsProvider, commonsConfigProvider, accessProvider, deviceLogProvider);
    }

    public static GlobalConsentUseCase2 newInstance(BuildConfiguration buildConfiguration,
            SessionManager sessionManager, UserFeatureConfig userFeatureConfig,
            AccessLevelProvider accessLevelProvider, KaiserDeviceLog deviceLog) {
        // Constructs a new object on every call; no instance is cached.
        return new GlobalConsentUseCase2(buildConfiguration, sessionManager, userFeatureConfig,
                accessLevelProvider, deviceLog);
    }

    @Override
    public GlobalConsentUseCase2 get() {
        // Each provider is read once per call, in newInstance's argument order.
        return newInstance((BuildConfiguration) this.configurationProvider.get(), (SessionManager) this.commonsProvider.get(), (UserFeatureConfig) this.commonsConfigProvider.get(), (AccessLevelProvider) this.accessProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
