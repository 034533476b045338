/*
 * Supplies the ViewModel that MessagesDiModule.MessagesProviders.providesMessageTypeViewModel
 * builds from an EntitlementRepository, FeatureOverrides, an AnalyticsManager and a
 * UserSessionManager. The constructor and create() only keep the providers. Each get() resolves
 * all four in declaration order and hands the values to the static provide method, which turns a
 * null result into a NullPointerException.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.core.access.FeatureOverrides;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;

public final class MessageTypeViewModelFactory implements Factory<ViewModel> {
  public final Provider<EntitlementRepository> entitlementsProvider;

  /**
   * accessProvider here supplies FeatureOverrides, not the AccessLevelProvider that fields of the
   * same name supply in the use case factories. Code reading it must expect that type.
   */
  public final Provider<FeatureOverrides> accessProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<UserSessionManager> userSessionProvider;

  public MessageTypeViewModelFactory(Provider<EntitlementRepository> entitlementsProvider,
      Provider<FeatureOverrides> accessProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<UserSessionManager> userSessionProvider) {
    this.entitlementsProvider = entitlementsProvider;
    this.accessProvider = accessProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ViewModel get() {
    // Four provider calls run per invocation; an exception in one skips the rest, and no ViewModel
    // is built.
    return providesMessageTypeViewModel(entitlementsProvider.get(), accessProvider.get(), analyticsProvider.get(), userSessionProvider.get());
  }

  public static MessageTypeViewModelFactory create(Provider<EntitlementRepository> entitlementsProvider,
      Provider<FeatureOverrides> accessProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<UserSessionManager> userSessionProvider) {
    // The four parameter types differ, so a misordered call fails to compile.
    return new MessageTypeViewModelFactory(entitlementsProvider, accessProvider, analyticsProvider, userSessionProvider);
  }

  public static ViewModel providesMessageTypeViewModel(EntitlementRepository entitlements,
      FeatureOverrides access, AnalyticsManager analytics, UserSessionManager userSession) {
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.providesMessageTypeViewModel(entitlements, access, analytics, userSession));
  }
}
