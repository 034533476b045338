/*
 * Builds the medical bills help ViewModel for Dagger. The factory stores the module and four raw
 * providers. Each get() pulls a use case, a device log, a TraceManager and an AppFlow from those
 * providers, casts them, and passes them with the module to the static provide method, which calls
 * the module and rejects a null result. The constructor, create() and the static method all take
 * their arguments in the same order.
 */
package org.kp.m.billpay.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.medicalbillshelp.usecase.MedicalBillsHelpUseCase;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicalBillsHelpViewModelFactory implements Factory<ViewModel> {
    /**
     * Object whose provideMedicalBillsHelpViewModel does the actual construction; it is invoked on
     * every get().
     */
    public final BillPayModule2 module;

    /**
     * Raw Provider, so only the cast in get() checks its element type; a wrong binding shows up
     * there as a ClassCastException.
     */
    public final javax.inject.Provider useCaseProvider;

    public final javax.inject.Provider logProvider;

    public final javax.inject.Provider dynatraceProvider;

    public final javax.inject.Provider appFlowProvider;

    public MedicalBillsHelpViewModelFactory(BillPayModule2 module, javax.inject.Provider useCaseProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider appFlowProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.logProvider = logProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override
    public ViewModel get() {
        // Java evaluates arguments left to right, so the providers are queried in field order on
        // each call; no ViewModel is cached here.
        return provideMedicalBillsHelpViewModel(this.module, (MedicalBillsHelpUseCase) this.useCaseProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (TraceManager) this.dynatraceProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static MedicalBillsHelpViewModelFactory create(BillPayModule2 module, javax.inject.Provider useCaseProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider appFlowProvider) {
        // Always allocates a new factory, unlike the stateless navigation factories, because this
        // one holds per-graph providers.
        return new MedicalBillsHelpViewModelFactory(module, useCaseProvider, logProvider, dynatraceProvider, appFlowProvider);
    }

    /**
     * Lets callers that already hold the dependencies build the ViewModel without a factory; a
     * null from the module throws.
     */
    public static ViewModel provideMedicalBillsHelpViewModel(BillPayModule2 module, MedicalBillsHelpUseCase useCase, KaiserDeviceLog log, TraceManager dynatrace, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(module.provideMedicalBillsHelpViewModel(useCase, log, dynatrace, appFlow));
    }
}
