/*
 * Supplies the ViewModel that MessagesDiModule.MessagesProviders.provideMessageListViewModel
 * builds from a MessageListUseCase, an AnalyticsManager and a log. Each get() resolves the three
 * providers in that order and passes the results through the static provide method, which throws
 * NullPointerException on null. It takes the same use case type as MessageInboxViewModelFactory.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.messages.messagelist.usecase.MessageListUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MessageListViewModelFactory implements Factory<ViewModel> {
  /**
   * Resolving this provider can build the use case and, through it, its own dependencies,
   * depending on how the graph binds it.
   */
  public final Provider<MessageListUseCase> messageListUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public MessageListViewModelFactory(Provider<MessageListUseCase> messageListUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<KaiserDeviceLog> logProvider) {
    this.messageListUseCaseProvider = messageListUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    return provideMessageListViewModel(messageListUseCaseProvider.get(), analyticsProvider.get(), logProvider.get());
  }

  public static MessageListViewModelFactory create(
      Provider<MessageListUseCase> messageListUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<KaiserDeviceLog> logProvider) {
    return new MessageListViewModelFactory(messageListUseCaseProvider, analyticsProvider, logProvider);
  }

  public static ViewModel provideMessageListViewModel(MessageListUseCase messageListUseCase,
      AnalyticsManager analytics, KaiserDeviceLog log) {
    // A null ViewModel is rejected here, so the caller never receives one.
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideMessageListViewModel(messageListUseCase, analytics, log));
  }
}
