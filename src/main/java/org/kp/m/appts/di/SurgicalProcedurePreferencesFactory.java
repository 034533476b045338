/*
 * Produces the surgical-procedure SharedPreferences from the Application supplied by its provider,
 * delegating to a static method nested in AppointmentsDiModule rather than to a module instance.
 */
package org.kp.m.appts.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class SurgicalProcedurePreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Application> applicationProvider;

  public SurgicalProcedurePreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched on every call, and no preferences object is kept.
    return provideSurgicalProcedurePreferences(applicationProvider.get());
  }

  public static SurgicalProcedurePreferencesFactory create(
      Provider<Application> applicationProvider) {
    return new SurgicalProcedurePreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideSurgicalProcedurePreferences(Application application) {
    // A null result from the nested method raises NullPointerException before it reaches a
    // consumer.
    return checkNotNullFromProvides(AppointmentsDiModule.AppointmentPreferencesModule.AppointmentPreferencesProvider.provideSurgicalProcedurePreferences(application));
  }
}
