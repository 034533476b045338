/*
 * Supplies a MemberTransitionApi for Dagger from a RequestExecutor, SessionManager,
 * BuildConfiguration, KaiserDeviceLog and AppFlow. The constructor only stores the five providers,
 * and no dependency is fetched until get(). get() reads them in argument order, casts each result
 * and passes them to the static provide method. That method delegates to
 * CoverageAndCostsModule.Companion and turns a null result into a NullPointerException, so callers
 * never receive null. It can be called directly when the five values are already built.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.MemberTransitionApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MemberTransitionRepositoryFactory implements dagger.internal.Factory {
    /**
     * These are raw Provider fields, and get() casts each one to the parameter type in the same
     * position, so a provider of the wrong type fails there with ClassCastException.
     */
    public final javax.inject.Provider networkProvider;
    public final javax.inject.Provider commonsProvider;
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider deviceLogProvider;
    public final javax.inject.Provider appFlowProvider;

    public MemberTransitionRepositoryFactory(javax.inject.Provider networkProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider appFlowProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static MemberTransitionRepositoryFactory create(javax.inject.Provider networkProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider appFlowProvider) {
        return new MemberTransitionRepositoryFactory(networkProvider, commonsProvider, configurationProvider, deviceLogProvider, appFlowProvider);
    }

    public static MemberTransitionApi provideMemberTransitionRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideMemberTransitionRepository(requestExecutor, sessionManager, buildConfiguration, kaiserDeviceLog, appFlow));
    }

    @Override // javax.inject.Provider
    public MemberTransitionApi get() {
        // If a provider throws, the providers after it in the argument list are not queried and
        // the module is not called.
        return provideMemberTransitionRepository((RequestExecutor) this.networkProvider.get(), (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AppFlow) this.appFlowProvider.get());
    }
}
