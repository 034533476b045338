/*
 * Supplies a ViewModel built by CoverageAndCostsModule.Companion from a SessionManager, an
 * AnalyticsManager2, a KaiserDeviceLog and a TraceManager. The constructor stores the providers,
 * and they are read only in get(), in that order. Each value is cast before the static provide
 * method is called. That method throws NullPointerException when the module returns null. Callers
 * with the four values at hand can use the static method directly.
 */
package org.kp.m.coverageandcosts.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ProxyPickerBottomSheetViewModelFactory implements dagger.internal.Factory {
    /**
     * get() casts commonsProvider to SessionManager, analyticsProvider to AnalyticsManager2,
     * deviceLogProvider to KaiserDeviceLog and dynatraceProvider to TraceManager; a mismatch
     * throws ClassCastException.
     */
    public final javax.inject.Provider commonsProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider deviceLogProvider;
    public final javax.inject.Provider dynatraceProvider;

    public ProxyPickerBottomSheetViewModelFactory(javax.inject.Provider commonsProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider dynatraceProvider) {
        this.commonsProvider = commonsProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.dynatraceProvider = dynatraceProvider;
    }

    public static ProxyPickerBottomSheetViewModelFactory create(javax.inject.Provider commonsProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider dynatraceProvider) {
        return new ProxyPickerBottomSheetViewModelFactory(commonsProvider, analyticsProvider, deviceLogProvider, dynatraceProvider);
    }

    public static ViewModel provideProxyPickerBottomSheetViewModel(SessionManager sessionManager, AnalyticsManager2 analyticsManager2, KaiserDeviceLog kaiserDeviceLog, TraceManager traceManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideProxyPickerBottomSheetViewModel(sessionManager, analyticsManager2, kaiserDeviceLog, traceManager));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Nothing is cached, and a throwing provider stops the remaining providers from being
        // read.
        return provideProxyPickerBottomSheetViewModel((SessionManager) this.commonsProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (TraceManager) this.dynatraceProvider.get());
    }
}
