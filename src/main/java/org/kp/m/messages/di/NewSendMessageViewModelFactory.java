/*
 * Produces the sent-message ViewModel by delegating to
 * MessagesDiModule.MessagesProviders.provideNewSendMessageViewModel. It takes the same eight
 * dependency types, in the same order, as NewInboxMessageViewModelFactory, including its
 * InboxMessageUseCase. The constructor or create stores the providers, and each get() call reads
 * them all and passes the values to the static provideNewSendMessageViewModel, which rejects null.
 */
package org.kp.m.messages.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.app.messages.MessageStore;
import org.kp.m.messages.newInboxMessageFlow.usecase.InboxMessageUseCase;
import org.kp.m.messages.usecase.MessagesUseCase;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NewSendMessageViewModelFactory implements Factory<ViewModel> {
  /**
   * The fields are final and consulted only by get(), once each per call.
   */
  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Provides an InboxMessageUseCase, the same type the inbox factory uses.
   */
  public final Provider<InboxMessageUseCase> newInboxMessageUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Provides a MessageStore, whatever the field name suggests.
   */
  public final Provider<MessageStore> messagesRepositoryProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  /**
   * Provides an EntitlementRepository.
   */
  public final Provider<EntitlementRepository> entitlementsUseCaseProvider;

  public final Provider<MessagesUseCase> messageUseCaseProvider;

  /**
   * The order here is the order used by get() and by the static method. All types are distinct, so
   * misplacing one fails at compile time.
   */
  public NewSendMessageViewModelFactory(Provider<UserSessionManager> userSessionUseCaseProvider,
                                        Provider<KaiserDeviceLog> deviceLogProvider,
                                        Provider<InboxMessageUseCase> newInboxMessageUseCaseProvider,
                                        Provider<AnalyticsManager> analyticsProvider,
                                        Provider<MessageStore> messagesRepositoryProvider,
                                        Provider<BuildConfiguration> configurationProvider,
                                        Provider<EntitlementRepository> entitlementsUseCaseProvider,
                                        Provider<MessagesUseCase> messageUseCaseProvider) {
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.newInboxMessageUseCaseProvider = newInboxMessageUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.configurationProvider = configurationProvider;
    this.entitlementsUseCaseProvider = entitlementsUseCaseProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The providers are queried left to right on each call. A failure in any one of them stops the
    // call before the module method runs.
    return provideNewSendMessageViewModel(userSessionUseCaseProvider.get(), deviceLogProvider.get(), newInboxMessageUseCaseProvider.get(), analyticsProvider.get(), messagesRepositoryProvider.get(), configurationProvider.get(), entitlementsUseCaseProvider.get(), messageUseCaseProvider.get());
  }

  /**
   * Mirrors the constructor with no checks of its own. A null provider surfaces only when get() is
   * called.
   */
  public static NewSendMessageViewModelFactory create(
      Provider<UserSessionManager> userSessionUseCaseProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<InboxMessageUseCase> newInboxMessageUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<MessageStore> messagesRepositoryProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<EntitlementRepository> entitlementsUseCaseProvider,
      Provider<MessagesUseCase> messageUseCaseProvider) {
    return new NewSendMessageViewModelFactory(userSessionUseCaseProvider, deviceLogProvider, newInboxMessageUseCaseProvider, analyticsProvider, messagesRepositoryProvider, configurationProvider, entitlementsUseCaseProvider, messageUseCaseProvider);
  }

  public static ViewModel provideNewSendMessageViewModel(
      UserSessionManager userSessionUseCaseProvider, KaiserDeviceLog deviceLogProvider,
      InboxMessageUseCase newInboxMessageUseCaseProvider, AnalyticsManager analyticsProvider,
      MessageStore messagesRepositoryProvider, BuildConfiguration configurationProvider,
      EntitlementRepository entitlementsUseCaseProvider, MessagesUseCase messageUseCaseProvider) {
    // Throws a NullPointerException if the module method returns null, so the returned ViewModel
    // is never null.
    return Preconditions.checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideNewSendMessageViewModel(userSessionUseCaseProvider, deviceLogProvider, newInboxMessageUseCaseProvider, analyticsProvider, messagesRepositoryProvider, configurationProvider, entitlementsUseCaseProvider, messageUseCaseProvider));
  }
}
