/*
 * Builds the CoverageBillingApi from five providers: a request executor, the session manager, the
 * build configuration, the device logger and the app flow. get() reads each provider on every call
 * and forwards the values, in that order, to the coverage and costs module's companion method, so
 * a new call to the module happens each time.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.CoverageBillingApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class BillDetailsRepositoryFactory implements Factory<CoverageBillingApi> {
    /**
     * Each raw provider must yield the type it is cast to in get(). The constructor's first
     * argument becomes networkProvider, the second commonsProvider, and so on.
     */
    public final Provider networkProvider;
    public final Provider commonsProvider;
    public final Provider configurationProvider;
    public final Provider loggerProvider;
    public final Provider appFlowProvider;

    /**
     * The argument order here must match the constructor's. For example, create(a, b, c, d, e)
     * makes a the source of the request executor and e the source of the app flow.
     */
    public static BillDetailsRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new BillDetailsRepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static CoverageBillingApi provideBillDetailsRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        // The module's result is checked for null before it is returned.
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideBillDetailsRepository(requestExecutor, sessionManager, buildConfiguration, kaiserDeviceLog, appFlow));
    }

    public BillDetailsRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.networkProvider = provider;
        this.commonsProvider = provider2;
        this.configurationProvider = provider3;
        this.loggerProvider = provider4;
        this.appFlowProvider = provider5;
    }

    @Override
    public CoverageBillingApi get() {
        // The providers are queried left to right, so an exception in one provider stops the calls
        // to the later ones.
        return provideBillDetailsRepository((RequestExecutor) networkProvider.get(), (SessionManager) commonsProvider.get(), (BuildConfiguration) configurationProvider.get(), (KaiserDeviceLog) loggerProvider.get(), (AppFlow) appFlowProvider.get());
    }
}
