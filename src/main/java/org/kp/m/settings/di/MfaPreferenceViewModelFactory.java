/*
 * Builds the MFA preference ViewModel from its use case, the analytics manager and the app flow.
 * The factory stores three providers and resolves them together each time get() runs. It hands the
 * values to the module's static provide method, which rejects a null result.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.settings.mfapreference.usecase.MfaPreferenceUseCase;

public final class MfaPreferenceViewModelFactory implements dagger.internal.Factory {
    /**
     * These are raw provider types, so the matching casts in get() are what bind each one to its
     * expected class.
     */
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider appFlowProvider;

    public MfaPreferenceViewModelFactory(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider appFlowProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static MfaPreferenceViewModelFactory create(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider appFlowProvider) {
        return new MfaPreferenceViewModelFactory(useCaseProvider, analyticsProvider, appFlowProvider);
    }

    /**
     * Can be called without a factory, and throws NullPointerException if the module returns null.
     */
    public static ViewModel providesMfaPreferenceViewModel(MfaPreferenceUseCase mfaPreferenceUseCase, AnalyticsManager2 analyticsManager2, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesMfaPreferenceViewModel(mfaPreferenceUseCase, analyticsManager2, appFlow));
    }

    @Override
    public ViewModel get() {
        // Every call resolves all three providers again.
        return providesMfaPreferenceViewModel((MfaPreferenceUseCase) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (AppFlow) this.appFlowProvider.get());
    }
}
