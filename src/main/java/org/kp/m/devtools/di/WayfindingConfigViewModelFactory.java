/*
 * Builds the wayfinding config ViewModel from DeveloperConfig, the same input
 * DeveloperToolsViewModelFactory uses. The config is resolved at each get() and handed to
 * DevToolsModule2's shared instance.
 */
package org.kp.m.devtools.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.config.DeveloperConfig;

public final class WayfindingConfigViewModelFactory implements Factory<ViewModel> {
    public final Provider<DeveloperConfig> configProvider;

    @Override // javax.inject.Provider
    public ViewModel get() {
        return provideWayfindingConfigViewModel(this.configProvider.get());
    }

    public WayfindingConfigViewModelFactory(Provider<DeveloperConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static WayfindingConfigViewModelFactory create(Provider<DeveloperConfig> configProvider) {
        return new WayfindingConfigViewModelFactory(configProvider);
    }

    public static ViewModel provideWayfindingConfigViewModel(DeveloperConfig developerConfig) {
        // Throws NullPointerException if the module returns null, so callers of get() never
        // receive null.
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideWayfindingConfigViewModel(developerConfig));
    }
}
