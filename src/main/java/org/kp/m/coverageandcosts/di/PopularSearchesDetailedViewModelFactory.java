/*
 * Supplies a ViewModel for Dagger from a BuildConfiguration, an AnalyticsManager2, a KillSwitch
 * and an AppFlow. Construction only stores the providers. get() pulls a value from each in that
 * order, casts it and calls the static provide method. That method delegates to
 * CoverageAndCostsModule.Companion and throws NullPointerException if the result is null. The
 * static method does the same construction for callers that already hold the four values.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.killswitch.KillSwitch;

public final class PopularSearchesDetailedViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider analyticsProvider;
    /**
     * Must yield a KillSwitch, which reaches the module as its third argument; any other type
     * makes get() throw ClassCastException.
     */
    public final javax.inject.Provider killSwitchProvider;
    public final javax.inject.Provider appFlowProvider;

    public PopularSearchesDetailedViewModelFactory(javax.inject.Provider configurationProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider killSwitchProvider, javax.inject.Provider appFlowProvider) {
        this.configurationProvider = configurationProvider;
        this.analyticsProvider = analyticsProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static PopularSearchesDetailedViewModelFactory create(javax.inject.Provider configurationProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider killSwitchProvider, javax.inject.Provider appFlowProvider) {
        return new PopularSearchesDetailedViewModelFactory(configurationProvider, analyticsProvider, killSwitchProvider, appFlowProvider);
    }

    public static ViewModel providePopularSearchesDetailedViewModel(BuildConfiguration buildConfiguration, AnalyticsManager2 analyticsManager2, KillSwitch killSwitch, AppFlow appFlow) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providePopularSearchesDetailedViewModel(buildConfiguration, analyticsManager2, killSwitch, appFlow));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // No caching: each call rebuilds the argument list from the providers and calls the module
        // again.
        return providePopularSearchesDetailedViewModel((BuildConfiguration) this.configurationProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KillSwitch) this.killSwitchProvider.get(), (AppFlow) this.appFlowProvider.get());
    }
}
