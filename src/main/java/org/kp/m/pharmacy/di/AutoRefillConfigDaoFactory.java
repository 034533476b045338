/*
 * Supplies the AutoRefillStatusDao by taking an AutoRefillDatabase from its one Provider and
 * passing it to PharmacyModule.Companion, so the DAO can only be resolved once the database can
 * be.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.repository.local.AutoRefillDatabase;
import org.kp.m.pharmacy.repository.local.AutoRefillStatusDao;

public final class AutoRefillConfigDaoFactory implements Factory<AutoRefillStatusDao> {
  public final Provider<AutoRefillDatabase> autoRefillDatabaseProvider;

  public AutoRefillConfigDaoFactory(Provider<AutoRefillDatabase> autoRefillDatabaseProvider) {
    this.autoRefillDatabaseProvider = autoRefillDatabaseProvider;
  }

  @Override
  public AutoRefillStatusDao get() {
    return provideAutoRefillConfigDao$pharmacy_release(autoRefillDatabaseProvider.get());
  }

  public static AutoRefillConfigDaoFactory create(
      Provider<AutoRefillDatabase> autoRefillDatabaseProvider) {
    return new AutoRefillConfigDaoFactory(autoRefillDatabaseProvider);
  }

  public static AutoRefillStatusDao provideAutoRefillConfigDao$pharmacy_release(
      AutoRefillDatabase autoRefillDatabase) {
    // A null return from the module raises NullPointerException here instead of handing null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideAutoRefillConfigDao$pharmacy_release(autoRefillDatabase));
  }
}
