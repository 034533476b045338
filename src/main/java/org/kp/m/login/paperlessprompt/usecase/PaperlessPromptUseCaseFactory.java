/*
 * Builds a PaperlessPromptUseCase2 as a Dagger factory from four providers: session manager, user
 * feature config, access level and device log. Each get call reads every provider once and passes
 * the values to newInstance. newInstance calls the constructor, so no instance is reused between
 * calls. newInstance can also be called directly when the values are already at hand.
 */
package org.kp.m.login.paperlessprompt.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PaperlessPromptUseCaseFactory implements Factory<PaperlessPromptUseCase2> {
    public final Provider<AccessLevelProvider> accessProvider;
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
     * The parameters run session, feature config, access, log, unlike the field order; create and
     * newInstance use the same sequence.
     */
    public PaperlessPromptUseCaseFactory(Provider<SessionManager> commonsProvider, Provider<UserFeatureConfig> commonsConfigProvider,
            Provider<AccessLevelProvider> accessProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.commonsProvider = commonsProvider;
        this.commonsConfigProvider = commonsConfigProvider;
        this.accessProvider = accessProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static PaperlessPromptUseCaseFactory create(Provider<SessionManager> commonsProvider,
            Provider<UserFeatureConfig> commonsConfigProvider, Provider<AccessLevelProvider> accessProvider,
            Provider<KaiserDeviceLog> deviceLogProvider) {
        return new PaperlessPromptUseCaseFactory(commonsProvider, commonsConfigProvider, accessProvider, deviceLogProvider);
    }

    public static PaperlessPromptUseCase2 newInstance(SessionManager sessionManager,
            UserFeatureConfig userFeatureConfig, AccessLevelProvider accessLevelProvider,
            KaiserDeviceLog deviceLog) {
        return new PaperlessPromptUseCase2(sessionManager, userFeatureConfig, accessLevelProvider, deviceLog);
    }

    @Override
    public PaperlessPromptUseCase2 get() {
        // The cast order matches newInstance's parameters, and swapping two providers of different
        // types would fail to compile.
        return newInstance((SessionManager) this.commonsProvider.get(), (UserFeatureConfig) this.commonsConfigProvider.get(), (AccessLevelProvider) this.accessProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
