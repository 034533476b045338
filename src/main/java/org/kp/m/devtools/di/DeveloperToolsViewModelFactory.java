/*
 * Builds the developer tools ViewModel from the DeveloperConfig supplied by its provider, passing
 * construction to DevToolsModule2's shared instance and rejecting null.
 */
package org.kp.m.devtools.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.config.DeveloperConfig;

public final class DeveloperToolsViewModelFactory implements Factory<ViewModel> {
    public final Provider<DeveloperConfig> configProvider;

    @Override // javax.inject.Provider
    public ViewModel get() {
        // The config is fetched on every get(), so each request sees whatever config the provider
        // yields at that time.
        return provideDeveloperToolsViewModel(this.configProvider.get());
    }

    public DeveloperToolsViewModelFactory(Provider<DeveloperConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static DeveloperToolsViewModelFactory create(Provider<DeveloperConfig> configProvider) {
        return new DeveloperToolsViewModelFactory(configProvider);
    }

    public static ViewModel provideDeveloperToolsViewModel(DeveloperConfig developerConfig) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideDeveloperToolsViewModel(developerConfig));
    }
}
