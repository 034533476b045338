/*
 * Builds the bottom sheet's ViewModel from two dependencies: a TransferPrescriptionContentUseCase
 * and the device log. The factory holds one provider for each. get() resolves both and passes them
 * to RxTransferModule.provideRxTransferBottomSheetViewModel, which builds the ViewModel.
 */
package org.kp.m.rxtransfer.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.rxtransfer.bottomsheet.usecase.TransferPrescriptionContentUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RxTransferBottomSheetViewModelFactory implements Factory<ViewModel> {
  public final Provider<TransferPrescriptionContentUseCase> useCaseProvider;

  public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

  public RxTransferBottomSheetViewModelFactory(
      Provider<TransferPrescriptionContentUseCase> useCaseProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
    this.useCaseProvider = useCaseProvider;
    // Both providers must be set before get() is called. get() dereferences each one without a
    // check.
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // The use case is resolved before the log, and both are looked up again on every call rather
    // than cached.
    return provideRxTransferBottomSheetViewModel(useCaseProvider.get(), kaiserDeviceLogProvider.get());
  }

  public static RxTransferBottomSheetViewModelFactory create(
      Provider<TransferPrescriptionContentUseCase> useCaseProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
    // Makes a new factory per call, because the wrapped providers differ between callers.
    return new RxTransferBottomSheetViewModelFactory(useCaseProvider, kaiserDeviceLogProvider);
  }

  public static ViewModel provideRxTransferBottomSheetViewModel(
      TransferPrescriptionContentUseCase useCase, KaiserDeviceLog kaiserDeviceLog) {
    // The static entry point lets callers that already hold both values skip the providers. A null
    // result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideRxTransferBottomSheetViewModel(useCase, kaiserDeviceLog));
  }
}
