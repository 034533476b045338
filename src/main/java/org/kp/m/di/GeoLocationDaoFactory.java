/*
 * Supplies a GeoLocationDao obtained from a GeoLocationDatabase through AppModule.Companion; the
 * database provider is resolved on every get, and the DAO is the type of input that
 * GeoLocationLocalRepositoryFactory expects.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.dashboard.repository.local.GeoLocationDao;
import org.kp.m.dashboard.repository.local.GeoLocationDatabase;

public final class GeoLocationDaoFactory implements Factory<GeoLocationDao> {

  public final Provider<GeoLocationDatabase> databaseProvider;

  @Override
  public GeoLocationDao get() {
    return providesGeoLocationDao(databaseProvider.get());
  }

  public GeoLocationDaoFactory(Provider<GeoLocationDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static GeoLocationDaoFactory create(Provider<GeoLocationDatabase> databaseProvider) {
    return new GeoLocationDaoFactory(databaseProvider);
  }

  public static GeoLocationDao providesGeoLocationDao(GeoLocationDatabase database) {
    // Throws a NullPointerException if the module yields no DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesGeoLocationDao(database));
  }
}
