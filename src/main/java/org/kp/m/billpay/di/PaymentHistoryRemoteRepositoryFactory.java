/*
 * Builds the PaymentHistoryRemoteService for Dagger. The factory holds the module and five raw
 * providers: a UserSessionManager, a RequestExecutor, a BuildConfiguration, a device log and an
 * AppFlow. Each get() resolves them in that order, casts them, and hands them to the static
 * provide method. That method asks the module for the service and throws if the result is null.
 * This factory returns a service type rather than a ViewModel, but follows the same pattern as the
 * ViewModel factories.
 */
package org.kp.m.billpay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.repository.remote.PaymentHistoryRemoteService;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PaymentHistoryRemoteRepositoryFactory implements Factory<PaymentHistoryRemoteService> {
    /**
     * Its providePaymentHistoryRemoteRepository is called on every get(); whether a new service
     * results depends on the module.
     */
    public final BillPayModule2 module;

    /**
     * Yields a UserSessionManager despite the use-case name; only the cast in get() checks this.
     */
    public final javax.inject.Provider sessionUseCaseProvider;

    /**
     * Yields the RequestExecutor the service will use for its network calls.
     */
    public final javax.inject.Provider networkProvider;

    public final javax.inject.Provider configurationProvider;

    public final javax.inject.Provider logProvider;

    public final javax.inject.Provider appFlowProvider;

    public PaymentHistoryRemoteRepositoryFactory(BillPayModule2 module, javax.inject.Provider sessionUseCaseProvider, javax.inject.Provider networkProvider, javax.inject.Provider configurationProvider, javax.inject.Provider logProvider, javax.inject.Provider appFlowProvider) {
        this.module = module;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
        this.logProvider = logProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override
    public PaymentHistoryRemoteService get() {
        // Providers are asked left to right on each call; nothing is cached, so scoping, if any,
        // must come from the component.
        return providePaymentHistoryRemoteRepository(this.module, (UserSessionManager) this.sessionUseCaseProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static PaymentHistoryRemoteRepositoryFactory create(BillPayModule2 module, javax.inject.Provider sessionUseCaseProvider, javax.inject.Provider networkProvider, javax.inject.Provider configurationProvider, javax.inject.Provider logProvider, javax.inject.Provider appFlowProvider) {
        // Allocates a fresh factory around the given providers.
        return new PaymentHistoryRemoteRepositoryFactory(module, sessionUseCaseProvider, networkProvider, configurationProvider, logProvider, appFlowProvider);
    }

    public static PaymentHistoryRemoteService providePaymentHistoryRemoteRepository(BillPayModule2 module, UserSessionManager sessionUseCase, RequestExecutor network, BuildConfiguration configuration, KaiserDeviceLog log, AppFlow appFlow) {
        // Declared to return PaymentHistoryRemoteService; a null from the module throws here.
        return Preconditions.checkNotNullFromProvides(module.providePaymentHistoryRemoteRepository(sessionUseCase, network, configuration, log, appFlow));
    }
}
