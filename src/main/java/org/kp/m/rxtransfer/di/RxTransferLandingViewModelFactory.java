/*
 * Builds the landing screen's ViewModel from three dependencies: the landing use case, the
 * analytics manager and the app flow. Each one is held as a provider. get() resolves all three and
 * passes them, in that order, to RxTransferModule.provideRxTransferLandingViewModel.
 */
package org.kp.m.rxtransfer.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appflow.AppFlow;
import org.kp.m.rxtransfer.landingscreen.usecase.RxTransferLandingUseCase;

public final class RxTransferLandingViewModelFactory implements Factory<ViewModel> {
  public final Provider<RxTransferLandingUseCase> useCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<AppFlow> appFlowProvider;

  public RxTransferLandingViewModelFactory(Provider<RxTransferLandingUseCase> useCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppFlow> appFlowProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
    // All three providers are stored unchecked. A null provider only fails later, when get()
    // dereferences it.
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // Dependencies are looked up again on every call. The argument order must match the module
    // method's parameter order: use case, analytics, then app flow.
    return provideRxTransferLandingViewModel(useCaseProvider.get(), analyticsProvider.get(), appFlowProvider.get());
  }

  public static RxTransferLandingViewModelFactory create(Provider<RxTransferLandingUseCase> useCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppFlow> appFlowProvider) {
    // Returns a new factory per call, since it wraps caller-specific providers.
    return new RxTransferLandingViewModelFactory(useCaseProvider, analyticsProvider, appFlowProvider);
  }

  public static ViewModel provideRxTransferLandingViewModel(RxTransferLandingUseCase useCase,
      AnalyticsManager analyticsManager, AppFlow appFlow) {
    // Lets callers that already hold the three values build the ViewModel directly. A null return
    // from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideRxTransferLandingViewModel(useCase, analyticsManager, appFlow));
  }
}
