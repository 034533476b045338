/*
 * Produces a PharmacyLocatorUseCaseImpl from four providers. Each get() resolves the log, the
 * pharmacy list use case, the geocoder and the local store at call time, in that order, and hands
 * them to newInstance, which calls the constructor directly. Nothing is kept between calls, so
 * every get() returns a new object built from freshly resolved dependencies.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.usecase;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.locator.pharmacylocator.pharmacydetail.repository.local.DefaultPharmacyLocalStore;
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings("unchecked")
public final class PharmacyDetailUseCaseFactory implements Factory<PharmacyLocatorUseCaseImpl> {
  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<PharmacyListUseCase> listUseCaseProvider;

  public final Provider<Geocoder> geocoderProvider;

  public final Provider<DefaultPharmacyLocalStore> localStoreProvider;

  public PharmacyDetailUseCaseFactory(
      Provider<KaiserDeviceLog> logProvider,
      Provider<PharmacyListUseCase> listUseCaseProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<DefaultPharmacyLocalStore> localStoreProvider) {
    this.logProvider = logProvider;
    this.listUseCaseProvider = listUseCaseProvider;
    this.geocoderProvider = geocoderProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public PharmacyLocatorUseCaseImpl get() {
    return newInstance(
        logProvider.get(),
        listUseCaseProvider.get(),
        geocoderProvider.get(),
        localStoreProvider.get());
  }

  public static PharmacyDetailUseCaseFactory create(
      Provider<KaiserDeviceLog> logProvider,
      Provider<PharmacyListUseCase> listUseCaseProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<DefaultPharmacyLocalStore> localStoreProvider) {
    return new PharmacyDetailUseCaseFactory(
        logProvider, listUseCaseProvider, geocoderProvider, localStoreProvider);
  }

  public static PharmacyLocatorUseCaseImpl newInstance(KaiserDeviceLog log,
      PharmacyListUseCase listUseCase, Geocoder geocoder, DefaultPharmacyLocalStore localStore) {
    // The four parameters have distinct types, so a change to the constructor's parameter list
    // shows up here as a compile error rather than as silently swapped arguments.
    return new PharmacyLocatorUseCaseImpl(log, listUseCase, geocoder, localStore);
  }
}
