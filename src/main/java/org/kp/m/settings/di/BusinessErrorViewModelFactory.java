/*
 * Builds the business-error ViewModel for Dagger by taking the analytics manager from its provider
 * and handing it to SettingsModule.Companion.providesBusinessErrorViewModel.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;

import javax.inject.Provider;

public final class BusinessErrorViewModelFactory implements Factory<ViewModel> {

    private final Provider<AnalyticsManager2> analyticsProvider;

    public BusinessErrorViewModelFactory(Provider<AnalyticsManager2> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static BusinessErrorViewModelFactory create(Provider<AnalyticsManager2> analyticsProvider) {
        return new BusinessErrorViewModelFactory(analyticsProvider);
    }

    public static ViewModel providesBusinessErrorViewModel(AnalyticsManager2 analyticsManager) {
        // A null ViewModel from the module is rejected here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesBusinessErrorViewModel(analyticsManager));
    }
    @Override
    public ViewModel get() {
        // The provider is queried afresh on every call, and nothing is cached in this factory.
        return providesBusinessErrorViewModel(analyticsProvider.get());
    }
}
