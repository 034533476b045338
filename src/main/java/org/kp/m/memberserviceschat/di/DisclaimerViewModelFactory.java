/*
 * Produces the disclaimer screen's ViewModel from the build configuration, analytics and the
 * session manager. Unlike the other screens here, it takes no use case. get() resolves all three
 * providers on each call and passes them to MemberServicesChatModule.provideDisclaimerViewModel. A
 * null result from that method becomes a NullPointerException, and create() returns a new factory
 * every time.
 */
package org.kp.m.memberserviceschat.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisclaimerViewModelFactory implements Factory<ViewModel> {
  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public DisclaimerViewModelFactory(Provider<BuildConfiguration> configurationProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<SessionManager> sessionManagerProvider) {
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ViewModel get() {
    // The order is configuration, analytics, session, matching provideDisclaimerViewModel. The
    // three types differ, so a swap would not compile.
    return provideDisclaimerViewModel(configurationProvider.get(), analyticsProvider.get(), sessionManagerProvider.get());
  }

  public static DisclaimerViewModelFactory create(
      Provider<BuildConfiguration> configurationProvider, Provider<AnalyticsManager2> analyticsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new DisclaimerViewModelFactory(configurationProvider, analyticsProvider, sessionManagerProvider);
  }

  /**
   * Static form for callers that already hold the three values. It applies the same null check as
   * get().
   */
  public static ViewModel provideDisclaimerViewModel(BuildConfiguration configuration,
      AnalyticsManager2 analyticsManager, SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideDisclaimerViewModel(configuration, analyticsManager, sessionManager));
  }
}
