/*
 * Supplies the reply ViewModel that
 * MessagesDiModule.MessagesProviders.providesReplyMessageViewModel builds from nine dependencies.
 * They include a ReplyMessageUseCase, a MessageDisclaimerStore, a MessageStore, a SessionManager,
 * a MessagesUseCase and a DraftMessageUseCase. The constructor and create() only store the
 * providers. Each get() resolves all nine in declaration order and hands them to the static
 * provide method. A null result raises NullPointerException, so consumers never get a null
 * ViewModel.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.SessionManager;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.app.messages.MessageStore;
import org.kp.m.messages.data.persistence.MessageDisclaimerStore;
import org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase;
import org.kp.m.messages.replymessage.usecase.ReplyMessageUseCase;
import org.kp.m.messages.usecase.MessagesUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ReplyMessageViewModelFactory implements Factory<ViewModel> {
  public final Provider<ReplyMessageUseCase> replyUseCaseProvider;

  /**
   * settingsPrefProvider yields the store type that MessagesSettingsSharedPreferenceFactory builds
   * and that the mailbox ViewModel factory also takes.
   */
  public final Provider<MessageDisclaimerStore> settingsPrefProvider;

  public final Provider<MessageStore> messagesProvider;

  /**
   * commonsProvider supplies a SessionManager, the same type the field of this name supplies in
   * the mailbox use case factory.
   */
  public final Provider<SessionManager> commonsProvider;

  public final Provider<LocalAemContentPreferenceRepo> aemProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<MessagesUseCase> messageUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<DraftMessageUseCase> newDraftFlowProvider;

  public ReplyMessageViewModelFactory(Provider<ReplyMessageUseCase> replyUseCaseProvider,
      Provider<MessageDisclaimerStore> settingsPrefProvider,
      Provider<MessageStore> messagesProvider, Provider<SessionManager> commonsProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<KaiserDeviceLog> logProvider, Provider<MessagesUseCase> messageUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<DraftMessageUseCase> newDraftFlowProvider) {
    this.replyUseCaseProvider = replyUseCaseProvider;
    this.settingsPrefProvider = settingsPrefProvider;
    this.messagesProvider = messagesProvider;
    this.commonsProvider = commonsProvider;
    this.aemProvider = aemProvider;
    this.logProvider = logProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.newDraftFlowProvider = newDraftFlowProvider;
  }

  @Override
  public ViewModel get() {
    // Nine provider calls run on every invocation, left to right; if one throws, the rest are
    // skipped and nothing is built. Whether the MessageStore or DraftMessageUseCase here is the
    // instance other ViewModels get depends on scoping in the graph.
    return providesReplyMessageViewModel(replyUseCaseProvider.get(), settingsPrefProvider.get(), messagesProvider.get(), commonsProvider.get(), aemProvider.get(), logProvider.get(), messageUseCaseProvider.get(), analyticsProvider.get(), newDraftFlowProvider.get());
  }

  public static ReplyMessageViewModelFactory create(
      Provider<ReplyMessageUseCase> replyUseCaseProvider,
      Provider<MessageDisclaimerStore> settingsPrefProvider,
      Provider<MessageStore> messagesProvider, Provider<SessionManager> commonsProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<KaiserDeviceLog> logProvider, Provider<MessagesUseCase> messageUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<DraftMessageUseCase> newDraftFlowProvider) {
    // All nine parameter types differ, so passing providers out of order fails to compile.
    return new ReplyMessageViewModelFactory(replyUseCaseProvider, settingsPrefProvider, messagesProvider, commonsProvider, aemProvider, logProvider, messageUseCaseProvider, analyticsProvider, newDraftFlowProvider);
  }

  public static ViewModel providesReplyMessageViewModel(ReplyMessageUseCase replyUseCase,
      MessageDisclaimerStore settingsPref, MessageStore messages, SessionManager commons,
      LocalAemContentPreferenceRepo aem, KaiserDeviceLog log, MessagesUseCase messageUseCase,
      AnalyticsManager analytics, DraftMessageUseCase newDraftFlow) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.providesReplyMessageViewModel(replyUseCase, settingsPref, messages, commons, aem, log, messageUseCase, analytics, newDraftFlow));
  }
}
