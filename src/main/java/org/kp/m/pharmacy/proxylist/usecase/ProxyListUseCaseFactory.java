/*
 * Dagger factory that builds PharmacyProxyListUseCaseImpl from a SessionManager provider, offering
 * both instance and static construction paths.
 */
package org.kp.m.pharmacy.proxylist.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;

public final class ProxyListUseCaseFactory implements Factory<PharmacyProxyListUseCaseImpl> {

  public final Provider<SessionManager> sessionManagerProvider;

  public ProxyListUseCaseFactory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Pulls a SessionManager from the provider on each call and builds a new implementation every
   * time, so nothing is cached here.
   */
  @Override
  public PharmacyProxyListUseCaseImpl get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static ProxyListUseCaseFactory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new ProxyListUseCaseFactory(sessionManagerProvider);
  }

  public static PharmacyProxyListUseCaseImpl newInstance(
      SessionManager sessionManager) {
    return new PharmacyProxyListUseCaseImpl(sessionManager);
  }
}
