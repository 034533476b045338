/*
 * Assembles a GetCareInteractor that combines the get-care-option remote and local repositories
 * with entitlement, session, feature-config, chat and app-flow dependencies. The nine providers
 * are only stored at construction. get() resolves each one, casts it to its parameter type, and
 * forwards them in constructor order through newInstance, creating a new interactor on every call.
 */
package org.kp.m.dashboard.getcareoption.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.Transformer2;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.dashboard.getcareoption.repository.local.GetCareOptionLocalRepository;
import org.kp.m.dashboard.getcareoption.repository.remote.GetCareOptionRemoteRepository;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.memberchatprovider.MemberChatProvider;

public final class GetCareOptionUseCaseFactory implements Factory {
    /**
     * Supplies the Transformer2 argument, which is the first constructor parameter.
     */
    public final Provider commonsProvider;
    /**
     * Supplies an EntitlementChecker. entitlementsProvider separately supplies an
     * EntitlementRepository, and the two are different types.
     */
    public final Provider dashboardLocalRepositoryProvider;
    public final Provider memberChatProvider;
    /**
     * Supplies UserFeatureConfig, unlike the MobileConfig bound under similar names in the sibling
     * factories.
     */
    public final Provider commonsConfigProvider;
    public final Provider entitlementsProvider;
    public final Provider sessionProvider;
    /**
     * The remote and local repositories come from separate providers. The interactor receives
     * both, and each must match its interface in get().
     */
    public final Provider remoteRepositoryProvider;
    public final Provider localRepositoryProvider;
    public final Provider appFlowProvider;

    /**
     * The argument order here, in create, in get() and in newInstance must stay aligned, because
     * raw Provider parameters let a swapped pair compile.
     */
    public GetCareOptionUseCaseFactory(Provider commonsProvider, Provider dashboardLocalRepositoryProvider, Provider memberChatProvider, Provider commonsConfigProvider, Provider entitlementsProvider, Provider sessionProvider, Provider remoteRepositoryProvider, Provider localRepositoryProvider, Provider appFlowProvider) {
        this.commonsProvider = commonsProvider;
        this.dashboardLocalRepositoryProvider = dashboardLocalRepositoryProvider;
        this.memberChatProvider = memberChatProvider;
        this.commonsConfigProvider = commonsConfigProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.sessionProvider = sessionProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override // javax.inject.Provider
    public GetCareInteractor get() {
        // All nine providers are queried on each call, and a wrong binding surfaces as a
        // ClassCastException at this point.
        return newInstance((Transformer2) this.commonsProvider.get(), (EntitlementChecker) this.dashboardLocalRepositoryProvider.get(), (MemberChatProvider) this.memberChatProvider.get(), (UserFeatureConfig) this.commonsConfigProvider.get(), (EntitlementRepository) this.entitlementsProvider.get(), (SessionManager) this.sessionProvider.get(), (GetCareOptionRemoteRepository) this.remoteRepositoryProvider.get(), (GetCareOptionLocalRepository) this.localRepositoryProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    /**
     * Same as the constructor, exposed as a static factory method.
     */
    public static GetCareOptionUseCaseFactory create(Provider commonsProvider, Provider dashboardLocalRepositoryProvider, Provider memberChatProvider, Provider commonsConfigProvider, Provider entitlementsProvider, Provider sessionProvider, Provider remoteRepositoryProvider, Provider localRepositoryProvider, Provider appFlowProvider) {
        return new GetCareOptionUseCaseFactory(commonsProvider, dashboardLocalRepositoryProvider, memberChatProvider, commonsConfigProvider, entitlementsProvider, sessionProvider, remoteRepositoryProvider, localRepositoryProvider, appFlowProvider);
    }

    /**
     * Direct constructor path that takes built dependencies, for callers or tests that skip Dagger
     * providers.
     */
    public static GetCareInteractor newInstance(Transformer2 commons, EntitlementChecker dashboardLocalRepository, MemberChatProvider memberChatProvider, UserFeatureConfig commonsConfig, EntitlementRepository entitlements, SessionManager session, GetCareOptionRemoteRepository remoteRepository, GetCareOptionLocalRepository localRepository, AppFlow appFlow) {
        return new GetCareInteractor(commons, dashboardLocalRepository, memberChatProvider, commonsConfig, entitlements, session, remoteRepository, localRepository, appFlow);
    }
}
