/*
 * Produces the ViewModel for the copay-calculation screen, typed only as ViewModel. get() resolves
 * the analytics manager and passes it to the static provide method, which defers to
 * PharmacyModule.Companion and throws on a null result. create() builds a new factory on each
 * call, unlike the no-argument factories that reuse a Holder instance.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;

public final class HowCopayCalculatedViewModelFactory implements Factory<ViewModel> {
    public final Provider<AnalyticsManager2> analyticsProvider;

    @Override
    public ViewModel get() {
        return provideHowCopayCalculatedViewModel(
                this.analyticsProvider.get());
    }

    public HowCopayCalculatedViewModelFactory(Provider<AnalyticsManager2> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static HowCopayCalculatedViewModelFactory create(Provider<AnalyticsManager2> analyticsProvider) {
        return new HowCopayCalculatedViewModelFactory(analyticsProvider);
    }

    public static ViewModel provideHowCopayCalculatedViewModel(AnalyticsManager2 analyticsManager) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideHowCopayCalculatedViewModel(analyticsManager));
    }
}
