/*
 * Builds the progress ViewModel for the transfer steps. On each get(), the stored provider yields
 * an RxTransferStepsUseCase, which goes to RxTransferModule.provideRxProgressViewModel, and the
 * result is null-checked before it is returned.
 */
package org.kp.m.rxtransfer.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.rxtransfer.rxtransfersteps.usecase.RxTransferStepsUseCase;

public final class RxProgressViewModelFactory implements Factory<ViewModel> {
  public final Provider<RxTransferStepsUseCase> useCaseProvider;

  public RxProgressViewModelFactory(Provider<RxTransferStepsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The dependency is resolved lazily here, once per request, not captured in the constructor.
    return provideRxProgressViewModel(useCaseProvider.get());
  }

  public static RxProgressViewModelFactory create(Provider<RxTransferStepsUseCase> useCaseProvider) {
    // Not shared like the stateless factories: every call wraps the given provider in a fresh
    // factory.
    return new RxProgressViewModelFactory(useCaseProvider);
  }

  public static ViewModel provideRxProgressViewModel(RxTransferStepsUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideRxProgressViewModel(useCase));
  }
}
