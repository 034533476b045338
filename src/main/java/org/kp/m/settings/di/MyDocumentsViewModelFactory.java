/*
 * Creates the My Documents ViewModel from the build configuration and the analytics manager. Each
 * is obtained from a provider when get() runs.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;

public final class MyDocumentsViewModelFactory implements dagger.internal.Factory {
    /**
     * The field order mirrors the module's parameters, with configuration before analytics.
     */
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider analyticsProvider;

    public MyDocumentsViewModelFactory(javax.inject.Provider configurationProvider, javax.inject.Provider analyticsProvider) {
        this.configurationProvider = configurationProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MyDocumentsViewModelFactory create(javax.inject.Provider configurationProvider, javax.inject.Provider analyticsProvider) {
        return new MyDocumentsViewModelFactory(configurationProvider, analyticsProvider);
    }

    /**
     * Passes both dependencies to the settings module and throws NullPointerException if the
     * module returns null.
     */
    public static ViewModel providesMyDocumentsViewModel(BuildConfiguration buildConfiguration, AnalyticsManager2 analyticsManager2) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesMyDocumentsViewModel(buildConfiguration, analyticsManager2));
    }

    @Override
    public ViewModel get() {
        // A provider bound to the wrong type fails at its cast with ClassCastException.
        return providesMyDocumentsViewModel((BuildConfiguration) this.configurationProvider.get(), (AnalyticsManager2) this.analyticsProvider.get());
    }
}
