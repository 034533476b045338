/*
 * Creates the MFA help ViewModel from its use case and the analytics manager. Both are resolved
 * from providers when get() is called and passed to the settings module.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.settings.mfahelp.usecase.MfaHelpUseCase;

public final class MfaHelpViewModelFactory implements dagger.internal.Factory {
    /**
     * These are kept as providers so the use case and analytics are resolved lazily, on each
     * get().
     */
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider analyticsProvider;

    public MfaHelpViewModelFactory(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MfaHelpViewModelFactory create(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider) {
        return new MfaHelpViewModelFactory(useCaseProvider, analyticsProvider);
    }

    /**
     * A null from the module throws NullPointerException.
     */
    public static ViewModel provideMfaHelpViewModel(MfaHelpUseCase mfaHelpUseCase, AnalyticsManager2 analyticsManager2) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideMfaHelpViewModel(mfaHelpUseCase, analyticsManager2));
    }

    @Override
    public ViewModel get() {
        // Passes the use case first and analytics second, as the module expects.
        return provideMfaHelpViewModel((MfaHelpUseCase) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get());
    }
}
