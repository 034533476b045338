/*
 * Supplies a DatabaseAccess built from the Application by AppModule.Companion; the Application
 * provider is resolved on every get, and whether one database object is shared is left to the
 * module.
 */
package org.kp.m.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.provider.DatabaseAccess;

public final class KpDatabaseHelperFactory implements Factory<DatabaseAccess> {

  public final Provider<Application> applicationProvider;

  @Override
  public DatabaseAccess get() {
    return providesKpDatabaseHelper(applicationProvider.get());
  }

  public KpDatabaseHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static KpDatabaseHelperFactory create(Provider<Application> applicationProvider) {
    return new KpDatabaseHelperFactory(applicationProvider);
  }

  public static DatabaseAccess providesKpDatabaseHelper(Application application) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesKpDatabaseHelper(application));
  }
}
