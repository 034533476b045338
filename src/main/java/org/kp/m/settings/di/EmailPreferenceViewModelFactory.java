/*
 * Builds the email preference ViewModel from the settings use case, the analytics manager and the
 * app flow. Each one comes from a provider held since construction. get() resolves all three and
 * delegates to the module's static provide method, which null-checks the result.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.settings.usecase.SettingsUseCase;

public final class EmailPreferenceViewModelFactory implements dagger.internal.Factory {
    /**
     * These providers are untyped. The casts in get() decide what type each one is expected to
     * yield.
     */
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider appFlowProvider;

    public EmailPreferenceViewModelFactory(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider appFlowProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static EmailPreferenceViewModelFactory create(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider appFlowProvider) {
        return new EmailPreferenceViewModelFactory(useCaseProvider, analyticsProvider, appFlowProvider);
    }

    /**
     * Returns the module's ViewModel unchanged unless it is null, in which case
     * NullPointerException is thrown.
     */
    public static ViewModel providesEmailPreferenceViewModel(SettingsUseCase settingsUseCase, AnalyticsManager2 analyticsManager2, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesEmailPreferenceViewModel(settingsUseCase, analyticsManager2, appFlow));
    }

    @Override
    public ViewModel get() {
        // All three providers are queried on every call.
        return providesEmailPreferenceViewModel((SettingsUseCase) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (AppFlow) this.appFlowProvider.get());
    }
}
