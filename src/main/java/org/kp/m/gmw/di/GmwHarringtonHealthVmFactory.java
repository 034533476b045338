/*
 * Creates the ViewModel for the web-view screen from a BuildConfiguration and an AnalyticsManager2
 * by calling the module's matching provide method. Both providers are stored at construction and
 * read on every get() call, configuration first, then analytics.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;

public final class GmwHarringtonHealthVmFactory implements Factory {
    public final Provider configurationProvider;
    public final Provider analyticsProvider;

    public GmwHarringtonHealthVmFactory(Provider configurationProvider, Provider analyticsProvider) {
        this.configurationProvider = configurationProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static GmwHarringtonHealthVmFactory create(Provider configurationProvider, Provider analyticsProvider) {
        return new GmwHarringtonHealthVmFactory(configurationProvider, analyticsProvider);
    }

    public static ViewModel provideGmwHarringtonHealthVm(BuildConfiguration configuration, AnalyticsManager2 analyticsManager) {
        ViewModel v = GmwViewModelModule.Companion.provideGmwHarringtonHealthVm(configuration, analyticsManager);
        // A null result from the module method throws here rather than reaching the caller.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public ViewModel get() {
        // The compiler does not check these casts, so a provider bound to the wrong type fails
        // here with a ClassCastException.
        return provideGmwHarringtonHealthVm((BuildConfiguration)this.configurationProvider.get(), (AnalyticsManager2)this.analyticsProvider.get());
    }
}
