/*
 * Builds the remaining balance ViewModel. The factory keeps the module and four raw providers: an
 * analytics manager, a device log, a TraceManager and an AppFlow. Unlike the payment plan balance
 * factory, it has no use case. Each get() resolves the four in order, casts them, and passes them
 * to the static provide method, which calls the module and rejects a null result.
 */
package org.kp.m.billpay.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RemainingBalanceViewModelFactory implements Factory<ViewModel> {
    /**
     * Source of provideRemainingBalanceViewModel, called again on every get().
     */
    public final BillPayModule2 module;

    /**
     * Raw Provider expected to yield AnalyticsManager2; a mismatch surfaces only at the cast.
     */
    public final javax.inject.Provider analyticsProvider;

    public final javax.inject.Provider logProvider;

    public final javax.inject.Provider dynatraceProvider;

    public final javax.inject.Provider appFlowProvider;

    public RemainingBalanceViewModelFactory(BillPayModule2 module, javax.inject.Provider analyticsProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider appFlowProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.logProvider = logProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override
    public ViewModel get() {
        // The four providers are asked left to right on every call; a new ViewModel is requested
        // from the module each time.
        return provideRemainingBalanceViewModel(this.module, (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (TraceManager) this.dynatraceProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static RemainingBalanceViewModelFactory create(BillPayModule2 module, javax.inject.Provider analyticsProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider appFlowProvider) {
        // Returns a fresh factory; the argument order must match the constructor.
        return new RemainingBalanceViewModelFactory(module, analyticsProvider, logProvider, dynatraceProvider, appFlowProvider);
    }

    public static ViewModel provideRemainingBalanceViewModel(BillPayModule2 module, AnalyticsManager2 analytics, KaiserDeviceLog log, TraceManager dynatrace, AppFlow appFlow) {
        // checkNotNullFromProvides throws if the module yields null.
        return Preconditions.checkNotNullFromProvides(module.provideRemainingBalanceViewModel(analytics, log, dynatrace, appFlow));
    }
}
