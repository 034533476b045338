/*
 * Dagger factory that supplies the about-review-system ViewModel. It holds three providers, and
 * each get() call pulls one value from each. It casts them to ServiceRegion, AnalyticsManager2 and
 * AEMContentDelegate in that order and hands them to the static provides method, which delegates
 * to FindDoctorModule and rejects a null result.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.presenter.AEMContentDelegate;
import org.kp.m.finddoctor.ServiceRegion;

public final class AboutReviewSystemViewModelFactory implements Factory {

    /**
     * Held as raw providers, so a provider of the wrong type is only caught at get() time as a
     * ClassCastException, not at construction.
     */
    public final Provider appointmentProvider;
    public final Provider analyticsProvider;
    public final Provider presenterProvider;

    public AboutReviewSystemViewModelFactory(Provider appointmentProvider, Provider analyticsProvider, Provider presenterProvider) {
        this.appointmentProvider = appointmentProvider;
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ViewModel get() {
        return providesAboutReviewSystemViewModel((ServiceRegion) appointmentProvider.get(),
                (AnalyticsManager2) analyticsProvider.get(), (AEMContentDelegate) presenterProvider.get());
    }

    public static AboutReviewSystemViewModelFactory create(Provider appointmentProvider,
                                                           Provider analyticsProvider,
                                                           Provider presenterProvider) {
        return new AboutReviewSystemViewModelFactory(appointmentProvider, analyticsProvider, presenterProvider);
    }

    public static ViewModel providesAboutReviewSystemViewModel(ServiceRegion appointmentProvider,
                                                               AnalyticsManager2 analyticsProvider,
                                                               AEMContentDelegate presenter) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null;
        // otherwise the value passes through unchanged.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesAboutReviewSystemViewModel(appointmentProvider, analyticsProvider, presenter));
    }

}
