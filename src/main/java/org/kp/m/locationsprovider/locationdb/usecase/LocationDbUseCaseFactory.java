/*
 * Builds LocationDbUnzipUseCaseImpl objects for Dagger from a single LocalLocationDbStore
 * provider, creating a new use case on every get() call.
 */
package org.kp.m.locationsprovider.locationdb.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.locationsprovider.locationdb.repository.local.LocalLocationDbStore;

public final class LocationDbUseCaseFactory implements Factory<LocationDbUnzipUseCaseImpl> {
  public final Provider<LocalLocationDbStore> localStoreProvider;

  public LocationDbUseCaseFactory(Provider<LocalLocationDbStore> localStoreProvider) {
    this.localStoreProvider = localStoreProvider;
  }

  public static LocationDbUseCaseFactory create(Provider<LocalLocationDbStore> localStoreProvider) {
    return new LocationDbUseCaseFactory(localStoreProvider);
  }

  public static LocationDbUnzipUseCaseImpl newInstance(LocalLocationDbStore localDataProvider) {
    return new LocationDbUnzipUseCaseImpl(localDataProvider);
  }

  @Override
  public LocationDbUnzipUseCaseImpl get() {
    // The store is fetched from the provider at each call, so whether use cases share a store
    // depends on how that provider is bound.
    return newInstance(localStoreProvider.get());
  }
}
