/*
 * Builds the PharmacyListLocalStore from a DefaultPickupPharmacyManager, a UserSessionManager and
 * SharedPreferences. get() resolves the three providers in that order, and the static method hands
 * them to the module's providePharmacyLocatorLocalRepositoryImpl, rejecting null.
 * PharmacyLocatorUseCaseFactory takes this type through its localRepositoryProvider, so a store
 * made here feeds the pharmacy list use case.
 */
package org.kp.m.locator.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager;
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.PharmacyListLocalStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyLocatorLocalRepositoryFactory implements Factory<PharmacyListLocalStore> {
  public final LocatorDiModule module;

  // Supplies the DefaultPickupPharmacyManager, passed to the module as locationsBusiness.
  public final Provider<DefaultPickupPharmacyManager> locationsBusinessProvider;

  // Supplies the UserSessionManager, passed as userSessionUseCase.
  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  // Supplies the SharedPreferences, passed as preferences.
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PharmacyLocatorLocalRepositoryFactory(LocatorDiModule module,
      Provider<DefaultPickupPharmacyManager> locationsBusinessProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.locationsBusinessProvider = locationsBusinessProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PharmacyListLocalStore get() {
    // Each call resolves all three providers afresh and asks the module again; nothing is kept
    // between calls.
    return providePharmacyLocatorLocalRepositoryImpl(module, locationsBusinessProvider.get(), userSessionUseCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static PharmacyLocatorLocalRepositoryFactory create(LocatorDiModule module,
      Provider<DefaultPickupPharmacyManager> locationsBusinessProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PharmacyLocatorLocalRepositoryFactory(module, locationsBusinessProvider, userSessionUseCaseProvider, sharedPreferencesProvider);
  }

  public static PharmacyListLocalStore providePharmacyLocatorLocalRepositoryImpl(
      LocatorDiModule module, DefaultPickupPharmacyManager locationsBusiness,
      UserSessionManager userSessionUseCase, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.providePharmacyLocatorLocalRepositoryImpl(locationsBusiness, userSessionUseCase, preferences));
  }
}
