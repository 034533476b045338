/*
 * Dagger factory for the search-option ViewModel. Each get() resolves two providers, casts them to
 * LocationProvider and AnalyticsManager2, and passes them to the static provides method, which
 * delegates to FindDoctorModule and throws NullPointerException on a null result.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.util.LocationProvider;

public final class SearchOptionViewModelFactory implements Factory {

    /**
     * Must yield a LocationProvider, since get() casts its value to that type; any other type
     * fails there with ClassCastException.
     */
    public final Provider userUtilProvider;
    public final Provider analyticsProvider;

    public SearchOptionViewModelFactory(Provider userUtilProvider, Provider analyticsProvider) {
        this.userUtilProvider = userUtilProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ViewModel get() {
        return providesSearchOptionViewModel((LocationProvider) userUtilProvider.get(), (AnalyticsManager2) analyticsProvider.get());
    }

    public static SearchOptionViewModelFactory create(Provider userUtilProvider, Provider analyticsProvider) {
        return new SearchOptionViewModelFactory(userUtilProvider, analyticsProvider);
    }

    public static ViewModel providesSearchOptionViewModel(LocationProvider userUtilProvider, AnalyticsManager2 analyticsProvider) {
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesSearchOptionViewModel(userUtilProvider, analyticsProvider));
    }

}
