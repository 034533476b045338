/*
 * Supplies the AutoRefillDatabase from the Application: get reads the Application Provider on each
 * call and passes it to PharmacyModule.Companion, whose non-null result is returned.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.repository.local.AutoRefillDatabase;

public final class AutoRefillDatabaseFactory implements Factory<AutoRefillDatabase> {
  public final Provider<Application> applicationProvider;

  public AutoRefillDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AutoRefillDatabase get() {
    return provideAutoRefillDatabase$pharmacy_release(applicationProvider.get());
  }

  public static AutoRefillDatabaseFactory create(Provider<Application> applicationProvider) {
    return new AutoRefillDatabaseFactory(applicationProvider);
  }

  public static AutoRefillDatabase provideAutoRefillDatabase$pharmacy_release(
      Application application) {
    // Usable without a factory instance when an Application is already at hand; a null result from
    // the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideAutoRefillDatabase$pharmacy_release(application));
  }
}
