/*
 * Supplies the inbox ViewModel that
 * MessagesDiModule.MessagesProviders.provideMessageInboxViewModel builds from a
 * MessageListUseCase. Each get() resolves the single provider and passes the use case through the
 * static provide method, which throws NullPointerException on a null result.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.messages.messagelist.usecase.MessageListUseCase;

public final class MessageInboxViewModelFactory implements Factory<ViewModel> {
  /**
   * This is the type MessageListUseCaseFactory produces, so resolving it may build that use case
   * and its six dependencies.
   */
  public final Provider<MessageListUseCase> messageListUseCaseProvider;

  public MessageInboxViewModelFactory(Provider<MessageListUseCase> messageListUseCaseProvider) {
    this.messageListUseCaseProvider = messageListUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    return provideMessageInboxViewModel(messageListUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call. Unlike the argument-free factories in this package, it is
   * not a shared instance.
   */
  public static MessageInboxViewModelFactory create(
      Provider<MessageListUseCase> messageListUseCaseProvider) {
    return new MessageInboxViewModelFactory(messageListUseCaseProvider);
  }

  public static ViewModel provideMessageInboxViewModel(MessageListUseCase messageListUseCase) {
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideMessageInboxViewModel(messageListUseCase));
  }
}
