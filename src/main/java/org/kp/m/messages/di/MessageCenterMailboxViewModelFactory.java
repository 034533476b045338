/*
 * Supplies the mailbox ViewModel that
 * MessagesDiModule.MessagesProviders.provideMessageCenterMailboxViewModel builds from nine
 * dependencies. They include a MessageCenterMailboxUseCase, a MessagesUseCase, a
 * DraftMessageUseCase, a MessageDisclaimerStore and a KillSwitch. Each get() resolves all nine
 * providers in declaration order and passes the values to the static provide method; a null result
 * raises NullPointerException. create() and the constructor only store the providers, so no
 * dependency is built until a ViewModel is requested.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.app.messages.MessageStore;
import org.kp.m.messages.data.persistence.MessageDisclaimerStore;
import org.kp.m.messages.messagecentermailbox.usecase.MessageCenterMailboxUseCase;
import org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase;
import org.kp.m.messages.usecase.MessagesUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MessageCenterMailboxViewModelFactory implements Factory<ViewModel> {
  public final Provider<UserSessionManager> userSessionProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  /**
   * This is the type MessageCenterMailboxUseCaseFactory produces. If the graph binds it through
   * that factory, resolving it here also resolves that use case's own eleven dependencies.
   */
  public final Provider<MessageCenterMailboxUseCase> mailboxUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  /**
   * The MessageStore and KillSwitch passed here have the same types the mailbox use case also
   * receives. Whether they are the same instances depends on provider scoping in the graph.
   */
  public final Provider<MessageStore> messagesProvider;

  public final Provider<MessagesUseCase> messageUseCaseProvider;

  public final Provider<DraftMessageUseCase> newDraftFlowProvider;

  /**
   * settingsPrefProvider yields a MessageDisclaimerStore, the type
   * MessagesSettingsSharedPreferenceFactory builds from the Application.
   */
  public final Provider<MessageDisclaimerStore> settingsPrefProvider;

  public final Provider<KillSwitch> killswitchProvider;

  public MessageCenterMailboxViewModelFactory(
      Provider<UserSessionManager> userSessionProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<MessageCenterMailboxUseCase> mailboxUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<MessageStore> messagesProvider,
      Provider<MessagesUseCase> messageUseCaseProvider,
      Provider<DraftMessageUseCase> newDraftFlowProvider,
      Provider<MessageDisclaimerStore> settingsPrefProvider,
      Provider<KillSwitch> killswitchProvider) {
    this.userSessionProvider = userSessionProvider;
    this.logProvider = logProvider;
    this.mailboxUseCaseProvider = mailboxUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.messagesProvider = messagesProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
    this.newDraftFlowProvider = newDraftFlowProvider;
    this.settingsPrefProvider = settingsPrefProvider;
    this.killswitchProvider = killswitchProvider;
  }

  @Override
  public ViewModel get() {
    // Nine provider calls run on each invocation, left to right. An exception from any one stops
    // the rest, and no ViewModel is built.
    return provideMessageCenterMailboxViewModel(userSessionProvider.get(), logProvider.get(), mailboxUseCaseProvider.get(), analyticsProvider.get(), messagesProvider.get(), messageUseCaseProvider.get(), newDraftFlowProvider.get(), settingsPrefProvider.get(), killswitchProvider.get());
  }

  public static MessageCenterMailboxViewModelFactory create(
      Provider<UserSessionManager> userSessionProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<MessageCenterMailboxUseCase> mailboxUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<MessageStore> messagesProvider,
      Provider<MessagesUseCase> messageUseCaseProvider,
      Provider<DraftMessageUseCase> newDraftFlowProvider,
      Provider<MessageDisclaimerStore> settingsPrefProvider,
      Provider<KillSwitch> killswitchProvider) {
    // All nine parameter types differ, so passing providers in the wrong order fails to compile.
    return new MessageCenterMailboxViewModelFactory(userSessionProvider, logProvider, mailboxUseCaseProvider, analyticsProvider, messagesProvider, messageUseCaseProvider, newDraftFlowProvider, settingsPrefProvider, killswitchProvider);
  }

  public static ViewModel provideMessageCenterMailboxViewModel(UserSessionManager userSession,
      KaiserDeviceLog log, MessageCenterMailboxUseCase mailboxUseCase, AnalyticsManager analytics,
      MessageStore messages, MessagesUseCase messageUseCase, DraftMessageUseCase newDraftFlow,
      MessageDisclaimerStore settingsPref, KillSwitch killswitch) {
    // A null ViewModel from the module becomes a NullPointerException here rather than a later
    // failure where the ViewModel is used.
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideMessageCenterMailboxViewModel(userSession, log, mailboxUseCase, analytics, messages, messageUseCase, newDraftFlow, settingsPref, killswitch));
  }
}
