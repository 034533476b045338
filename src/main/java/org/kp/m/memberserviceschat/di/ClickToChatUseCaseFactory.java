/*
 * Produces the ClickToChatUseCase by combining a session manager, entitlements, mobile config,
 * build configuration, the click-to-chat remote repository, an access level provider and the
 * device log. Each get() fetches all seven dependencies and passes them to
 * MemberServicesChatModule.providesClickToChatUseCase. The static method rejects a null result, so
 * callers holding ready instances can use it directly with the same guarantee.
 */
package org.kp.m.memberserviceschat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.memberserviceschat.clicktochat.repository.remote.ClickToChatRemoteRepository;
import org.kp.m.memberserviceschat.clicktochat.usecase.ClickToChatUseCase;

public final class ClickToChatUseCaseFactory implements Factory {
    public final Provider accessPolicyProvider;
    public final Provider clickToChatRemoteRepositoryProvider;
    public final Provider commonsHelperProvider;
    public final Provider configProvider;
    public final Provider deviceLogProvider;
    public final Provider entitlementsProvider;
    public final Provider mobileConfigProvider;

    /**
     * provider is stored as commonsHelperProvider but read as a SessionManager, and provider6 is
     * stored as accessPolicyProvider but read as an AccessLevelProvider. The remaining positions
     * are entitlements, mobile config, build configuration, remote repository and device log, in
     * that order.
     */
    public ClickToChatUseCaseFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.commonsHelperProvider = provider;
        this.entitlementsProvider = provider2;
        this.mobileConfigProvider = provider3;
        this.configProvider = provider4;
        this.clickToChatRemoteRepositoryProvider = provider5;
        this.accessPolicyProvider = provider6;
        this.deviceLogProvider = provider7;
    }

    public static ClickToChatUseCaseFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new ClickToChatUseCaseFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static ClickToChatUseCase providesClickToChatUseCase(SessionManager sessionManager, EntitlementRepository entitlementRepository, MobileConfig mobileConfig, BuildConfiguration buildConfiguration, ClickToChatRemoteRepository clickToChatRemoteRepository, AccessLevelProvider accessLevelProvider, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesClickToChatUseCase(sessionManager, entitlementRepository, mobileConfig, buildConfiguration, clickToChatRemoteRepository, accessLevelProvider, kaiserDeviceLog));
    }

    @Override
    public ClickToChatUseCase get() {
        // The casts follow the field-to-type mapping set in the constructor, so rebinding a
        // provider means keeping that mapping. A mismatch throws ClassCastException when this line
        // runs.
        return providesClickToChatUseCase((SessionManager) this.commonsHelperProvider.get(), (EntitlementRepository) this.entitlementsProvider.get(), (MobileConfig) this.mobileConfigProvider.get(), (BuildConfiguration) this.configProvider.get(), (ClickToChatRemoteRepository) this.clickToChatRemoteRepositoryProvider.get(), (AccessLevelProvider) this.accessPolicyProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
