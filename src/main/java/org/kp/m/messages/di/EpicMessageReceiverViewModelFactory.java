/*
 * Supplies the ViewModel built by
 * MessagesDiModule.MessagesProviders.provideEpicMessageReceiverViewModel from a log, a
 * ComposeEpicQueryUseCase and a MessageStore. The constructor and create() only store the three
 * providers. Each get() resolves all three and passes the values to the static provide method,
 * which rejects a null result. Code that already holds the three values can call the provide
 * method directly and skip the providers.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.app.messages.MessageStore;
import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicQueryUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EpicMessageReceiverViewModelFactory implements Factory<ViewModel> {
  /**
   * The field holds a Provider rather than a value, so nothing is resolved until get() runs.
   * Whether get() hands back a shared or a new instance is decided by the provider.
   */
  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<ComposeEpicQueryUseCase> useCaseProvider;

  public final Provider<MessageStore> messagesProvider;

  public EpicMessageReceiverViewModelFactory(Provider<KaiserDeviceLog> logProvider,
      Provider<ComposeEpicQueryUseCase> useCaseProvider,
      Provider<MessageStore> messagesProvider) {
    this.logProvider = logProvider;
    this.useCaseProvider = useCaseProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are resolved left to right, so the log provider runs first. If any provider
    // throws, the later ones are not called and the module is never reached.
    return provideEpicMessageReceiverViewModel(logProvider.get(), useCaseProvider.get(), messagesProvider.get());
  }

  public static EpicMessageReceiverViewModelFactory create(Provider<KaiserDeviceLog> logProvider,
      Provider<ComposeEpicQueryUseCase> useCaseProvider,
      Provider<MessageStore> messagesProvider) {
    return new EpicMessageReceiverViewModelFactory(logProvider, useCaseProvider, messagesProvider);
  }

  public static ViewModel provideEpicMessageReceiverViewModel(KaiserDeviceLog log,
      ComposeEpicQueryUseCase useCase, MessageStore messages) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null ViewModel.
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideEpicMessageReceiverViewModel(log, useCase, messages));
  }
}
