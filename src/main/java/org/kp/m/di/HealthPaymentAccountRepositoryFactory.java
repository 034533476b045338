/*
 * Builds the HealthPaymentApi by handing the session manager, a request executor, the build
 * configuration, the device logger and the app flow to the coverage and costs module's companion
 * method. get() reads all five providers on every call. The first two inputs come in the opposite
 * order to the billing factory: session manager first, then request executor.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.HealthPaymentApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class HealthPaymentAccountRepositoryFactory implements Factory<HealthPaymentApi> {
    /**
     * The first constructor argument must supply SessionManager and the second RequestExecutor.
     * The rest supply BuildConfiguration, the logger and AppFlow.
     */
    public final Provider commonsProvider;
    public final Provider networkProvider;
    public final Provider configurationProvider;
    public final Provider loggerProvider;
    public final Provider appFlowProvider;

    public static HealthPaymentAccountRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        // create(a, b, c, d, e) makes a the session source and b the executor source. Passing them
        // in the billing factory's order would fail on the casts in get().
        return new HealthPaymentAccountRepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static HealthPaymentApi provideHealthPaymentAccountRepository(SessionManager sessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        // The module's result is checked for null.
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideHealthPaymentAccountRepository(sessionManager, requestExecutor, buildConfiguration, kaiserDeviceLog, appFlow));
    }

    public HealthPaymentAccountRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.commonsProvider = provider;
        this.networkProvider = provider2;
        this.configurationProvider = provider3;
        this.loggerProvider = provider4;
        this.appFlowProvider = provider5;
    }

    @Override
    public HealthPaymentApi get() {
        // Each call builds the API again from fresh provider values. This factory holds no
        // reference to a previous result.
        return provideHealthPaymentAccountRepository((SessionManager) commonsProvider.get(), (RequestExecutor) networkProvider.get(), (BuildConfiguration) configurationProvider.get(), (KaiserDeviceLog) loggerProvider.get(), (AppFlow) appFlowProvider.get());
    }
}
