/*
 * Supplies SessionProxyRepository objects to Dagger, each built around a SessionManager that is
 * taken from the held provider at the moment get is called.
 */
package org.kp.m.sharedfeatures.proxy.repository.local;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;

public final class LocalProxyRepositoryFactory implements Factory<SessionProxyRepository> {
  private final Provider<SessionManager> kpSessionManagerProvider;

  public LocalProxyRepositoryFactory(Provider<SessionManager> kpSessionManagerProvider) {
    this.kpSessionManagerProvider = kpSessionManagerProvider;
  }

  @Override
  public SessionProxyRepository get() {
    // Every call builds a fresh repository, because nothing is cached in this factory.
    return newInstance(kpSessionManagerProvider.get());
  }

  public static LocalProxyRepositoryFactory create(
      Provider<SessionManager> kpSessionManagerProvider) {
    return new LocalProxyRepositoryFactory(kpSessionManagerProvider);
  }

  public static SessionProxyRepository newInstance(SessionManager kpSessionManager) {
    return new SessionProxyRepository(kpSessionManager);
  }
}
