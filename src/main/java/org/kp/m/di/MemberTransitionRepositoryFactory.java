/*
 * Builds the member transition API for injection from five collaborators: a request executor,
 * session manager, build configuration, device log and app flow. get() resolves every provider at
 * call time, in constructor order, and passes the values to the coverage and costs module, whose
 * result must be non-null.
 */
package org.kp.m.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.MemberTransitionApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MemberTransitionRepositoryFactory implements Factory<MemberTransitionApi> {
    public final Provider<AppFlow> appFlowProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<BuildConfiguration> configProvider;
    public final Provider<RequestExecutor> networkProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    /**
     * Constructor order is network, session, configuration, log, app flow, which differs from the
     * field order above. create() and the provide method follow the constructor order, and because
     * all five types differ, the compiler rejects a swapped argument.
     */
    public MemberTransitionRepositoryFactory(Provider<RequestExecutor> networkProvider, Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider, Provider<KaiserDeviceLog> logProvider, Provider<AppFlow> appFlowProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configProvider = configProvider;
        this.logProvider = logProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static MemberTransitionRepositoryFactory create(Provider<RequestExecutor> networkProvider, Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider, Provider<KaiserDeviceLog> logProvider, Provider<AppFlow> appFlowProvider) {
        return new MemberTransitionRepositoryFactory(networkProvider, commonsProvider, configProvider, logProvider, appFlowProvider);
    }

    /**
     * Callable directly with ready instances, bypassing the providers. A null from the module
     * throws a NullPointerException.
     */
    public static MemberTransitionApi provideMemberTransitionRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        return (MemberTransitionApi) Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideMemberTransitionRepository(requestExecutor, sessionManager, buildConfiguration, kaiserDeviceLog, appFlow));
    }

    @Override
    public MemberTransitionApi get() {
        // Each get() fetches values from every provider again, so whether instances are shared
        // depends on how those providers were bound.
        return provideMemberTransitionRepository(this.networkProvider.get(), this.commonsProvider.get(), this.configProvider.get(), this.logProvider.get(), this.appFlowProvider.get());
    }
}
