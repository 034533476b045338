/*
 * Supplies the text-message ViewModel from a SettingsUseCase, an analytics manager and app flow.
 * get resolves and casts the providers in that order and forwards them to
 * SettingsModule.Companion.providesTextMessageViewModel by way of the static method. That method
 * converts a null result into a NullPointerException.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextMessageViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider settingsUseCaseProvider;

    @Override
    public ViewModel get() {
        // Every call asks the providers again, so whether text-message ViewModels share a use case
        // depends on the providers' scope.
        return providesTextMessageViewModel(
                (org.kp.m.settings.usecase.SettingsUseCase) settingsUseCaseProvider.get(),
                (org.kp.m.analytics.AnalyticsManager2) analyticsProvider.get(),
                (org.kp.m.appflow.AppFlow) appFlowProvider.get());
    }

    /**
     * The positional order is use case, analytics, app flow. Raw providers mean a swapped pair is
     * caught only at cast time in get.
     */
    public TextMessageViewModelFactory(
            Provider settingsUseCaseProvider,
            Provider analyticsProvider,
            Provider appFlowProvider) {
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static TextMessageViewModelFactory create(
            Provider settingsUseCaseProvider,
            Provider analyticsProvider,
            Provider appFlowProvider) {
        return new TextMessageViewModelFactory(settingsUseCaseProvider, analyticsProvider, appFlowProvider);
    }

    public static ViewModel providesTextMessageViewModel(
            org.kp.m.settings.usecase.SettingsUseCase settingsUseCase,
            org.kp.m.analytics.AnalyticsManager2 analyticsManager,
            org.kp.m.appflow.AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesTextMessageViewModel(settingsUseCase, analyticsManager, appFlow));
    }
}
