/*
 * Supplies the ViewModel that MessagesDiModule.MessagesProviders.provideEpicMessageSenderViewModel
 * builds from a log and a ComposeEpicQueryUseCase. Each get() resolves both providers, log first,
 * and passes the values through the static provide method. That method turns a null result into a
 * NullPointerException.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicQueryUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EpicMessageSenderViewModelFactory implements Factory<ViewModel> {
  /**
   * Kept as a Provider so each get() asks for the log again rather than reusing one captured at
   * construction.
   */
  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<ComposeEpicQueryUseCase> useCaseProvider;

  public EpicMessageSenderViewModelFactory(Provider<KaiserDeviceLog> logProvider,
      Provider<ComposeEpicQueryUseCase> useCaseProvider) {
    this.logProvider = logProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    return provideEpicMessageSenderViewModel(logProvider.get(), useCaseProvider.get());
  }

  public static EpicMessageSenderViewModelFactory create(Provider<KaiserDeviceLog> logProvider,
      Provider<ComposeEpicQueryUseCase> useCaseProvider) {
    // create() does not resolve either provider; the work happens only when get() is called.
    return new EpicMessageSenderViewModelFactory(logProvider, useCaseProvider);
  }

  public static ViewModel provideEpicMessageSenderViewModel(KaiserDeviceLog log,
      ComposeEpicQueryUseCase useCase) {
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideEpicMessageSenderViewModel(log, useCase));
  }
}
