/*
 * Builds the CoverageBillingApi from a request executor, session manager, build configuration,
 * device log and app flow. On every get() call each provider is read and its value is cast and
 * passed to the static provideBillDetailsRepository. That method forwards to
 * CoverageAndCostsModule.Companion and rejects a null result. Although its names say repository,
 * the type handed out is CoverageBillingApi.
 */
package org.kp.m.coverageandcosts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.commons.SessionManager;
import org.kp.m.coverageandcosts.repository.remote.CoverageBillingApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class BillDetailsRepositoryFactory implements Factory {
    public final Provider appFlowProvider;
    public final Provider commonsProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider networkProvider;

    @Override
    public CoverageBillingApi get() {
        // The commonsProvider field is the one that yields the SessionManager, and networkProvider
        // yields the RequestExecutor.
        return provideBillDetailsRepository((RequestExecutor) this.networkProvider.get(), (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    /**
     * Arguments come in the order network, commons, configuration, log, app flow.
     * HealthPaymentAccountRepositoryFactory takes commons before network, so the two signatures
     * can't be copied between each other as they stand.
     */
    public BillDetailsRepositoryFactory(Provider networkProvider, Provider commonsProvider, Provider configurationProvider, Provider deviceLogProvider, Provider appFlowProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static BillDetailsRepositoryFactory create(Provider networkProvider, Provider commonsProvider, Provider configurationProvider, Provider deviceLogProvider, Provider appFlowProvider) {
        return new BillDetailsRepositoryFactory(networkProvider, commonsProvider, configurationProvider, deviceLogProvider, appFlowProvider);
    }

    /**
     * Throws NullPointerException through Preconditions.checkNotNullFromProvides when the module
     * yields null.
     */
    public static CoverageBillingApi provideBillDetailsRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideBillDetailsRepository(requestExecutor, sessionManager, buildConfiguration, kaiserDeviceLog, appFlow));
    }
}
