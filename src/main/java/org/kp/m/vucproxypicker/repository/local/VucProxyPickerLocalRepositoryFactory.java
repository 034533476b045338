/*
 * Supplies ProxyPickerLocalRepositoryImpl objects for Dagger. Each is built around a
 * SessionManager taken from the held provider when get is called, and nothing is cached.
 */
package org.kp.m.vucproxypicker.repository.local;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;

public final class VucProxyPickerLocalRepositoryFactory implements Factory<ProxyPickerLocalRepositoryImpl> {
  private final Provider<SessionManager> kpSessionManagerProvider;

  public VucProxyPickerLocalRepositoryFactory(Provider<SessionManager> kpSessionManagerProvider) {
    this.kpSessionManagerProvider = kpSessionManagerProvider;
  }

  @Override
  public ProxyPickerLocalRepositoryImpl get() {
    return newInstance(kpSessionManagerProvider.get());
  }

  public static VucProxyPickerLocalRepositoryFactory create(
      Provider<SessionManager> kpSessionManagerProvider) {
    return new VucProxyPickerLocalRepositoryFactory(kpSessionManagerProvider);
  }

  /**
   * ProxyPickerLocalRepositoryImpl is not imported, so it is the class of that name in this
   * package.
   */
  public static ProxyPickerLocalRepositoryImpl newInstance(SessionManager kpSessionManager) {
    return new ProxyPickerLocalRepositoryImpl(kpSessionManager);
  }
}
