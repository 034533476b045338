/*
 * Builds the payment plan balance ViewModel. The factory keeps the module and five raw providers:
 * a BillingUseCase, an analytics manager, a device log, a TraceManager and an AppFlow. Each get()
 * resolves them in that order, casts each one, and passes them to the static provide method, which
 * calls the module and rejects null. Parameter order is shared by the constructor, create() and
 * the static method, so all three must change together.
 */
package org.kp.m.billpay.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.usecase.BillingUseCase;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PaymentPlanBalanceViewModelFactory implements Factory<ViewModel> {
    /**
     * Performs construction through providePaymentPlanBalanceViewModel on every get().
     */
    public final BillPayModule2 module;

    /**
     * Yields the BillingUseCase, the same type the main bill pay ViewModel receives; the raw type
     * is checked only by the cast.
     */
    public final javax.inject.Provider useCaseProvider;

    public final javax.inject.Provider analyticsProvider;

    public final javax.inject.Provider logProvider;

    public final javax.inject.Provider dynatraceProvider;

    public final javax.inject.Provider appFlowProvider;

    public PaymentPlanBalanceViewModelFactory(BillPayModule2 module, javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider appFlowProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.logProvider = logProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override
    public ViewModel get() {
        // All five providers are queried on every call, left to right; a new ViewModel is
        // requested from the module each time.
        return providePaymentPlanBalanceViewModel(this.module, (BillingUseCase) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (TraceManager) this.dynatraceProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static PaymentPlanBalanceViewModelFactory create(BillPayModule2 module, javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider appFlowProvider) {
        // Returns a new factory; swapped raw providers would compile but fail at the casts.
        return new PaymentPlanBalanceViewModelFactory(module, useCaseProvider, analyticsProvider, logProvider, dynatraceProvider, appFlowProvider);
    }

    public static ViewModel providePaymentPlanBalanceViewModel(BillPayModule2 module, BillingUseCase useCase, AnalyticsManager2 analytics, KaiserDeviceLog log, TraceManager dynatrace, AppFlow appFlow) {
        // Null from the module becomes an exception here.
        return Preconditions.checkNotNullFromProvides(module.providePaymentPlanBalanceViewModel(useCase, analytics, log, dynatrace, appFlow));
    }
}
