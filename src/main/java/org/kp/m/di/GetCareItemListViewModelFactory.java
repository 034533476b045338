/*
 * Supplies a ViewModel for the get care item list by passing five inputs to the app module's
 * companion method: the build configuration, the session manager, the dashboard feature flags, the
 * get care option use case and the analytics manager. The return type is the base ViewModel, so
 * the concrete class chosen by the module stays hidden from callers. Every get() builds its
 * arguments afresh from the providers.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dashboard.getcareoption.usecase.GetCareOptionUseCase;
import org.kp.m.dashboard.usecase.DashboardFeatureFlags;

public final class GetCareItemListViewModelFactory implements Factory<ViewModel> {
    /**
     * The constructor order fixes the types: configurationProvider must yield BuildConfiguration,
     * commonsProvider SessionManager, useCaseProvider DashboardFeatureFlags,
     * getCareOptionUseCaseProvider GetCareOptionUseCase and analyticsProvider AnalyticsManager2.
     */
    public final Provider configurationProvider;
    public final Provider commonsProvider;
    public final Provider useCaseProvider;
    public final Provider getCareOptionUseCaseProvider;
    public final Provider analyticsProvider;

    public static GetCareItemListViewModelFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        // The arguments go straight to the constructor, so swapping two of them only shows up as a
        // ClassCastException when get() runs.
        return new GetCareItemListViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static ViewModel provideGetCareItemListViewModel(BuildConfiguration buildConfiguration, SessionManager sessionManager, DashboardFeatureFlags dashboardFeatureFlags, GetCareOptionUseCase getCareOptionUseCase, AnalyticsManager2 analyticsManager2) {
        // Null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGetCareItemListViewModel(buildConfiguration, sessionManager, dashboardFeatureFlags, getCareOptionUseCase, analyticsManager2));
    }

    public GetCareItemListViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.configurationProvider = provider;
        this.commonsProvider = provider2;
        this.useCaseProvider = provider3;
        this.getCareOptionUseCaseProvider = provider4;
        this.analyticsProvider = provider5;
    }

    @Override
    public ViewModel get() {
        // The providers are called in argument order, and each call may produce a new object
        // unless its own binding is scoped.
        return provideGetCareItemListViewModel((BuildConfiguration) configurationProvider.get(),
                (SessionManager) commonsProvider.get(),
                (DashboardFeatureFlags) useCaseProvider.get(),
                (GetCareOptionUseCase) getCareOptionUseCaseProvider.get(),
                (AnalyticsManager2) analyticsProvider.get());
    }
}
