/*
 * Supplies a ViewModel built from GmwContentUseCases, GmwTaskUseCase and AnalyticsManager2 by
 * handing them to GmwViewModelModule.Companion.provideVm. The three providers are kept from
 * construction. Each get() call pulls fresh values from them in that fixed order, passes them
 * through provideVm and rejects a null result.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.gmw.usecase.GmwContentUseCases;
import org.kp.m.gmw.usecase.GmwTaskUseCase;

public final class GenericVmFactory implements Factory {
    /**
     * These are raw providers and get() casts their values, so each must yield the type its slot
     * expects or a ClassCastException follows.
     */
    public final Provider gmwUseCaseProvider;
    public final Provider gmwTaskUseCaseProvider;
    public final Provider analyticsProvider;

    public GenericVmFactory(Provider gmwUseCaseProvider, Provider gmwTaskUseCaseProvider, Provider analyticsProvider) {
        this.gmwUseCaseProvider = gmwUseCaseProvider;
        this.gmwTaskUseCaseProvider = gmwTaskUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static GenericVmFactory create(Provider gmwUseCaseProvider, Provider gmwTaskUseCaseProvider, Provider analyticsProvider) {
        return new GenericVmFactory(gmwUseCaseProvider, gmwTaskUseCaseProvider, analyticsProvider);
    }

    public static ViewModel provideVm(GmwContentUseCases gmwContentUseCases, GmwTaskUseCase gmwTaskUseCase, AnalyticsManager2 analyticsManager) {
        ViewModel v = GmwViewModelModule.Companion.provideVm(gmwContentUseCases, gmwTaskUseCase, analyticsManager);
        // Throws instead of returning null, so callers of get() can rely on a non-null ViewModel.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public ViewModel get() {
        return provideVm((GmwContentUseCases)this.gmwUseCaseProvider.get(), (GmwTaskUseCase)this.gmwTaskUseCaseProvider.get(), (AnalyticsManager2)this.analyticsProvider.get());
    }
}
