/*
 * Supplies DatabaseAccess by handing the Application from its provider to the module's
 * providesKpDatabaseHelper, throwing if the module returns null. The Application is fetched anew
 * on each get, and DatabaseAccess is the type EpicAppointmentDetailLocalRepositoryFactory2
 * consumes through providerHelperProvider.
 */
package org.kp.m.appts.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.provider.DatabaseAccess;

public final class KpDatabaseHelperFactory implements Factory<DatabaseAccess> {
  public final AppointmentsDiModule component;

  public final Provider<Application> applicationProvider;

  public KpDatabaseHelperFactory(AppointmentsDiModule component,
      Provider<Application> applicationProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseAccess get() {
    return providesKpDatabaseHelper(component, applicationProvider.get());
  }

  public static KpDatabaseHelperFactory create(AppointmentsDiModule component,
      Provider<Application> applicationProvider) {
    return new KpDatabaseHelperFactory(component, applicationProvider);
  }

  public static DatabaseAccess providesKpDatabaseHelper(AppointmentsDiModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesKpDatabaseHelper(application));
  }
}
