/*
 * Builds the remote source used for premium payment history, typed as BillPayRemoteSource. The
 * factory holds the module and five raw providers: a UserSessionManager, a RequestExecutor, a
 * BuildConfiguration, a device log and an AppFlow. On each get() these are resolved in order,
 * cast, and passed to the static provide method. That method delegates to the module and throws on
 * null. The dependency list matches the payment history repository factory, but the returned type
 * differs.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.repository.remote.BillPayRemoteSource;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PremiumPaymentHistoryRemoteRepositoryFactory implements Factory<BillPayRemoteSource> {
    /**
     * Its providePremiumPaymentHistoryRemoteRepository is invoked for each get().
     */
    public final BillPayModule2 module;

    /**
     * Yields a UserSessionManager; the cast in get() is the only type check.
     */
    public final javax.inject.Provider sessionUseCaseProvider;

    /**
     * Yields the RequestExecutor the remote source uses for network requests.
     */
    public final javax.inject.Provider networkProvider;

    public final javax.inject.Provider configurationProvider;

    public final javax.inject.Provider logProvider;

    public final javax.inject.Provider appFlowProvider;

    public PremiumPaymentHistoryRemoteRepositoryFactory(BillPayModule2 module, javax.inject.Provider sessionUseCaseProvider, javax.inject.Provider networkProvider, javax.inject.Provider configurationProvider, javax.inject.Provider logProvider, javax.inject.Provider appFlowProvider) {
        this.module = module;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
        this.logProvider = logProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override
    public BillPayRemoteSource get() {
        // Providers are resolved left to right on every call; any caching must come from the
        // component or the module, not from here.
        return providePremiumPaymentHistoryRemoteRepository(this.module, (UserSessionManager) this.sessionUseCaseProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static PremiumPaymentHistoryRemoteRepositoryFactory create(BillPayModule2 module, javax.inject.Provider sessionUseCaseProvider, javax.inject.Provider networkProvider, javax.inject.Provider configurationProvider, javax.inject.Provider logProvider, javax.inject.Provider appFlowProvider) {
        // Creates a new factory instance each time it is called.
        return new PremiumPaymentHistoryRemoteRepositoryFactory(module, sessionUseCaseProvider, networkProvider, configurationProvider, logProvider, appFlowProvider);
    }

    public static BillPayRemoteSource providePremiumPaymentHistoryRemoteRepository(BillPayModule2 module, UserSessionManager sessionUseCase, RequestExecutor network, BuildConfiguration configuration, KaiserDeviceLog log, AppFlow appFlow) {
        // Returns BillPayRemoteSource, not PaymentHistoryRemoteService; a null result throws.
        return Preconditions.checkNotNullFromProvides(module.providePremiumPaymentHistoryRemoteRepository(sessionUseCase, network, configuration, log, appFlow));
    }
}
