/*
 * Creates the go-paperless ViewModel from the build configuration alone, which is read from its
 * provider each time get() is called.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.configuration.BuildConfiguration;

public final class GoPaperlessViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider configurationProvider;

    public GoPaperlessViewModelFactory(javax.inject.Provider configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    public static GoPaperlessViewModelFactory create(javax.inject.Provider configurationProvider) {
        return new GoPaperlessViewModelFactory(configurationProvider);
    }

    /**
     * Delegates to the settings module and throws NullPointerException if the module returns null.
     */
    public static ViewModel providesGoPaperlessViewModel(BuildConfiguration buildConfiguration) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesGoPaperlessViewModel(buildConfiguration));
    }

    @Override
    public ViewModel get() {
        // The cast fails with ClassCastException if the provider yields something other than a
        // BuildConfiguration.
        return providesGoPaperlessViewModel((BuildConfiguration) this.configurationProvider.get());
    }
}
