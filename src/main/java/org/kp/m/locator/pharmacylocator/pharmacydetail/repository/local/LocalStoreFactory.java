/*
 * Builds the pharmacy detail local repository. Each get() resolves the
 * DefaultPickupPharmacyManager from its provider and constructs a new
 * PharmacyDetailLocalRepositoryImpl around it, with no caching. newInstance lets callers construct
 * one directly from a manager they already hold.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager;

@SuppressWarnings("unchecked")
public final class LocalStoreFactory implements Factory<PharmacyDetailLocalRepositoryImpl> {
  public final Provider<DefaultPickupPharmacyManager> businessProvider;

  public LocalStoreFactory(Provider<DefaultPickupPharmacyManager> businessProvider) {
    this.businessProvider = businessProvider;
  }

  @Override
  public PharmacyDetailLocalRepositoryImpl get() {
    return newInstance(businessProvider.get());
  }

  public static LocalStoreFactory create(Provider<DefaultPickupPharmacyManager> businessProvider) {
    return new LocalStoreFactory(businessProvider);
  }

  public static PharmacyDetailLocalRepositoryImpl newInstance(
      DefaultPickupPharmacyManager business) {
    return new PharmacyDetailLocalRepositoryImpl(business);
  }
}
