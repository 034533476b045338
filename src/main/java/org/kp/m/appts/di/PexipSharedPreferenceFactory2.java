/*
 * Supplies SharedPreferences by passing the Application from its provider to
 * AppointmentDetailModule's providePexipSharedPreference on every get, with a null result turned
 * into an exception. Which preferences file is opened is decided inside the module method, since
 * only the Application is passed here.
 */
package org.kp.m.appts.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PexipSharedPreferenceFactory2 implements Factory<SharedPreferences> {
  public final AppointmentDetailModule module;

  public final Provider<Application> applicationProvider;

  public PexipSharedPreferenceFactory2(AppointmentDetailModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePexipSharedPreference(module, applicationProvider.get());
  }

  public static PexipSharedPreferenceFactory2 create(AppointmentDetailModule module,
      Provider<Application> applicationProvider) {
    return new PexipSharedPreferenceFactory2(module, applicationProvider);
  }

  /**
   * Static form lets a caller holding the module and Application get the preferences without
   * building the factory.
   */
  public static SharedPreferences providePexipSharedPreference(AppointmentDetailModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providePexipSharedPreference(application));
  }
}
