/*
 * Dagger factory that builds a NearestPharmacyFinder from a Geocoder and a
 * DepartmentLocalDataSource. The static create wraps the two providers. get pulls a value from
 * each provider and passes them to newInstance, which is the one place the finder constructor is
 * called, so code can also build a finder directly without providers.
 */
package org.kp.m.locationsprovider.searchpharmacy.usecase;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.locationsprovider.searchpharmacy.repository.local.DepartmentLocalDataSource;

public final class PharmacySearchUseCaseFactory implements Factory<NearestPharmacyFinder> {
  public final Provider<Geocoder> geocoderProvider;
  public final Provider<DepartmentLocalDataSource> departmentLocalDataSourceProvider;

  public PharmacySearchUseCaseFactory(Provider<Geocoder> geocoderProvider, Provider<DepartmentLocalDataSource> departmentLocalDataSourceProvider) {
    this.geocoderProvider = geocoderProvider;
    this.departmentLocalDataSourceProvider = departmentLocalDataSourceProvider;
  }

  @Override
  public NearestPharmacyFinder get() {
    // Both providers are asked again on every call, so whether the Geocoder and data source are
    // shared depends on how those providers are scoped.
    return newInstance(this.geocoderProvider.get(), this.departmentLocalDataSourceProvider.get());
  }

  public static PharmacySearchUseCaseFactory create(Provider<Geocoder> geocoderProvider, Provider<DepartmentLocalDataSource> departmentLocalDataSourceProvider) {
    return new PharmacySearchUseCaseFactory(geocoderProvider, departmentLocalDataSourceProvider);
  }

  public static NearestPharmacyFinder newInstance(Geocoder geocoder, DepartmentLocalDataSource departmentLocalDataSource) {
    return new NearestPharmacyFinder(geocoder, departmentLocalDataSource);
  }
}
