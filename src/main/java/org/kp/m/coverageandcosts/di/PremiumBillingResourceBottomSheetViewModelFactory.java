/*
 * Supplies a ViewModel for Dagger from a BuildConfiguration, an AnalyticsManager2, a
 * KaiserDeviceLog and a TraceManager. get() draws one value from each provider in that order,
 * casts it and passes all four to the static provide method. That method hands them to
 * CoverageAndCostsModule.Companion and throws NullPointerException if it returns null. The static
 * method offers the same construction without providers.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PremiumBillingResourceBottomSheetViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider deviceLogProvider;
    /**
     * dynatraceProvider must yield a TraceManager, the type get() casts it to; a different type
     * throws ClassCastException.
     */
    public final javax.inject.Provider dynatraceProvider;

    public PremiumBillingResourceBottomSheetViewModelFactory(javax.inject.Provider configurationProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider dynatraceProvider) {
        this.configurationProvider = configurationProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.dynatraceProvider = dynatraceProvider;
    }

    public static PremiumBillingResourceBottomSheetViewModelFactory create(javax.inject.Provider configurationProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider dynatraceProvider) {
        return new PremiumBillingResourceBottomSheetViewModelFactory(configurationProvider, analyticsProvider, deviceLogProvider, dynatraceProvider);
    }

    public static ViewModel providePremiumBillingResourceBottomSheetViewModel(BuildConfiguration buildConfiguration, AnalyticsManager2 analyticsManager2, KaiserDeviceLog kaiserDeviceLog, TraceManager traceManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providePremiumBillingResourceBottomSheetViewModel(buildConfiguration, analyticsManager2, kaiserDeviceLog, traceManager));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Each call asks all four providers again and uses whatever they return at that moment;
        // nothing is stored here.
        return providePremiumBillingResourceBottomSheetViewModel((BuildConfiguration) this.configurationProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (TraceManager) this.dynatraceProvider.get());
    }
}
