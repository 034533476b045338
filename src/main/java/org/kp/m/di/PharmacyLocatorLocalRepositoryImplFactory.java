/*
 * Supplies a PharmacyListLocalStore built by AppModule.Companion from three inputs: a
 * DefaultPickupPharmacyManager, a UserSessionManager and SharedPreferences. Each get resolves the
 * three providers left to right and passes them positionally to the static method, which checks
 * that the result is not null. The parameter order of get, the constructor, create and the static
 * method is the same and must stay so, because the module call is positional.
 */
package org.kp.m.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager;
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.PharmacyListLocalStore;

public final class PharmacyLocatorLocalRepositoryImplFactory implements Factory<PharmacyListLocalStore> {

  public final Provider<DefaultPickupPharmacyManager> locationBusinessProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  /**
   * SharedPreferences comes from the graph rather than being opened here, so the store uses
   * whatever preferences that binding supplies.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  @Override
  public PharmacyListLocalStore get() {
    return providePharmacyLocatorLocalRepositoryImpl(locationBusinessProvider.get(), userSessionUseCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public PharmacyLocatorLocalRepositoryImplFactory(Provider<DefaultPickupPharmacyManager> locationBusinessProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.locationBusinessProvider = locationBusinessProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static PharmacyLocatorLocalRepositoryImplFactory create(
      Provider<DefaultPickupPharmacyManager> locationBusinessProvider, Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PharmacyLocatorLocalRepositoryImplFactory(locationBusinessProvider, userSessionUseCaseProvider, sharedPreferencesProvider);
  }

  public static PharmacyListLocalStore providePharmacyLocatorLocalRepositoryImpl(
      DefaultPickupPharmacyManager locationBusiness, UserSessionManager userSessionUseCase,
      SharedPreferences sharedPreferences) {
    // Throws a NullPointerException if the module returns no store.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePharmacyLocatorLocalRepositoryImpl(locationBusiness, userSessionUseCase, sharedPreferences));
  }
}
