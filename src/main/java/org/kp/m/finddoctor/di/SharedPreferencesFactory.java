/*
 * Supplies the SharedPreferences that FindDoctorModule.Companion.provideSharePreferences opens for
 * the given Application, separate from the location-services preferences that
 * LocationServicesPreferencesFactory supplies. The factory stores an Application provider and
 * resolves it on each get().
 */
package org.kp.m.finddoctor.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharePreferences(applicationProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideSharePreferences(Application application) {
    // A null from the module raises NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.provideSharePreferences(application));
  }
}
