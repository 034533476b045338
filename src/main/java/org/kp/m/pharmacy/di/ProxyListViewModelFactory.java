/*
 * Builds the proxy list view model from a proxy list use case and analytics, resolving both on
 * each get and passing them to the pharmacy module's companion method.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.proxylist.usecase.ProxyListUseCase;

public final class ProxyListViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider proxyListUseCaseProvider;

    /**
     * The use case comes first and analytics second, in the constructor and in create alike.
     */
    public ProxyListViewModelFactory(Provider proxyListUseCase, Provider analytics) {
        this.proxyListUseCaseProvider = proxyListUseCase;
        this.analyticsProvider = analytics;
    }

    @Override
    public ViewModel get() {
        // The use case provider is resolved before analytics, matching the parameter order of the
        // module method.
        return provideProxyListViewMode((ProxyListUseCase) this.proxyListUseCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get());
    }

    public static ProxyListViewModelFactory create(Provider proxyListUseCase, Provider analytics) {
        return new ProxyListViewModelFactory(proxyListUseCase, analytics);
    }

    public static ViewModel provideProxyListViewMode(ProxyListUseCase proxyListUseCase, AnalyticsManager2 analytics) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideProxyListViewMode(proxyListUseCase, analytics));
    }
}
