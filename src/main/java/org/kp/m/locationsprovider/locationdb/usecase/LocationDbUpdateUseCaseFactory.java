/*
 * Builds LocationDbDownloadUseCaseImpl objects for Dagger from a RemoteLocationDbService, a
 * LocalLocationDbStore and a Context, each drawn from its own Provider. The fields hold the
 * providers rather than resolved values, so dependencies are fetched only when get() is called.
 */
package org.kp.m.locationsprovider.locationdb.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.locationsprovider.locationdb.repository.local.LocalLocationDbStore;
import org.kp.m.locationsprovider.locationdb.repository.remote.RemoteLocationDbService;

public final class LocationDbUpdateUseCaseFactory implements Factory<LocationDbDownloadUseCaseImpl> {
  public final Provider<RemoteLocationDbService> remoteServiceProvider;
  public final Provider<LocalLocationDbStore> localStoreProvider;
  public final Provider<Context> contextProvider;

  public LocationDbUpdateUseCaseFactory(Provider<RemoteLocationDbService> remoteServiceProvider,
    Provider<LocalLocationDbStore> localStoreProvider, Provider<Context> contextProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static LocationDbUpdateUseCaseFactory create(Provider<RemoteLocationDbService> remoteServiceProvider,
    Provider<LocalLocationDbStore> localStoreProvider, Provider<Context> contextProvider) {
    return new LocationDbUpdateUseCaseFactory(remoteServiceProvider, localStoreProvider, contextProvider);
  }

  /**
   * Constructs the use case from already resolved dependencies, passed in the order remote
   * service, local store, context.
   */
  public static LocationDbDownloadUseCaseImpl newInstance(RemoteLocationDbService remoteDataProvider,
    LocalLocationDbStore localDataProvider, Context context) {
    return new LocationDbDownloadUseCaseImpl(remoteDataProvider, localDataProvider, context);
  }

  @Override
  public LocationDbDownloadUseCaseImpl get() {
    // Resolves each provider anew and returns a new use case per call; this factory keeps no
    // instance of its own.
    return newInstance(remoteServiceProvider.get(), localStoreProvider.get(), contextProvider.get());
  }
}
