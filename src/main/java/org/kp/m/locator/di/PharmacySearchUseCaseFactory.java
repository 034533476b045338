/*
 * Builds a PharmacySearchUseCase from LocatorDiModule. Each get() pulls the current SessionManager
 * and Geocoder from their providers and hands them, with the module, to the static provide method,
 * which calls the module and rejects a null result. Nothing is cached, so every get() yields
 * whatever the module returns for freshly resolved inputs.
 */
package org.kp.m.locator.di;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.locator.pharmacylocator.pharmacysearch.usecase.PharmacySearchUseCase;

@SuppressWarnings("unchecked")
public final class PharmacySearchUseCaseFactory implements Factory<PharmacySearchUseCase> {
  public final LocatorDiModule module;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<Geocoder> geocoderProvider;

  public PharmacySearchUseCaseFactory(
      LocatorDiModule module,
      Provider<SessionManager> commonsProvider,
      Provider<Geocoder> geocoderProvider) {
    this.module = module;
    this.commonsProvider = commonsProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public PharmacySearchUseCase get() {
    // Java evaluates arguments left to right, so the SessionManager provider is queried before the
    // Geocoder provider.
    return providePharmacySearchUseCase(module, commonsProvider.get(), geocoderProvider.get());
  }

  public static PharmacySearchUseCaseFactory create(
      LocatorDiModule module,
      Provider<SessionManager> commonsProvider,
      Provider<Geocoder> geocoderProvider) {
    return new PharmacySearchUseCaseFactory(module, commonsProvider, geocoderProvider);
  }

  public static PharmacySearchUseCase providePharmacySearchUseCase(
      LocatorDiModule instance, SessionManager commons, Geocoder geocoder) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePharmacySearchUseCase(commons, geocoder));
  }
}
