/*
 * Creates the instant-MRN success ViewModel from a build configuration and an analytics manager.
 * get casts each provider's value and forwards both to
 * SettingsModule.Companion.providesnstantMRNSuccessViewModel, whose result must not be null.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstantMrnSuccessViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider configurationProvider;

    @Override
    public ViewModel get() {
        return providesnstantMRNSuccessViewModel(
                (org.kp.m.configuration.BuildConfiguration) configurationProvider.get(),
                (org.kp.m.analytics.AnalyticsManager2) analyticsProvider.get());
    }

    /**
     * The configuration provider comes first and analytics second; both are raw, so reversing them
     * fails only when get casts their values.
     */
    public InstantMrnSuccessViewModelFactory(
            Provider configurationProvider,
            Provider analyticsProvider) {
        this.configurationProvider = configurationProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static InstantMrnSuccessViewModelFactory create(
            Provider configurationProvider,
            Provider analyticsProvider) {
        return new InstantMrnSuccessViewModelFactory(configurationProvider, analyticsProvider);
    }

    public static ViewModel providesnstantMRNSuccessViewModel(
            org.kp.m.configuration.BuildConfiguration buildConfiguration,
            org.kp.m.analytics.AnalyticsManager2 analyticsManager) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesnstantMRNSuccessViewModel(buildConfiguration, analyticsManager));
    }
}
