/*
 * Produces the draft-message ViewModel from five dependency providers by delegating to
 * MessagesDiModule.MessagesProviders.provideNewDraftMessageViewModel. The providers are captured
 * by the constructor or by create. Each get() call reads one value from each provider and hands
 * them, in the same order, to the static provideNewDraftMessageViewModel. That static method can
 * be called directly with concrete values, and it refuses a null result.
 */
package org.kp.m.messages.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.messages.newDraftMessageFlow.usecase.DraftMessageUseCase;
import org.kp.m.messages.usecase.MessagesUseCase;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NewDraftMessageViewModelFactory implements Factory<ViewModel> {
  /**
   * The fields are final, public and read only in get().
   */
  public final Provider<DraftMessageUseCase> newDraftMessageUseCaseProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<MessagesUseCase> messageUseCaseProvider;

  /**
   * The parameter order here is the order get() passes values on. All five types differ, so a
   * swapped argument is a compile error rather than a silent mix-up.
   */
  public NewDraftMessageViewModelFactory(Provider<DraftMessageUseCase> newDraftMessageUseCaseProvider,
                                         Provider<KaiserDeviceLog> deviceLogProvider,
                                         Provider<UserSessionManager> userSessionUseCaseProvider,
                                         Provider<AnalyticsManager> analyticsProvider,
                                         Provider<MessagesUseCase> messageUseCaseProvider) {
    this.newDraftMessageUseCaseProvider = newDraftMessageUseCaseProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.messageUseCaseProvider = messageUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Each provider is queried once per call, left to right: draft use case, device log, user
    // session, analytics, then messages use case.
    return provideNewDraftMessageViewModel(newDraftMessageUseCaseProvider.get(), deviceLogProvider.get(), userSessionUseCaseProvider.get(), analyticsProvider.get(), messageUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor. No null checks are made, so a null provider fails only when
   * get() runs.
   */
  public static NewDraftMessageViewModelFactory create(
      Provider<DraftMessageUseCase> newDraftMessageUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider, Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<MessagesUseCase> messageUseCaseProvider) {
    return new NewDraftMessageViewModelFactory(newDraftMessageUseCaseProvider, deviceLogProvider, userSessionUseCaseProvider, analyticsProvider, messageUseCaseProvider);
  }

  public static ViewModel provideNewDraftMessageViewModel(
      DraftMessageUseCase newDraftMessageUseCaseProvider, KaiserDeviceLog deviceLogProvider,
      UserSessionManager userSessionUseCaseProvider, AnalyticsManager analyticsProvider,
      MessagesUseCase messageUseCaseProvider) {
    // Throws a NullPointerException if the module method returns null. Callers therefore always
    // get a non-null ViewModel.
    return Preconditions.checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideNewDraftMessageViewModel(newDraftMessageUseCaseProvider, deviceLogProvider, userSessionUseCaseProvider, analyticsProvider, messageUseCaseProvider));
  }
}
