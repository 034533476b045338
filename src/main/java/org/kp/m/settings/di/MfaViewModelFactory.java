/*
 * Builds the MFA ViewModel from analytics, the MFA use case and app flow. get resolves and casts
 * the three raw providers in that order. It then passes the values through the static method to
 * SettingsModule.Companion.provideMfaViewModel, which turns a null result into a
 * NullPointerException.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MfaViewModelFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider appFlowProvider;
    public final Provider mfaUseCaseProvider;

    @Override
    public ViewModel get() {
        return provideMfaViewModel(
                (org.kp.m.analytics.AnalyticsManager2) analyticsProvider.get(),
                (org.kp.m.settings.mfa.usecase.MfaUseCase) mfaUseCaseProvider.get(),
                (org.kp.m.appflow.AppFlow) appFlowProvider.get());
    }

    /**
     * The order is analytics, use case, app flow; swapped raw providers compile and fail only when
     * get casts their values.
     */
    public MfaViewModelFactory(
            Provider analyticsProvider,
            Provider mfaUseCaseProvider,
            Provider appFlowProvider) {
        this.analyticsProvider = analyticsProvider;
        this.mfaUseCaseProvider = mfaUseCaseProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static MfaViewModelFactory create(
            Provider analyticsProvider,
            Provider mfaUseCaseProvider,
            Provider appFlowProvider) {
        return new MfaViewModelFactory(analyticsProvider, mfaUseCaseProvider, appFlowProvider);
    }

    public static ViewModel provideMfaViewModel(
            org.kp.m.analytics.AnalyticsManager2 analyticsManager,
            org.kp.m.settings.mfa.usecase.MfaUseCase mfaUseCase,
            org.kp.m.appflow.AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideMfaViewModel(analyticsManager, mfaUseCase, appFlow));
    }
}
