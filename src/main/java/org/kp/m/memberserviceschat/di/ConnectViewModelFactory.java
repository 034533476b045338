/*
 * Produces the connect screen's ViewModel from six inputs: the connect use case, a
 * NotificationPreferenceSource, the session manager, analytics, network connectivity and a device
 * log. get() resolves each provider afresh and passes the values to
 * MemberServicesChatModule.provideConnectViewModel. If that returns null, a NullPointerException
 * is thrown. The notification input has the type NotificationUseCaseFactory produces, so the two
 * factories can be chained. create() builds a new factory per call.
 */
package org.kp.m.memberserviceschat.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.memberserviceschat.NotificationPreferenceSource;
import org.kp.m.memberserviceschat.connect.usecase.ConnectUseCase;
import org.kp.m.network.NetworkConnectivity;
import org.kp.mdk.log.KaiserDeviceLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectViewModelFactory implements Factory<ViewModel> {
  public final Provider<ConnectUseCase> connectUseCaseProvider;

  public final Provider<NotificationPreferenceSource> notificationUseCaseProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<NetworkConnectivity> networkProvider;

  /**
   * Device logger handed to the connect ViewModel. Of the ViewModel factories here, only this one
   * takes a device log.
   */
  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public ConnectViewModelFactory(Provider<ConnectUseCase> connectUseCaseProvider,
      Provider<NotificationPreferenceSource> notificationUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AnalyticsManager2> analyticsProvider,
      Provider<NetworkConnectivity> networkProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.connectUseCaseProvider = connectUseCaseProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // The order is use case, notification source, session, analytics, network, device log. In
    // ClickToChatViewModelFactory, network comes before analytics and session comes last, so keep
    // each list matched to its own module method.
    return provideConnectViewModel(connectUseCaseProvider.get(), notificationUseCaseProvider.get(), sessionManagerProvider.get(), analyticsProvider.get(), networkProvider.get(), deviceLogProvider.get());
  }

  public static ConnectViewModelFactory create(Provider<ConnectUseCase> connectUseCaseProvider,
      Provider<NotificationPreferenceSource> notificationUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AnalyticsManager2> analyticsProvider,
      Provider<NetworkConnectivity> networkProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new ConnectViewModelFactory(connectUseCaseProvider, notificationUseCaseProvider, sessionManagerProvider, analyticsProvider, networkProvider, deviceLogProvider);
  }

  public static ViewModel provideConnectViewModel(ConnectUseCase connectUseCase,
      NotificationPreferenceSource notificationUseCase, SessionManager sessionManager,
      AnalyticsManager2 analyticsManager, NetworkConnectivity network, KaiserDeviceLog deviceLog) {
    // Static form for callers that hold the six values already. The null check behaves the same as
    // in get().
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideConnectViewModel(connectUseCase, notificationUseCase, sessionManager, analyticsManager, network, deviceLog));
  }
}
