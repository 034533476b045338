/*
 * Supplies the transfer ViewModel. get() pulls GmwContentUseCases, GmwTaskUseCase,
 * NetworkConnectivity and AnalyticsManager2 from the stored providers and forwards them to
 * GmwViewModelModule.Companion.provideGmwRxTransferVm. Providers are read on every call, so any
 * sharing they apply carries through, and neither create() nor the constructor resolves anything.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.gmw.usecase.GmwContentUseCases;
import org.kp.m.gmw.usecase.GmwTaskUseCase;
import org.kp.m.network.NetworkConnectivity;

public final class GmwRxTransferVmFactory implements Factory {
    public final Provider gmwUseCaseProvider;
    /**
     * Despite its name, get() casts this provider's value to GmwTaskUseCase.
     */
    public final Provider transferUseCaseProvider;
    public final Provider networkProvider;
    public final Provider analyticsProvider;

    public GmwRxTransferVmFactory(Provider gmwUseCaseProvider, Provider transferUseCaseProvider, Provider networkProvider, Provider analyticsProvider) {
        this.gmwUseCaseProvider = gmwUseCaseProvider;
        this.transferUseCaseProvider = transferUseCaseProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static GmwRxTransferVmFactory create(Provider gmwUseCaseProvider, Provider transferUseCaseProvider, Provider networkProvider, Provider analyticsProvider) {
        return new GmwRxTransferVmFactory(gmwUseCaseProvider, transferUseCaseProvider, networkProvider, analyticsProvider);
    }

    public static ViewModel provideGmwRxTransferVm(GmwContentUseCases gmwContentUseCase, GmwTaskUseCase gmwTaskUseCase, NetworkConnectivity networkConnectivity, AnalyticsManager2 analyticsManager) {
        ViewModel v = GmwViewModelModule.Companion.provideGmwRxTransferVm(gmwContentUseCase, gmwTaskUseCase, networkConnectivity, analyticsManager);
        // Rejects a null from the module with an exception instead of passing it on.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public ViewModel get() {
        // Argument order must match provideGmwRxTransferVm, and a provider of the wrong type fails
        // here with a ClassCastException.
        return provideGmwRxTransferVm((GmwContentUseCases)this.gmwUseCaseProvider.get(), (GmwTaskUseCase)this.transferUseCaseProvider.get(), (NetworkConnectivity)this.networkProvider.get(), (AnalyticsManager2)this.analyticsProvider.get());
    }
}
