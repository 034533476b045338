/*
 * Supplies the push-notification ViewModel from a SettingsUseCase, an analytics manager and app
 * flow. get resolves the providers in that order and forwards the values to
 * SettingsModule.Companion.providesPushNotificationViewModel. The static method adds a null check,
 * so a missing ViewModel fails at once.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider settingsUseCaseProvider;

    @Override
    public ViewModel get() {
        // settingsUseCaseProvider is asked again on every call; whether this screen shares its use
        // case with other settings screens depends on that provider's scope.
        return providesPushNotificationViewModel(
                (org.kp.m.settings.usecase.SettingsUseCase) settingsUseCaseProvider.get(),
                (org.kp.m.analytics.AnalyticsManager2) analyticsProvider.get(),
                (org.kp.m.appflow.AppFlow) appFlowProvider.get());
    }

    /**
     * The positional order is use case, analytics, app flow. The fields are declared in a
     * different order, and raw providers let a mismatch compile.
     */
    public PushNotificationViewModelFactory(
            Provider settingsUseCaseProvider,
            Provider analyticsProvider,
            Provider appFlowProvider) {
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static PushNotificationViewModelFactory create(
            Provider settingsUseCaseProvider,
            Provider analyticsProvider,
            Provider appFlowProvider) {
        return new PushNotificationViewModelFactory(settingsUseCaseProvider, analyticsProvider, appFlowProvider);
    }

    public static ViewModel providesPushNotificationViewModel(
            org.kp.m.settings.usecase.SettingsUseCase settingsUseCase,
            org.kp.m.analytics.AnalyticsManager2 analyticsManager,
            org.kp.m.appflow.AppFlow appFlow) {
        // A null from the module method turns into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesPushNotificationViewModel(settingsUseCase, analyticsManager, appFlow));
    }
}
