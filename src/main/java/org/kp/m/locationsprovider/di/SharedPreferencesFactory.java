/*
 * Dagger factory that supplies SharedPreferences by passing the Application from its provider to
 * LocationsProviderModule.
 */
package org.kp.m.locationsprovider.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Resolves the Application again on each call and caches nothing.
    return provideSharedPreference(applicationProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideSharedPreference(Application application) {
    // Calls provideSharedPreference on the module class itself rather than through Companion,
    // unlike the other factories here. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LocationsProviderModule.provideSharedPreference(application));
  }
}
