/*
 * Creates the update-email ViewModel from a SettingsUseCase and an analytics manager. get casts
 * the two providers' values and hands them, use case first, to
 * SettingsModule.Companion.providesUpdateEmailViewModel, whose null result is turned into a
 * NullPointerException.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateEmailViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider settingsUseCaseProvider;

    @Override
    public ViewModel get() {
        return providesUpdateEmailViewModel(
                (org.kp.m.settings.usecase.SettingsUseCase) settingsUseCaseProvider.get(),
                (org.kp.m.analytics.AnalyticsManager2) analyticsProvider.get());
    }

    /**
     * The use-case provider comes first and analytics second; both are raw, so a reversed pair
     * fails only when get casts.
     */
    public UpdateEmailViewModelFactory(
            Provider settingsUseCaseProvider,
            Provider analyticsProvider) {
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static UpdateEmailViewModelFactory create(
            Provider settingsUseCaseProvider,
            Provider analyticsProvider) {
        return new UpdateEmailViewModelFactory(settingsUseCaseProvider, analyticsProvider);
    }

    public static ViewModel providesUpdateEmailViewModel(
            org.kp.m.settings.usecase.SettingsUseCase settingsUseCase,
            org.kp.m.analytics.AnalyticsManager2 analyticsManager) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesUpdateEmailViewModel(settingsUseCase, analyticsManager));
    }
}
