/*
 * Supplies the MMRShareEverywhere view model: get() resolves the build configuration and passes
 * it, with the module, to MmrModule.provideMMRShareEverywhereViewModel, repeating both steps on
 * each call. Construction resolves nothing.
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;

public final class MMRShareEverywhereViewModelFactory implements Factory<ViewModel> {
    public final MmrModule module;
    public final Provider<BuildConfiguration> configurationProvider;

    public MMRShareEverywhereViewModelFactory(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider) {
        this.module = mmrModule;
        this.configurationProvider = configurationProvider;
    }

    public static MMRShareEverywhereViewModelFactory create(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider) {
        return new MMRShareEverywhereViewModelFactory(mmrModule, configurationProvider);
    }

    /**
     * Takes the build configuration directly, for wiring that has already resolved it.
     */
    public static ViewModel provideMMRShareEverywhereViewModel(MmrModule mmrModule, BuildConfiguration buildConfiguration) {
        ViewModel provideMMRShareEverywhereViewModel = mmrModule.provideMMRShareEverywhereViewModel(buildConfiguration);
        // A null from the module throws NullPointerException instead of being returned.
        Preconditions.checkNotNullFromProvides(provideMMRShareEverywhereViewModel);
        return provideMMRShareEverywhereViewModel;
    }

    @Override
    public ViewModel get() {
        // Resolves the provider afresh on each call; any caching belongs to the provider.
        return provideMMRShareEverywhereViewModel(this.module, (BuildConfiguration) this.configurationProvider.get());
    }
}
