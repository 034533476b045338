/*
 * Builds the confirm-mobile-number ViewModel for Dagger from a SettingsUseCase and an analytics
 * manager. Both are taken from their providers only when get() runs, and then passed to
 * SettingsModule.Companion.providesConfirmMobileNumberViewModel.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.settings.usecase.SettingsUseCase;

import javax.inject.Provider;

public final class ConfirmMobileNumberViewModelFactory implements Factory<ViewModel> {

    private final Provider<SettingsUseCase> useCaseProvider;

    private final Provider<AnalyticsManager2> analyticsProvider;

    /**
     * Only stores the two providers; neither is called here.
     */
    public ConfirmMobileNumberViewModelFactory(Provider<SettingsUseCase> useCaseProvider, Provider<AnalyticsManager2> analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ConfirmMobileNumberViewModelFactory create(Provider<SettingsUseCase> useCaseProvider, Provider<AnalyticsManager2> analyticsProvider) {
        return new ConfirmMobileNumberViewModelFactory(useCaseProvider, analyticsProvider);
    }

    public static ViewModel providesConfirmMobileNumberViewModel(SettingsUseCase useCase, AnalyticsManager2 analyticsManager) {
        // The use case comes first and the analytics manager second, matching the module method. A
        // null result raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesConfirmMobileNumberViewModel(useCase, analyticsManager));
    }
    @Override
    public ViewModel get() {
        // The use case provider is queried before the analytics provider, and both are queried
        // again on every call.
        return providesConfirmMobileNumberViewModel(useCaseProvider.get(), analyticsProvider.get());
    }
}
