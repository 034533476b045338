/*
 * Builds the medical bills question-and-answer ViewModel for Dagger. It keeps the module plus four
 * raw providers, for a BuildConfiguration, a device log, a TraceManager and an AppFlow. Every
 * get() resolves all four, casts them, and hands them to the static provide method. That method
 * delegates to the module and null-checks the result. Unlike the help ViewModel, no use case is
 * injected.
 */
package org.kp.m.billpay.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicalBillsQuestionAndAnswerViewModelFactory implements Factory<ViewModel> {
    /**
     * Performs the construction in provideMedicalBillsQuestionAndAnswerViewModel each time get()
     * runs.
     */
    public final BillPayModule2 module;

    /**
     * Expected to yield a BuildConfiguration; being a raw Provider, a mismatch is caught only by
     * the cast in get().
     */
    public final javax.inject.Provider configurationProvider;

    public final javax.inject.Provider logProvider;

    public final javax.inject.Provider dynatraceProvider;

    public final javax.inject.Provider appFlowProvider;

    public MedicalBillsQuestionAndAnswerViewModelFactory(BillPayModule2 module, javax.inject.Provider configurationProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider appFlowProvider) {
        this.module = module;
        this.configurationProvider = configurationProvider;
        this.logProvider = logProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override
    public ViewModel get() {
        // The four providers are asked in argument order, left to right, on every call, so each
        // get() goes back to the module for a ViewModel.
        return provideMedicalBillsQuestionAndAnswerViewModel(this.module, (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (TraceManager) this.dynatraceProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static MedicalBillsQuestionAndAnswerViewModelFactory create(BillPayModule2 module, javax.inject.Provider configurationProvider, javax.inject.Provider logProvider, javax.inject.Provider dynatraceProvider, javax.inject.Provider appFlowProvider) {
        // Returns a fresh factory wrapping the given providers; the argument order must match the
        // constructor.
        return new MedicalBillsQuestionAndAnswerViewModelFactory(module, configurationProvider, logProvider, dynatraceProvider, appFlowProvider);
    }

    /**
     * A null from the module raises an exception here rather than handing null to the caller.
     */
    public static ViewModel provideMedicalBillsQuestionAndAnswerViewModel(BillPayModule2 module, BuildConfiguration configuration, KaiserDeviceLog log, TraceManager dynatrace, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(module.provideMedicalBillsQuestionAndAnswerViewModel(configuration, log, dynatrace, appFlow));
    }
}
