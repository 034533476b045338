/*
 * Supplies the health care reminder view model: get() resolves the build configuration provider
 * and hands it, with the module, to MmrModule.provideHealthCareReminderViewModel. Construction
 * only stores references, and every get() resolves the provider and calls the module again.
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;

public final class HealthCareReminderViewModelFactory implements Factory<ViewModel> {
    public final MmrModule module;
    public final Provider<BuildConfiguration> configurationProvider;

    public HealthCareReminderViewModelFactory(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider) {
        this.module = mmrModule;
        this.configurationProvider = configurationProvider;
    }

    public static HealthCareReminderViewModelFactory create(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider) {
        return new HealthCareReminderViewModelFactory(mmrModule, configurationProvider);
    }

    /**
     * Usable without a factory instance when the build configuration is already in hand.
     */
    public static ViewModel provideHealthCareReminderViewModel(MmrModule mmrModule, BuildConfiguration buildConfiguration) {
        ViewModel provideHealthCareReminderViewModel = mmrModule.provideHealthCareReminderViewModel(buildConfiguration);
        // A null module result becomes a NullPointerException here instead of reaching the
        // injection site.
        Preconditions.checkNotNullFromProvides(provideHealthCareReminderViewModel);
        return provideHealthCareReminderViewModel;
    }

    @Override
    public ViewModel get() {
        return provideHealthCareReminderViewModel(this.module, (BuildConfiguration) this.configurationProvider.get());
    }
}
