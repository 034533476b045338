/*
 * Builds the postcard notification ViewModel from the settings use case, the analytics manager and
 * the app flow. The providers are held from construction and read in get(). get() passes their
 * values to the settings module and null-checks what comes back.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.settings.usecase.SettingsUseCase;

public final class PostcardNotificationViewModelFactory implements dagger.internal.Factory {
    /**
     * Must yield a SettingsUseCase, as the cast in get() requires.
     */
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider appFlowProvider;

    public PostcardNotificationViewModelFactory(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider appFlowProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static PostcardNotificationViewModelFactory create(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider appFlowProvider) {
        return new PostcardNotificationViewModelFactory(useCaseProvider, analyticsProvider, appFlowProvider);
    }

    /**
     * Throws NullPointerException if the module returns null. Otherwise the module's ViewModel is
     * returned as it is.
     */
    public static ViewModel providesPostcardNotificationViewModel(SettingsUseCase settingsUseCase, AnalyticsManager2 analyticsManager2, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesPostcardNotificationViewModel(settingsUseCase, analyticsManager2, appFlow));
    }

    @Override
    public ViewModel get() {
        // Nothing is cached: the three providers and the module run on every call.
        return providesPostcardNotificationViewModel((SettingsUseCase) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (AppFlow) this.appFlowProvider.get());
    }
}
