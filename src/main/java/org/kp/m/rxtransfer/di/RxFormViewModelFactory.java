/*
 * Builds the form screen's ViewModel. get() asks the stored provider for an RxFormUseCase and
 * passes it to RxTransferModule.provideRxFormViewModel, which yields the ViewModel.
 */
package org.kp.m.rxtransfer.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.rxtransfer.rxform.usecase.RxFormUseCase;

public final class RxFormViewModelFactory implements Factory<ViewModel> {
  public final Provider<RxFormUseCase> useCaseProvider;

  public RxFormViewModelFactory(Provider<RxFormUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The use case is looked up when a ViewModel is requested, not when the factory is built.
    return provideRxFormViewModel(useCaseProvider.get());
  }

  public static RxFormViewModelFactory create(Provider<RxFormUseCase> useCaseProvider) {
    // Each call makes a new factory, because each one wraps its own provider.
    return new RxFormViewModelFactory(useCaseProvider);
  }

  public static ViewModel provideRxFormViewModel(RxFormUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideRxFormViewModel(useCase));
  }
}
