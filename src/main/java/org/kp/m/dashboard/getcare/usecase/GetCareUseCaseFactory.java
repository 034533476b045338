/*
 * Assembles GetCareUseCaseImpl from twelve injected dependencies. The factory stores twelve raw
 * providers at construction. get() resolves each one, casts it to the matching constructor
 * parameter type, and forwards all twelve in a fixed order to newInstance, which calls the
 * constructor. Because every get() queries each provider again and calls new, repeated calls yield
 * distinct use case objects unless the providers themselves return shared instances.
 */
package org.kp.m.dashboard.getcare.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.Transformer2;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.dashboard.getcare.repository.local.GetCareLocalRepository;
import org.kp.m.dashboard.getcare.repository.remote.GetCareRemoteRepository;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.memberchatprovider.MemberChatProvider;

public final class GetCareUseCaseFactory implements Factory {
    /**
     * Supplies the AemContentRepository, the first constructor argument; its name does not match
     * that type.
     */
    public final Provider commonsRepositoryProvider;
    public final Provider getCareRemoteRepositoryProvider;
    /**
     * Supplies an EntitlementChecker, which is passed to the constructor's
     * dashboardLocalRepository parameter.
     */
    public final Provider dashboardLocalRepositoryProvider;
    public final Provider commonsProvider;
    /**
     * Supplies a LocalAemContentPreferenceRepo. This is a different type from the
     * AemContentRepository behind commonsRepositoryProvider.
     */
    public final Provider aemProvider;
    public final Provider getCareLocalRepositoryProvider;
    /**
     * Supplies MobileConfig. buildConfigurationProvider separately supplies BuildConfiguration, so
     * the two must not be swapped.
     */
    public final Provider configProvider;
    public final Provider appFlowProvider;
    public final Provider buildConfigurationProvider;
    /**
     * Supplies the SessionManager that is passed as the session argument.
     */
    public final Provider sessionProvider;
    public final Provider memberChatProvider;
    /**
     * Supplies the AccessLevelProvider, which is the last constructor argument.
     */
    public final Provider accessProvider;

    /**
     * The parameter order here, in create, in get() and in newInstance must stay aligned. With raw
     * Provider types the compiler cannot catch two providers being swapped.
     */
    public GetCareUseCaseFactory(Provider commonsRepositoryProvider, Provider getCareRemoteRepositoryProvider, Provider dashboardLocalRepositoryProvider, Provider commonsProvider, Provider aemProvider, Provider getCareLocalRepositoryProvider, Provider configProvider, Provider appFlowProvider, Provider buildConfigurationProvider, Provider sessionProvider, Provider memberChatProvider, Provider accessProvider) {
        this.commonsRepositoryProvider = commonsRepositoryProvider;
        this.getCareRemoteRepositoryProvider = getCareRemoteRepositoryProvider;
        this.dashboardLocalRepositoryProvider = dashboardLocalRepositoryProvider;
        this.commonsProvider = commonsProvider;
        this.aemProvider = aemProvider;
        this.getCareLocalRepositoryProvider = getCareLocalRepositoryProvider;
        this.configProvider = configProvider;
        this.appFlowProvider = appFlowProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.sessionProvider = sessionProvider;
        this.memberChatProvider = memberChatProvider;
        this.accessProvider = accessProvider;
    }

    @Override // javax.inject.Provider
    public GetCareUseCaseImpl get() {
        // The casts are not checked at compile time, so a provider bound to the wrong type throws
        // ClassCastException here rather than when the graph is wired.
        return newInstance((AemContentRepository) this.commonsRepositoryProvider.get(), (GetCareRemoteRepository) this.getCareRemoteRepositoryProvider.get(), (EntitlementChecker) this.dashboardLocalRepositoryProvider.get(), (Transformer2) this.commonsProvider.get(), (LocalAemContentPreferenceRepo) this.aemProvider.get(), (GetCareLocalRepository) this.getCareLocalRepositoryProvider.get(), (MobileConfig) this.configProvider.get(), (AppFlow) this.appFlowProvider.get(), (BuildConfiguration) this.buildConfigurationProvider.get(), (SessionManager) this.sessionProvider.get(), (MemberChatProvider) this.memberChatProvider.get(), (AccessLevelProvider) this.accessProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, keeping the same twelve-argument order.
     */
    public static GetCareUseCaseFactory create(Provider commonsRepositoryProvider, Provider getCareRemoteRepositoryProvider, Provider dashboardLocalRepositoryProvider, Provider commonsProvider, Provider aemProvider, Provider getCareLocalRepositoryProvider, Provider configProvider, Provider appFlowProvider, Provider buildConfigurationProvider, Provider sessionProvider, Provider memberChatProvider, Provider accessProvider) {
        return new GetCareUseCaseFactory(commonsRepositoryProvider, getCareRemoteRepositoryProvider, dashboardLocalRepositoryProvider, commonsProvider, aemProvider, getCareLocalRepositoryProvider, configProvider, appFlowProvider, buildConfigurationProvider, sessionProvider, memberChatProvider, accessProvider);
    }

    /**
     * Accepts already-built dependencies, so tests can construct the use case without any
     * providers.
     */
    public static GetCareUseCaseImpl newInstance(AemContentRepository commonsRepository, GetCareRemoteRepository getCareRemoteRepository, EntitlementChecker dashboardLocalRepository, Transformer2 commons, LocalAemContentPreferenceRepo aem, GetCareLocalRepository getCareLocalRepository, MobileConfig config, AppFlow appFlow, BuildConfiguration buildConfiguration, SessionManager session, MemberChatProvider memberChatProvider, AccessLevelProvider accessProvider) {
        return new GetCareUseCaseImpl(commonsRepository, getCareRemoteRepository, dashboardLocalRepository, commons, aem, getCareLocalRepository, config, appFlow, buildConfiguration, session, memberChatProvider, accessProvider);
    }
}
