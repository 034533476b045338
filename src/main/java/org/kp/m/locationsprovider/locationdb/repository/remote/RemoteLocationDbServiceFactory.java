/*
 * Builds LocationDbRemoteRepositoryImpl objects for Dagger from a RequestExecutor and a
 * KaiserDeviceLog supplied through providers; create() only stores the providers.
 */
package org.kp.m.locationsprovider.locationdb.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RemoteLocationDbServiceFactory implements Factory<LocationDbRemoteRepositoryImpl> {
  public final Provider<RequestExecutor> networkProvider;
  public final Provider<KaiserDeviceLog> logProvider;

  public RemoteLocationDbServiceFactory(Provider<RequestExecutor> networkProvider, Provider<KaiserDeviceLog> logProvider) {
    this.networkProvider = networkProvider;
    this.logProvider = logProvider;
  }

  public static RemoteLocationDbServiceFactory create(Provider<RequestExecutor> networkProvider, Provider<KaiserDeviceLog> logProvider) {
    return new RemoteLocationDbServiceFactory(networkProvider, logProvider);
  }

  /**
   * Direct construction path used by get(), also callable when both dependencies are already
   * resolved.
   */
  public static LocationDbRemoteRepositoryImpl newInstance(RequestExecutor networkDataProvider, KaiserDeviceLog logger) {
    return new LocationDbRemoteRepositoryImpl(networkDataProvider, logger);
  }

  @Override
  public LocationDbRemoteRepositoryImpl get() {
    // A fresh repository is built on every call, and both providers are queried each time.
    return newInstance(networkProvider.get(), logProvider.get());
  }
}
