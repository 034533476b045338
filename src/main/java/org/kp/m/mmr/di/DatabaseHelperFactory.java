/*
 * Supplies a DatabaseAccess by passing the Application from its provider to
 * MmrModule.providesKpDatabaseHelper. The provider is asked on every get, and a null result from
 * the module throws NullPointerException instead of being injected.
 */
package org.kp.m.mmr.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.provider.DatabaseAccess;

public final class DatabaseHelperFactory implements Factory<DatabaseAccess> {
  public final MmrModule module;

  public final Provider<Application> applicationProvider;

  public DatabaseHelperFactory(MmrModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseAccess get() {
    // The application is fetched when get runs, not when the factory is built, so the factory can
    // exist before the provider is able to deliver.
    return providesKpDatabaseHelper(module, applicationProvider.get());
  }

  public static DatabaseHelperFactory create(MmrModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseHelperFactory(module, applicationProvider);
  }

  public static DatabaseAccess providesKpDatabaseHelper(MmrModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesKpDatabaseHelper(application));
  }
}
