/*
 * Produces the inbox-message ViewModel from eight dependency providers by delegating to
 * MessagesDiModule.MessagesProviders.provideNewInboxMessageViewModel. The constructor or create
 * stores the providers. Each get() call reads one value from every provider and passes them, in
 * declaration order, to the static provideNewInboxMessageViewModel. That static method also serves
 * callers that already hold the values, and it rejects a null result.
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

public final class NewInboxMessageViewModelFactory implements Factory<ViewModel> {
  /**
   * Eight final provider fields. Each is read once per get() call and nowhere else.
   */
  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<InboxMessageUseCase> newInboxMessageUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Despite its name, this field provides a MessageStore.
   */
  public final Provider<MessageStore> messagesRepositoryProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  /**
   * Provides an EntitlementRepository; the name says use case, but the type is a repository.
   */
  public final Provider<EntitlementRepository> entitlementsUseCaseProvider;

  public final Provider<MessagesUseCase> messageUseCaseProvider;

  /**
   * The argument order matches get() and the static method. Each parameter has a distinct type, so
   * a misordered call does not compile.
   */
  public NewInboxMessageViewModelFactory(Provider<UserSessionManager> userSessionUseCaseProvider,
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
    // The providers are evaluated left to right, from the user session through to the messages use
    // case. Any provider that throws aborts the call before the ViewModel is built.
    return provideNewInboxMessageViewModel(userSessionUseCaseProvider.get(), deviceLogProvider.get(), newInboxMessageUseCaseProvider.get(), analyticsProvider.get(), messagesRepositoryProvider.get(), configurationProvider.get(), entitlementsUseCaseProvider.get(), messageUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor. A null provider is accepted here and only causes a
   * NullPointerException when get() dereferences it.
   */
  public static NewInboxMessageViewModelFactory create(
      Provider<UserSessionManager> userSessionUseCaseProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<InboxMessageUseCase> newInboxMessageUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<MessageStore> messagesRepositoryProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<EntitlementRepository> entitlementsUseCaseProvider,
      Provider<MessagesUseCase> messageUseCaseProvider) {
    return new NewInboxMessageViewModelFactory(userSessionUseCaseProvider, deviceLogProvider, newInboxMessageUseCaseProvider, analyticsProvider, messagesRepositoryProvider, configurationProvider, entitlementsUseCaseProvider, messageUseCaseProvider);
  }

  public static ViewModel provideNewInboxMessageViewModel(
      UserSessionManager userSessionUseCaseProvider, KaiserDeviceLog deviceLogProvider,
      InboxMessageUseCase newInboxMessageUseCaseProvider, AnalyticsManager analyticsProvider,
      MessageStore messagesRepositoryProvider, BuildConfiguration configurationProvider,
      EntitlementRepository entitlementsUseCaseProvider, MessagesUseCase messageUseCaseProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // This method therefore never yields null.
    return Preconditions.checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideNewInboxMessageViewModel(userSessionUseCaseProvider, deviceLogProvider, newInboxMessageUseCaseProvider, analyticsProvider, messagesRepositoryProvider, configurationProvider, entitlementsUseCaseProvider, messageUseCaseProvider));
  }
}
