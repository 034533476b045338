/*
 * Supplies the Rx appearance ViewModel, typed as the base ViewModel, from an AnalyticsManager2
 * alone, via PharmacyModule.Companion.providesRxAppearanceViewModel. get() resolves the analytics
 * provider and passes it through the static method, whose null check throws NullPointerException
 * on a null module result.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;

public final class RxAppearanceViewModelFactory implements Factory {
    public final Provider<AnalyticsManager2> analyticsProvider;

    public RxAppearanceViewModelFactory(Provider<AnalyticsManager2> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static RxAppearanceViewModelFactory create(Provider<AnalyticsManager2> analyticsProvider) {
        return new RxAppearanceViewModelFactory(analyticsProvider);
    }

    public static ViewModel providesRxAppearanceViewModel(AnalyticsManager2 analyticsManager2) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesRxAppearanceViewModel(analyticsManager2));
    }

    /**
     * Each call resolves the provider and asks the module again.
     */
    @Override
    public ViewModel get() {
        return providesRxAppearanceViewModel(this.analyticsProvider.get());
    }
}
