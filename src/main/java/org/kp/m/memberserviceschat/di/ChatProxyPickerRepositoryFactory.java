/*
 * Builds the proxy picker's ProxyPickerLocalRepository from the session manager and the
 * entitlement repository. Unlike the no-argument factories, each instance keeps its two providers,
 * and create() returns a new factory on every call. get() pulls a value from each provider and
 * passes both to the static provide method. That method delegates to MemberServicesChatModule and
 * null-checks the result.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.commons.SessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.memberserviceschat.chatproxypicker.repository.local.ProxyPickerLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatProxyPickerRepositoryFactory implements Factory<ProxyPickerLocalRepository> {
  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  public ChatProxyPickerRepositoryFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<EntitlementRepository> entitlementsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.entitlementsProvider = entitlementsProvider;
  }

  @Override
  public ProxyPickerLocalRepository get() {
    // The session manager is fetched before the entitlements, matching the module method's
    // parameter order. Both providers are queried on every call.
    return provideChatProxyPickerRepository(sessionManagerProvider.get(), entitlementsProvider.get());
  }

  public static ChatProxyPickerRepositoryFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<EntitlementRepository> entitlementsProvider) {
    return new ChatProxyPickerRepositoryFactory(sessionManagerProvider, entitlementsProvider);
  }

  /**
   * Static, so a caller holding ready values can build the repository without a factory instance.
   * It throws NullPointerException if the module yields null.
   */
  public static ProxyPickerLocalRepository provideChatProxyPickerRepository(
      SessionManager sessionManager, EntitlementRepository entitlements) {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideChatProxyPickerRepository(sessionManager, entitlements));
  }
}
