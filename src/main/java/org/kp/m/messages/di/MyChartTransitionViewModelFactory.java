/*
 * Produces the MyChart transition ViewModel by delegating to
 * MessagesDiModule.MessagesProviders.provideMyChartTransitionViewModel. The only input is a
 * MessagesUseCase, which is read from the stored provider on each get() call.
 */
package org.kp.m.messages.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.messages.usecase.MessagesUseCase;

public final class MyChartTransitionViewModelFactory implements Factory<ViewModel> {
  public final Provider<MessagesUseCase> messageUseCaseProvider;

  public MyChartTransitionViewModelFactory(Provider<MessagesUseCase> messageUseCaseProvider) {
    this.messageUseCaseProvider = messageUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is queried on every call, so the use case instance reused or not is up to that
    // provider.
    return provideMyChartTransitionViewModel(messageUseCaseProvider.get());
  }

  public static MyChartTransitionViewModelFactory create(Provider<MessagesUseCase> messageUseCaseProvider) {
    return new MyChartTransitionViewModelFactory(messageUseCaseProvider);
  }

  public static ViewModel provideMyChartTransitionViewModel(MessagesUseCase messageUseCaseProvider) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideMyChartTransitionViewModel(messageUseCaseProvider));
  }
}
