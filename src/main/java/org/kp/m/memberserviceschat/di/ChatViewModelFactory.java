/*
 * Produces the chat screen's ViewModel from the chat use case, a ChatDataChangeSource, analytics
 * and the session manager. The ChatDataChangeSource is the type DataChangePublisherFactory
 * provides, so data-change notifications can reach the chat ViewModel through this factory. get()
 * resolves the four providers in declaration order and passes them by position to
 * MemberServicesChatModule.provideChatViewModel. If that returns null, a NullPointerException is
 * raised.
 */
package org.kp.m.memberserviceschat.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.memberserviceschat.chat.ChatDataChangeSource;
import org.kp.m.memberserviceschat.chat.usecase.ChatUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatViewModelFactory implements Factory<ViewModel> {
  public final Provider<ChatUseCase> chatUseCaseProvider;

  /**
   * Holds a ChatDataChangeSource, which provideChatViewModel receives as its second argument.
   */
  public final Provider<ChatDataChangeSource> dataChangePublisherProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public ChatViewModelFactory(Provider<ChatUseCase> chatUseCaseProvider,
      Provider<ChatDataChangeSource> dataChangePublisherProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<SessionManager> sessionManagerProvider) {
    this.chatUseCaseProvider = chatUseCaseProvider;
    this.dataChangePublisherProvider = dataChangePublisherProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ViewModel get() {
    // The argument order must match provideChatViewModel's parameters. All four types differ, so a
    // swap fails to compile instead of miswiring.
    return provideChatViewModel(chatUseCaseProvider.get(), dataChangePublisherProvider.get(),
        analyticsProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Returns a new factory each time. Reuse of factories is up to the caller.
   */
  public static ChatViewModelFactory create(Provider<ChatUseCase> chatUseCaseProvider,
      Provider<ChatDataChangeSource> dataChangePublisherProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<SessionManager> sessionManagerProvider) {
    return new ChatViewModelFactory(chatUseCaseProvider, dataChangePublisherProvider, analyticsProvider, sessionManagerProvider);
  }

  public static ViewModel provideChatViewModel(ChatUseCase chatUseCase,
      ChatDataChangeSource memberServicesDataChangePublisher, AnalyticsManager2 analyticsManager,
      SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideChatViewModel(chatUseCase, memberServicesDataChangePublisher, analyticsManager, sessionManager));
  }
}
