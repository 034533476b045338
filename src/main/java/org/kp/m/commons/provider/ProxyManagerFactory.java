/*
 * Dagger factory for ProxyManager. get() asks the provider for a logger on every call and builds a
 * fresh ProxyManager, and each fresh instance also replaces ProxyManager's static logger.
 */
package org.kp.m.commons.provider;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class ProxyManagerFactory implements Factory<ProxyManager> {
  public final Provider<KaiserDeviceLog> logProvider;

  public ProxyManagerFactory(Provider<KaiserDeviceLog> logProvider) {
    this.logProvider = logProvider;
  }

  @Override
  public ProxyManager get() {
    // No caching here: every call constructs a new instance.
    return newInstance(logProvider.get());
  }

  public static ProxyManagerFactory create(Provider<KaiserDeviceLog> logProvider) {
    return new ProxyManagerFactory(logProvider);
  }

  public static ProxyManager newInstance(KaiserDeviceLog log) {
    return new ProxyManager(log);
  }
}
