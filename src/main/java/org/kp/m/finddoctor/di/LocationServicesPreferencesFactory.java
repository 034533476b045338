/*
 * Supplies the SharedPreferences that
 * FindDoctorModule.Companion.provideFindDoctorLocationServicesPreferences opens for the given
 * Application. It is one of two factories in this package that yield SharedPreferences, and this
 * one calls the location-services module method.
 */
package org.kp.m.finddoctor.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationServicesPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public LocationServicesPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideFindDoctorLocationServicesPreferences(applicationProvider.get());
  }

  public static LocationServicesPreferencesFactory create(Provider<Application> applicationProvider) {
    return new LocationServicesPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideFindDoctorLocationServicesPreferences(
      Application application) {
    // A null from the module becomes NullPointerException, and each get() resolves the Application
    // and calls the module again.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.provideFindDoctorLocationServicesPreferences(application));
  }
}
