/*
 * Supplies a ViewModel built by CoverageAndCostsModule.Companion from a PendingClaimsUseCase and
 * an AnalyticsManager2. get() pulls both from their providers, casts them and passes them on, and
 * a null result throws NullPointerException.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase;

public final class PendingClaimsViewModelFactory implements dagger.internal.Factory {
    /**
     * Cast in get() to PendingClaimsUseCase; the analytics provider below is cast to
     * AnalyticsManager2.
     */
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider analyticsProvider;

    public PendingClaimsViewModelFactory(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PendingClaimsViewModelFactory create(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider) {
        return new PendingClaimsViewModelFactory(useCaseProvider, analyticsProvider);
    }

    public static ViewModel providePendingClaimsViewModel(PendingClaimsUseCase pendingClaimsUseCase, AnalyticsManager2 analyticsManager2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providePendingClaimsViewModel(pendingClaimsUseCase, analyticsManager2));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // The use case is fetched before the analytics manager, and both are fetched again on
        // every call.
        return providePendingClaimsViewModel((PendingClaimsUseCase) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get());
    }
}
