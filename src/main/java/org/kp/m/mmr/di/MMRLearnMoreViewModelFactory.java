/*
 * Supplies the learn-more view model: get() resolves build configuration and analytics and hands
 * both, with the module, to MmrModule.provideMMRLearnMoreViewModel. Its inputs match
 * CovidVaccinationRecordViewModelFactory, and only the module method differs. References are
 * stored at construction and resolved again on every get().
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.configuration.BuildConfiguration;

public final class MMRLearnMoreViewModelFactory implements Factory<ViewModel> {
    public final MmrModule module;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<AnalyticsManager> analyticsProvider;

    public MMRLearnMoreViewModelFactory(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider, Provider<AnalyticsManager> analyticsProvider) {
        this.module = mmrModule;
        this.configurationProvider = configurationProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Returns a new factory on each call; the arguments are stored without checks, so a null
     * provider fails only when get() runs.
     */
    public static MMRLearnMoreViewModelFactory create(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider, Provider<AnalyticsManager> analyticsProvider) {
        return new MMRLearnMoreViewModelFactory(mmrModule, configurationProvider, analyticsProvider);
    }

    public static ViewModel provideMMRLearnMoreViewModel(MmrModule mmrModule, BuildConfiguration buildConfiguration, AnalyticsManager analyticsManager2) {
        ViewModel provideMMRLearnMoreViewModel = mmrModule.provideMMRLearnMoreViewModel(buildConfiguration, analyticsManager2);
        // Throws NullPointerException when the module returns null.
        Preconditions.checkNotNullFromProvides(provideMMRLearnMoreViewModel);
        return provideMMRLearnMoreViewModel;
    }

    @Override
    public ViewModel get() {
        return provideMMRLearnMoreViewModel(this.module, (BuildConfiguration) this.configurationProvider.get(), (AnalyticsManager) this.analyticsProvider.get());
    }
}
