/*
 * Supplies a VisitedRegionDao by passing a GeoLocationDao to AppModule.Companion; it needs a
 * GeoLocationDao binding, such as the one GeoLocationDaoFactory provides, to be available in the
 * graph, and it resolves that provider on every get.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.dashboard.repository.local.GeoLocationDao;
import org.kp.m.dashboard.repository.local.VisitedRegionDao;

public final class GeoLocationLocalRepositoryFactory implements Factory<VisitedRegionDao> {

  public final Provider<GeoLocationDao> geoLocationDaoProvider;

  @Override
  public VisitedRegionDao get() {
    return providesGeoLocationLocalRepository(geoLocationDaoProvider.get());
  }

  public GeoLocationLocalRepositoryFactory(Provider<GeoLocationDao> geoLocationDaoProvider) {
    this.geoLocationDaoProvider = geoLocationDaoProvider;
  }

  public static GeoLocationLocalRepositoryFactory create(Provider<GeoLocationDao> geoLocationDaoProvider) {
    return new GeoLocationLocalRepositoryFactory(geoLocationDaoProvider);
  }

  public static VisitedRegionDao providesGeoLocationLocalRepository(GeoLocationDao geoLocationDao) {
    // A null result from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesGeoLocationLocalRepository(geoLocationDao));
  }
}
