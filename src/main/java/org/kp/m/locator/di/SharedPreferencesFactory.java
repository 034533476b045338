/*
 * Provides SharedPreferences for the locator module. get() resolves the Application from its
 * provider and passes it to the module's provideSharedPreference, and the non-null check converts
 * a null result into an exception.
 */
package org.kp.m.locator.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public final LocatorDiModule module;

  public final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(
      LocatorDiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(module, applicationProvider.get());
  }

  public static SharedPreferencesFactory create(
      LocatorDiModule module, Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreference(
      LocatorDiModule instance, Application application) {
    // Static, so callers that already hold an Application can obtain the preferences without
    // building a factory; the module method decides which preferences are returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference(application));
  }
}
