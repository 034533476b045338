/*
 * Supplies the vaccination record view model as a plain ViewModel: the build configuration and
 * analytics providers are resolved and handed, with the module, to
 * MmrModule.provideCovidVaccinationRecordViewModel. The constructor and create only store
 * references, so dependencies resolve lazily at get() time. Each get() repeats the resolution and
 * the module call.
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.configuration.BuildConfiguration;

public final class CovidVaccinationRecordViewModelFactory implements Factory<ViewModel> {
    public final MmrModule module;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<AnalyticsManager> analyticsProvider;

    public CovidVaccinationRecordViewModelFactory(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider, Provider<AnalyticsManager> analyticsProvider) {
        this.module = mmrModule;
        this.configurationProvider = configurationProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static CovidVaccinationRecordViewModelFactory create(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider, Provider<AnalyticsManager> analyticsProvider) {
        return new CovidVaccinationRecordViewModelFactory(mmrModule, configurationProvider, analyticsProvider);
    }

    public static ViewModel provideCovidVaccinationRecordViewModel(MmrModule mmrModule, BuildConfiguration buildConfiguration, AnalyticsManager analyticsManager2) {
        ViewModel provideCovidVaccinationRecordViewModel = mmrModule.provideCovidVaccinationRecordViewModel(buildConfiguration, analyticsManager2);
        // Throws NullPointerException when the module returns null, so get() never yields null.
        Preconditions.checkNotNullFromProvides(provideCovidVaccinationRecordViewModel);
        return provideCovidVaccinationRecordViewModel;
    }

    @Override
    public ViewModel get() {
        // Build configuration is resolved before analytics, matching the module method's parameter
        // order.
        return provideCovidVaccinationRecordViewModel(this.module, (BuildConfiguration) this.configurationProvider.get(), (AnalyticsManager) this.analyticsProvider.get());
    }
}
