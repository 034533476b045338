/*
 * Produces the Dnp environment selector's ViewModel from a single DnpEnvironmentUseCase. Each
 * get() call fetches the use case and passes it to
 * MemberServicesChatModule.provideDnpEnvironmentViewModel. A null ViewModel is rejected with
 * NullPointerException. create() returns a new factory per call, holding the given provider.
 */
package org.kp.m.memberserviceschat.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.memberserviceschat.environment.usecase.DnpEnvironmentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DnpEnvironmentViewModelFactory implements Factory<ViewModel> {
  public final Provider<DnpEnvironmentUseCase> dnpEnvironmentUseCaseProvider;

  public DnpEnvironmentViewModelFactory(Provider<DnpEnvironmentUseCase> dnpEnvironmentUseCaseProvider) {
    this.dnpEnvironmentUseCaseProvider = dnpEnvironmentUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    return provideDnpEnvironmentViewModel(dnpEnvironmentUseCaseProvider.get());
  }

  public static DnpEnvironmentViewModelFactory create(
      Provider<DnpEnvironmentUseCase> dnpEnvironmentUseCaseProvider) {
    return new DnpEnvironmentViewModelFactory(dnpEnvironmentUseCaseProvider);
  }

  public static ViewModel provideDnpEnvironmentViewModel(DnpEnvironmentUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideDnpEnvironmentViewModel(useCase));
  }
}
