/*
 * Supplies a ViewModel from a BuildConfiguration, an AnalyticsManager2, a KaiserDeviceLog and a
 * TraceManager. These are the same inputs in the same order as the premium billing bottom sheet
 * factory, but they go to a different module method. get() reads the providers in that order,
 * casts each value and calls the static provide method, which rejects a null module result with
 * NullPointerException.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SecureWebViewModelFactory implements dagger.internal.Factory {
    /**
     * configurationProvider must yield a BuildConfiguration and dynatraceProvider a TraceManager;
     * get() casts them and throws ClassCastException on a mismatch.
     */
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider deviceLogProvider;
    public final javax.inject.Provider dynatraceProvider;

    public SecureWebViewModelFactory(javax.inject.Provider configurationProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider dynatraceProvider) {
        this.configurationProvider = configurationProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.dynatraceProvider = dynatraceProvider;
    }

    public static SecureWebViewModelFactory create(javax.inject.Provider configurationProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider dynatraceProvider) {
        return new SecureWebViewModelFactory(configurationProvider, analyticsProvider, deviceLogProvider, dynatraceProvider);
    }

    public static ViewModel provideSecureWebViewModel(BuildConfiguration buildConfiguration, AnalyticsManager2 analyticsManager2, KaiserDeviceLog kaiserDeviceLog, TraceManager traceManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideSecureWebViewModel(buildConfiguration, analyticsManager2, kaiserDeviceLog, traceManager));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // All four providers and the module method are invoked on every call; no instance is kept.
        return provideSecureWebViewModel((BuildConfiguration) this.configurationProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (TraceManager) this.dynatraceProvider.get());
    }
}
