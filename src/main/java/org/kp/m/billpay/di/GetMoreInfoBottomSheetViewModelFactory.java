/*
 * Builds the ViewModel behind the more-info bottom sheet from a PaymentHistoryUseCase, build
 * configuration, device log, trace manager and app flow, each drawn from its own provider at
 * request time. get() forwards the held BillPayModule2 and the five resolved values to the static
 * provide method, which calls the module and rejects null. create is a static alias for the
 * constructor, so a graph can build this factory without using new.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.paymenthistory.usecase.PaymentHistoryUseCase;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class GetMoreInfoBottomSheetViewModelFactory implements Factory<ViewModel> {
  public final BillPayModule2 module;

  public final Provider<PaymentHistoryUseCase> paymentHistoryUseCaseProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<TraceManager> dynatraceProvider;

  public final Provider<AppFlow> appFlowProvider;

  public GetMoreInfoBottomSheetViewModelFactory(
      BillPayModule2 module,
      Provider<PaymentHistoryUseCase> paymentHistoryUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<TraceManager> dynatraceProvider,
      Provider<AppFlow> appFlowProvider) {
    this.module = module;
    this.paymentHistoryUseCaseProvider = paymentHistoryUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.dynatraceProvider = dynatraceProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are evaluated left to right, so the use case is obtained first, and an exception
    // from any provider skips the providers after it.
    return provideGetMoreInfoBottomSheetViewModel(module, paymentHistoryUseCaseProvider.get(), configurationProvider.get(), deviceLogProvider.get(), dynatraceProvider.get(), appFlowProvider.get());
  }

  public static GetMoreInfoBottomSheetViewModelFactory create(
      BillPayModule2 module,
      Provider<PaymentHistoryUseCase> paymentHistoryUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<TraceManager> dynatraceProvider,
      Provider<AppFlow> appFlowProvider) {
    return new GetMoreInfoBottomSheetViewModelFactory(module, paymentHistoryUseCaseProvider, configurationProvider, deviceLogProvider, dynatraceProvider, appFlowProvider);
  }

  public static ViewModel provideGetMoreInfoBottomSheetViewModel(BillPayModule2 instance,
      PaymentHistoryUseCase paymentHistoryUseCase, BuildConfiguration buildConfiguration,
      KaiserDeviceLog kaiserDeviceLog, TraceManager traceManager, AppFlow appFlow) {
    // The module may build any ViewModel subtype, but the result is typed only as ViewModel, so
    // callers must cast it or look it up by class.
    return checkNotNullFromProvides(instance.provideGetMoreInfoBottomSheetViewModel(paymentHistoryUseCase, buildConfiguration, kaiserDeviceLog, traceManager, appFlow));
  }
}
