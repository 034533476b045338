/*
 * Produces SecurityUtil objects for Dagger from three providers, which supply a KeyStoreFactory, a
 * KpTrustManager and a KpFullTrustManager. create stores the providers. Each get call pulls one
 * value from every provider and passes them to newInstance, which runs the SecurityUtil
 * constructor.
 */
package org.kp.mdk.kpconsumerauth.util.security;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityUtil_Factory implements Factory {
  private final Provider keyStoreFactoryProvider;

  private final Provider trustManagerProvider;

  private final Provider fullTrustManagerProvider;

  public SecurityUtil_Factory(Provider keyStoreFactoryProvider, Provider trustManagerProvider,
      Provider fullTrustManagerProvider) {
    this.keyStoreFactoryProvider = keyStoreFactoryProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.fullTrustManagerProvider = fullTrustManagerProvider;
  }

  @Override
  public SecurityUtil get() {
    // Argument order matters here: the second provider must yield a KpTrustManager and the third a
    // KpFullTrustManager, and a value of another type makes its cast throw ClassCastException when
    // get runs.
    return newInstance((KeyStoreFactory) keyStoreFactoryProvider.get(), (KpTrustManager) trustManagerProvider.get(), (KpFullTrustManager) fullTrustManagerProvider.get());
  }

  public static SecurityUtil_Factory create(Provider keyStoreFactoryProvider,
      Provider trustManagerProvider, Provider fullTrustManagerProvider) {
    return new SecurityUtil_Factory(keyStoreFactoryProvider, trustManagerProvider, fullTrustManagerProvider);
  }

  public static SecurityUtil newInstance(KeyStoreFactory keyStoreFactory, KpTrustManager trustManager, KpFullTrustManager fullTrustManager) {
    return new SecurityUtil(keyStoreFactory, trustManager, fullTrustManager);
  }
}
