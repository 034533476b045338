/*
 * Produces the proxy picker screen's ViewModel from the proxy picker use case, the analytics
 * manager and the session manager. The use-case input is the type ChatProxyPickerUseCaseFactory
 * yields, so a chain can run from session and entitlements to the repository, then the use case,
 * then this ViewModel. The result is typed only as ViewModel, which matches the values of the
 * class-keyed map that ViewModelFactoryModule accepts.
 */
package org.kp.m.memberserviceschat.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.memberserviceschat.chatproxypicker.usecase.ProxyPickerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatProxyPickerViewModelFactory implements Factory<ViewModel> {
  public final Provider<ProxyPickerUseCase> chatProxyPickerUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public ChatProxyPickerViewModelFactory(Provider<ProxyPickerUseCase> chatProxyPickerUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<SessionManager> sessionManagerProvider) {
    this.chatProxyPickerUseCaseProvider = chatProxyPickerUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ViewModel get() {
    // Every call invokes the module method again. Reusing ViewModels is left to that method or to
    // the caller.
    return provideChatProxyPickerViewModel(chatProxyPickerUseCaseProvider.get(), analyticsProvider.get(), sessionManagerProvider.get());
  }

  public static ChatProxyPickerViewModelFactory create(
      Provider<ProxyPickerUseCase> chatProxyPickerUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ChatProxyPickerViewModelFactory(chatProxyPickerUseCaseProvider, analyticsProvider, sessionManagerProvider);
  }

  public static ViewModel provideChatProxyPickerViewModel(ProxyPickerUseCase chatProxyPickerUseCase,
      AnalyticsManager2 analyticsManager, SessionManager sessionManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null ViewModel.
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideChatProxyPickerViewModel(chatProxyPickerUseCase, analyticsManager, sessionManager));
  }
}
