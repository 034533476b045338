/*
 * Builds the confirmation screen's ViewModel from three providers: the confirmation use case, the
 * analytics manager and the app flow. get() resolves all three, then hands them to the module's
 * companion, whose null result would throw through checkNotNullFromProvides. The component stores
 * this factory in its view-model map under RxConfirmationViewModel, so the map's lookup is what
 * triggers get().
 */
package org.kp.m.rxtransfer.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.rxtransfer.rxconfirmation.usecase.RxConfirmationUseCase;

public final class RxConfirmationViewModelProvider implements dagger.internal.Factory {
    public final javax.inject.Provider analyticsManagerProvider;
    public final javax.inject.Provider appFlowProvider;
    public final javax.inject.Provider rxConfirmationUseCaseProvider;

    /**
     * Parameter order is use case, analytics, app flow, which differs from the field order above;
     * callers must pass providers in this order, as the component does.
     */
    public RxConfirmationViewModelProvider(javax.inject.Provider rxConfirmationUseCaseProvider, javax.inject.Provider analyticsManagerProvider, javax.inject.Provider appFlowProvider) {
        this.rxConfirmationUseCaseProvider = rxConfirmationUseCaseProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.appFlowProvider = appFlowProvider;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // All three providers are resolved fresh on each get(), so each new ViewModel gets
        // whatever those providers return at that moment.
        return provideRxConfirmationScreenViewModel((RxConfirmationUseCase) this.rxConfirmationUseCaseProvider.get(), (AnalyticsManager2) this.analyticsManagerProvider.get(), (AppFlow) this.appFlowProvider.get());
    }

    public static RxConfirmationViewModelProvider create(javax.inject.Provider rxConfirmationUseCaseProvider, javax.inject.Provider analyticsManagerProvider, javax.inject.Provider appFlowProvider) {
        return new RxConfirmationViewModelProvider(rxConfirmationUseCaseProvider, analyticsManagerProvider, appFlowProvider);
    }

    /**
     * Return type is plain ViewModel, so callers do not see the concrete confirmation type from
     * this method.
     */
    public static ViewModel provideRxConfirmationScreenViewModel(RxConfirmationUseCase rxConfirmationUseCase, AnalyticsManager2 analyticsManager2, AppFlow appFlow) {
        return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideRxConfirmationScreenViewModel(rxConfirmationUseCase, analyticsManager2, appFlow));
    }
}
