/*
 * Supplies a ViewModel from an AppFlow and an AnalyticsManager2, which are taken from two
 * providers on each get() call and handed to CoverageAndCostsModule.Companion; a null result
 * throws NullPointerException.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;

public final class PopularSearchesFiltersViewModelFactory implements dagger.internal.Factory {
    /**
     * Cast to AppFlow in get(), while analyticsProvider is cast to AnalyticsManager2; either
     * mismatch throws ClassCastException.
     */
    public final javax.inject.Provider appFlowProvider;
    public final javax.inject.Provider analyticsProvider;

    public PopularSearchesFiltersViewModelFactory(javax.inject.Provider appFlowProvider, javax.inject.Provider analyticsProvider) {
        this.appFlowProvider = appFlowProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PopularSearchesFiltersViewModelFactory create(javax.inject.Provider appFlowProvider, javax.inject.Provider analyticsProvider) {
        return new PopularSearchesFiltersViewModelFactory(appFlowProvider, analyticsProvider);
    }

    public static ViewModel providePopularSearchesFiltersViewModel(AppFlow appFlow, AnalyticsManager2 analyticsManager2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providePopularSearchesFiltersViewModel(appFlow, analyticsManager2));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // The AppFlow provider is read first, and both providers and the module are called again
        // on every call.
        return providePopularSearchesFiltersViewModel((AppFlow) this.appFlowProvider.get(), (AnalyticsManager2) this.analyticsProvider.get());
    }
}
