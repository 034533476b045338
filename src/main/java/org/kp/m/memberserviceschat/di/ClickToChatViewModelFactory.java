/*
 * Produces the click-to-chat screen's ViewModel from five inputs: the click-to-chat use case, a
 * NotificationPreferenceSource, network connectivity, analytics and the session manager. Each
 * get() call resolves every provider and forwards the values, in that order, to
 * MemberServicesChatModule.provideClickToChatViewModel. A null from that call becomes a
 * NullPointerException. create() allocates a new factory per call.
 */
package org.kp.m.memberserviceschat.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.memberserviceschat.NotificationPreferenceSource;
import org.kp.m.memberserviceschat.clicktochat.usecase.ClickToChatUseCase;
import org.kp.m.network.NetworkConnectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClickToChatViewModelFactory implements Factory<ViewModel> {
  public final Provider<ClickToChatUseCase> clickToChatUseCaseProvider;

  /**
   * NotificationPreferenceSource is the type NotificationUseCaseFactory yields. That factory
   * builds it from notification settings, entitlements, app settings, session and device log.
   */
  public final Provider<NotificationPreferenceSource> notificationUseCaseProvider;

  /**
   * Network connectivity source passed to the ViewModel. It is fetched on each get(), not cached
   * in this factory.
   */
  public final Provider<NetworkConnectivity> networkProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public ClickToChatViewModelFactory(Provider<ClickToChatUseCase> clickToChatUseCaseProvider,
      Provider<NotificationPreferenceSource> notificationUseCaseProvider,
      Provider<NetworkConnectivity> networkProvider, Provider<AnalyticsManager2> analyticsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.clickToChatUseCaseProvider = clickToChatUseCaseProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ViewModel get() {
    // The order is use case, notification source, network, analytics, session.
    // ConnectViewModelFactory uses a different order, so do not copy argument lists between the
    // two.
    return provideClickToChatViewModel(clickToChatUseCaseProvider.get(), notificationUseCaseProvider.get(), networkProvider.get(), analyticsProvider.get(), sessionManagerProvider.get());
  }

  public static ClickToChatViewModelFactory create(
      Provider<ClickToChatUseCase> clickToChatUseCaseProvider,
      Provider<NotificationPreferenceSource> notificationUseCaseProvider,
      Provider<NetworkConnectivity> networkProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<SessionManager> sessionManagerProvider) {
    return new ClickToChatViewModelFactory(clickToChatUseCaseProvider, notificationUseCaseProvider, networkProvider, analyticsProvider, sessionManagerProvider);
  }

  public static ViewModel provideClickToChatViewModel(ClickToChatUseCase clickToChatUseCase,
      NotificationPreferenceSource notificationUseCase, NetworkConnectivity network,
      AnalyticsManager2 analyticsManager, SessionManager sessionManager) {
    // Static entry point that takes ready values. Like get(), it refuses a null ViewModel by
    // throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideClickToChatViewModel(clickToChatUseCase, notificationUseCase, network, analyticsManager, sessionManager));
  }
}
