/*
 * Supplies the secure-message preference ViewModel from a SettingsUseCase, an analytics manager
 * and app flow. get resolves the three providers on each call, casts them in that order, and
 * passes them through the static method to
 * SettingsModule.Companion.providesSecureMessagePreferenceViewModel, where a null result becomes a
 * NullPointerException.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureMessagePreferenceViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider settingsUseCaseProvider;

    @Override
    public ViewModel get() {
        // Each get asks every provider again, so repeated ViewModels share dependencies only if
        // the providers are scoped to do so.
        return providesSecureMessagePreferenceViewModel(
                (org.kp.m.settings.usecase.SettingsUseCase) settingsUseCaseProvider.get(),
                (org.kp.m.analytics.AnalyticsManager2) analyticsProvider.get(),
                (org.kp.m.appflow.AppFlow) appFlowProvider.get());
    }

    /**
     * The order is settings use case, analytics, app flow, and create follows it too; swapping two
     * raw providers still compiles.
     */
    public SecureMessagePreferenceViewModelFactory(
            Provider settingsUseCaseProvider,
            Provider analyticsProvider,
            Provider appFlowProvider) {
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static SecureMessagePreferenceViewModelFactory create(
            Provider settingsUseCaseProvider,
            Provider analyticsProvider,
            Provider appFlowProvider) {
        return new SecureMessagePreferenceViewModelFactory(settingsUseCaseProvider, analyticsProvider, appFlowProvider);
    }

    public static ViewModel providesSecureMessagePreferenceViewModel(
            org.kp.m.settings.usecase.SettingsUseCase settingsUseCase,
            org.kp.m.analytics.AnalyticsManager2 analyticsManager,
            org.kp.m.appflow.AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesSecureMessagePreferenceViewModel(settingsUseCase, analyticsManager, appFlow));
    }
}
