/*
 * Supplies the test result data tile view model: get() resolves the build configuration provider
 * and passes it, with the module, to MmrModule.provideDataTileTestResultViewModel. Nothing
 * resolves at construction, and each get() repeats the module call.
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;

public final class DataTileTestResultViewModelFactory implements Factory<ViewModel> {
    public final MmrModule module;
    public final Provider<BuildConfiguration> configurationProvider;

    public DataTileTestResultViewModelFactory(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider) {
        this.module = mmrModule;
        this.configurationProvider = configurationProvider;
    }

    /**
     * Returns a new factory on each call; neither argument is checked for null.
     */
    public static DataTileTestResultViewModelFactory create(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider) {
        return new DataTileTestResultViewModelFactory(mmrModule, configurationProvider);
    }

    public static ViewModel provideDataTileTestResultViewModel(MmrModule mmrModule, BuildConfiguration buildConfiguration) {
        ViewModel provideDataTileTestResultViewModel = mmrModule.provideDataTileTestResultViewModel(buildConfiguration);
        // Throws NullPointerException if the module returns null, so get() never returns null.
        Preconditions.checkNotNullFromProvides(provideDataTileTestResultViewModel);
        return provideDataTileTestResultViewModel;
    }

    @Override
    public ViewModel get() {
        return provideDataTileTestResultViewModel(this.module, (BuildConfiguration) this.configurationProvider.get());
    }
}
