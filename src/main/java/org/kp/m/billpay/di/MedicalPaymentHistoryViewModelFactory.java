/*
 * Builds the medical payment history ViewModel from six dependencies. The factory holds the module
 * and six raw providers: use case, access-level provider, device log, TraceManager, analytics
 * manager and AppFlow. Each get() resolves them left to right, casts each to its type, and passes
 * them with the module to the static provide method. That method calls the module and rejects a
 * null result. The constructor, create() and the static method share one parameter order, and any
 * change must be made in all three.
 */
package org.kp.m.billpay.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.paymenthistory.usecase.PaymentHistoryUseCase;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicalPaymentHistoryViewModelFactory implements Factory<ViewModel> {
    /**
     * Module whose provideMedicalPaymentHistoryViewModel builds the ViewModel on every get().
     */
    public final BillPayModule2 module;

    /**
     * Raw Provider; the PaymentHistoryUseCase type is enforced only by the cast in get(), so a
     * mis-bound provider fails there with a ClassCastException.
     */
    public final javax.inject.Provider useCaseProvider;

    public final javax.inject.Provider accessProvider;

    public final javax.inject.Provider logProvider;

    public final javax.inject.Provider dynatraceProvider;

    /**
     * Expected to yield an AnalyticsManager2; this screen injects analytics, but the bottom-sheet
     * variant does not.
     */
    public final javax.inject.Provider analyticsProvider;

    public final javax.inject.Provider appFlowProvider;

    public MedicalPaymentHistoryViewModelFactory(BillPayModule2 module, javax.inject.Provider useCaseProvider, javax.inject.Provider accessProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider appFlowProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.accessProvider = accessProvider;
        this.logProvider = logProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override
    public ViewModel get() {
        // All six providers are queried on every call, in the order shown; nothing is memoised, so
        // each call asks the module again.
        return provideMedicalPaymentHistoryViewModel(this.module, (PaymentHistoryUseCase) this.useCaseProvider.get(), (AccessLevelProvider) this.accessProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (TraceManager) this.dynatraceProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static MedicalPaymentHistoryViewModelFactory create(BillPayModule2 module, javax.inject.Provider useCaseProvider, javax.inject.Provider accessProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider appFlowProvider) {
        // Allocates a new factory; swapping two Provider arguments compiles, because the
        // parameters are raw, but fails at the casts in get().
        return new MedicalPaymentHistoryViewModelFactory(module, useCaseProvider, accessProvider, logProvider, dynatraceProvider, analyticsProvider, appFlowProvider);
    }

    public static ViewModel provideMedicalPaymentHistoryViewModel(BillPayModule2 module, PaymentHistoryUseCase useCase, AccessLevelProvider access, KaiserDeviceLog log, TraceManager dynatrace, AnalyticsManager2 analytics, AppFlow appFlow) {
        // Usable directly with resolved dependencies; checkNotNullFromProvides throws if the
        // module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideMedicalPaymentHistoryViewModel(useCase, access, log, dynatrace, analytics, appFlow));
    }
}
