/*
 * Builds the app settings ViewModel from a user session manager, the analytics manager and the
 * build configuration. The constructor captures the three providers, and they are read only inside
 * get(). get() passes their values to the module's static provide method, which constructs the
 * ViewModel and null-checks it.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public final class KpAppSettingsViewModelFactory implements dagger.internal.Factory {
    /**
     * Despite its name, this provider must yield a UserSessionManager, as the cast in get() shows.
     */
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider configurationProvider;

    public KpAppSettingsViewModelFactory(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider configurationProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.configurationProvider = configurationProvider;
    }

    public static KpAppSettingsViewModelFactory create(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider configurationProvider) {
        return new KpAppSettingsViewModelFactory(useCaseProvider, analyticsProvider, configurationProvider);
    }

    /**
     * A null return from the module is turned into NullPointerException.
     */
    public static ViewModel provideKPAppSettingsViewModel(UserSessionManager userSessionManager, AnalyticsManager2 analyticsManager2, BuildConfiguration buildConfiguration) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideKPAppSettingsViewModel(userSessionManager, analyticsManager2, buildConfiguration));
    }

    @Override
    public ViewModel get() {
        // The order matches the module signature: session manager, then analytics, then
        // configuration.
        return provideKPAppSettingsViewModel((UserSessionManager) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (BuildConfiguration) this.configurationProvider.get());
    }
}
