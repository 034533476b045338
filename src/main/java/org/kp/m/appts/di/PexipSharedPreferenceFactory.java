/*
 * Supplies a SharedPreferences instance through the held module's providePexipSharedPreference
 * instance method, passing the Application taken from its provider. Unlike a static preferences
 * helper, this path needs the AppointmentsDiModule object supplied at construction.
 */
package org.kp.m.appts.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class PexipSharedPreferenceFactory implements Factory<SharedPreferences> {
  public final AppointmentsDiModule appointmentComponent;

  public final Provider<Application> applicationProvider;

  public PexipSharedPreferenceFactory(AppointmentsDiModule appointmentComponent,
      Provider<Application> applicationProvider) {
    this.appointmentComponent = appointmentComponent;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched again on each call, and nothing is cached here.
    return providePexipSharedPreference(appointmentComponent, applicationProvider.get());
  }

  public static PexipSharedPreferenceFactory create(AppointmentsDiModule appointmentComponent,
      Provider<Application> applicationProvider) {
    return new PexipSharedPreferenceFactory(appointmentComponent, applicationProvider);
  }

  public static SharedPreferences providePexipSharedPreference(
      AppointmentsDiModule appointmentComponent, Application application) {
    // NullPointerException is raised if the module returns null.
    return checkNotNullFromProvides(appointmentComponent.providePexipSharedPreference(application));
  }
}
