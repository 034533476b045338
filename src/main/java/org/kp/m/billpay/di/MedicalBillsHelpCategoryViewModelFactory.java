/*
 * Builds the medical bills help category ViewModel from the MedicalBillsHelpUseCase, a device log,
 * a trace manager and app flow, each fetched from its provider at request time. get() forwards
 * them, with the held BillPayModule2, to the static provide method. That method calls the module
 * and rejects a null result with a NullPointerException. create mirrors the constructor for
 * callers that build factories statically.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.medicalbillshelp.usecase.MedicalBillsHelpUseCase;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicalBillsHelpCategoryViewModelFactory implements Factory<ViewModel> {
  public final BillPayModule2 module;

  /**
   * Supplies values of the use case type that MedicalBillsFaqUseCaseFactory produces.
   */
  public final Provider<MedicalBillsHelpUseCase> medicalBillsFaqUseCaseProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<TraceManager> dynatraceProvider;

  public final Provider<AppFlow> appFlowProvider;

  public MedicalBillsHelpCategoryViewModelFactory(
      BillPayModule2 module,
      Provider<MedicalBillsHelpUseCase> medicalBillsFaqUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<TraceManager> dynatraceProvider,
      Provider<AppFlow> appFlowProvider) {
    this.module = module;
    this.medicalBillsFaqUseCaseProvider = medicalBillsFaqUseCaseProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.dynatraceProvider = dynatraceProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // The use case provider is asked first. If building the use case fails, the log, trace and app
    // flow providers are never queried.
    return provideMedicalBillsHelpCategoryViewModel(module, medicalBillsFaqUseCaseProvider.get(), deviceLogProvider.get(), dynatraceProvider.get(), appFlowProvider.get());
  }

  public static MedicalBillsHelpCategoryViewModelFactory create(
      BillPayModule2 module,
      Provider<MedicalBillsHelpUseCase> medicalBillsFaqUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<TraceManager> dynatraceProvider,
      Provider<AppFlow> appFlowProvider) {
    return new MedicalBillsHelpCategoryViewModelFactory(module, medicalBillsFaqUseCaseProvider, deviceLogProvider, dynatraceProvider, appFlowProvider);
  }

  public static ViewModel provideMedicalBillsHelpCategoryViewModel(BillPayModule2 instance,
      MedicalBillsHelpUseCase medicalBillsHelpUseCase, KaiserDeviceLog kaiserDeviceLog,
      TraceManager traceManager, AppFlow appFlow) {
    return checkNotNullFromProvides(instance.provideMedicalBillsHelpCategoryViewModel(medicalBillsHelpUseCase, kaiserDeviceLog, traceManager, appFlow));
  }
}
