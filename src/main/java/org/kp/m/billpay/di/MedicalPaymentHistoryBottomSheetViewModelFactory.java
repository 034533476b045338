/*
 * Builds the ViewModel for the medical payment history bottom sheet. The factory retains the
 * module and four raw providers: a PaymentHistoryUseCase, an AccessLevelProvider, a device log and
 * an AppFlow. On each get() they are resolved in that order, cast to their types, and passed to
 * the static provide method. That method calls the module and throws if it returns null. No
 * TraceManager is involved, unlike the full payment history screen.
 */
package org.kp.m.billpay.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.paymenthistory.usecase.PaymentHistoryUseCase;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicalPaymentHistoryBottomSheetViewModelFactory implements Factory<ViewModel> {
    /**
     * Source of provideMedicalPaymentHistoryBottomSheetViewModel, invoked anew on every get().
     */
    public final BillPayModule2 module;

    /**
     * Raw Provider of the payment history use case; its type is enforced only by the cast in
     * get().
     */
    public final javax.inject.Provider useCaseProvider;

    /**
     * Supplies an AccessLevelProvider, not an access level value; the ViewModel receives the
     * provider object itself.
     */
    public final javax.inject.Provider accessProvider;

    public final javax.inject.Provider logProvider;

    public final javax.inject.Provider appFlowProvider;

    public MedicalPaymentHistoryBottomSheetViewModelFactory(BillPayModule2 module, javax.inject.Provider useCaseProvider, javax.inject.Provider accessProvider, javax.inject.Provider logProvider, javax.inject.Provider appFlowProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.accessProvider = accessProvider;
        this.logProvider = logProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override
    public ViewModel get() {
        // Arguments are evaluated left to right, so the use case is resolved before access, log
        // and AppFlow on each call.
        return provideMedicalPaymentHistoryBottomSheetViewModel(this.module, (PaymentHistoryUseCase) this.useCaseProvider.get(), (AccessLevelProvider) this.accessProvider.get(), (KaiserDeviceLog) this.logProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static MedicalPaymentHistoryBottomSheetViewModelFactory create(BillPayModule2 module, javax.inject.Provider useCaseProvider, javax.inject.Provider accessProvider, javax.inject.Provider logProvider, javax.inject.Provider appFlowProvider) {
        return new MedicalPaymentHistoryBottomSheetViewModelFactory(module, useCaseProvider, accessProvider, logProvider, appFlowProvider);
    }

    public static ViewModel provideMedicalPaymentHistoryBottomSheetViewModel(BillPayModule2 module, PaymentHistoryUseCase useCase, AccessLevelProvider access, KaiserDeviceLog log, AppFlow appFlow) {
        // The result is null-checked, so a missing ViewModel fails here with an exception.
        return Preconditions.checkNotNullFromProvides(module.provideMedicalPaymentHistoryBottomSheetViewModel(useCase, access, log, appFlow));
    }
}
