/*
 * Supplies SharedPreferences by passing the Application from its provider to
 * DmcDiModule.providesSharedPreference. get resolves the application on each call, and the static
 * provide method throws a NullPointerException if the module returns null.
 */
package org.kp.m.dmc.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public final DmcDiModule module;

  public final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(DmcDiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is the only dependency, and the module decides which preferences instance it
    // returns for it.
    return providesSharedPreference(module, applicationProvider.get());
  }

  public static SharedPreferencesFactory create(DmcDiModule module,
      Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providesSharedPreference(DmcDiModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.providesSharedPreference(application));
  }
}
