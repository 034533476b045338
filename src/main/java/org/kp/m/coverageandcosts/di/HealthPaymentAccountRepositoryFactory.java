/*
 * Builds the HealthPaymentApi from a session manager, request executor, build configuration,
 * device log and app flow. On each get() call every provider is read and its value is cast and
 * passed to the static provideHealthPaymentAccountRepository. That method forwards to
 * CoverageAndCostsModule.Companion and rejects a null result. The session manager comes first
 * throughout, unlike BillDetailsRepositoryFactory, which starts with the request executor.
 */
package org.kp.m.coverageandcosts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.HealthPaymentApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class HealthPaymentAccountRepositoryFactory implements Factory {
    public final Provider appFlowProvider;
    public final Provider commonsProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider networkProvider;

    @Override
    public HealthPaymentApi get() {
        // commonsProvider yields the SessionManager and networkProvider the RequestExecutor; they
        // are cast in that order to match the module method.
        return provideHealthPaymentAccountRepository((SessionManager) this.commonsProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    /**
     * The constructor, create and get() all use the order commons, network, configuration, log,
     * app flow. Because the providers are raw, swapping the first two still compiles and fails
     * only when get() runs.
     */
    public HealthPaymentAccountRepositoryFactory(Provider commonsProvider, Provider networkProvider, Provider configurationProvider, Provider deviceLogProvider, Provider appFlowProvider) {
        this.commonsProvider = commonsProvider;
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static HealthPaymentAccountRepositoryFactory create(Provider commonsProvider, Provider networkProvider, Provider configurationProvider, Provider deviceLogProvider, Provider appFlowProvider) {
        return new HealthPaymentAccountRepositoryFactory(commonsProvider, networkProvider, configurationProvider, deviceLogProvider, appFlowProvider);
    }

    /**
     * The result is named repository but typed HealthPaymentApi; a null from the module throws
     * NullPointerException.
     */
    public static HealthPaymentApi provideHealthPaymentAccountRepository(SessionManager sessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideHealthPaymentAccountRepository(sessionManager, requestExecutor, buildConfiguration, kaiserDeviceLog, appFlow));
    }
}
