/*
 * Dagger factory that builds a LocalDataRepository from four providers: a service-at-glance DAO, a
 * local data source, a health-plan DAO and a facility-type DAO. get() pulls a value from each
 * provider on every call and passes them to newInstance, so whether instances are shared depends
 * on how each provider is scoped. create() only wraps the providers. Callers that already hold the
 * dependencies can use newInstance and skip the providers.
 */
package org.kp.m.locator.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.locator.repository.local.dao.FacilityTypeDao;
import org.kp.m.locator.repository.local.dao.HealthPlanDao;

public final class LocalDataRepositoryFactory implements Factory<LocalDataRepository> {
  /**
   * Providers are stored rather than resolved in the constructor, so dependencies are fetched only
   * when get() runs.
   */
  public final Provider<ServiceAtGlanceDao> serviceAtGlanceDaoProvider;

  public final Provider<LocalDataSource> localDataSourceProvider;

  public final Provider<HealthPlanDao> healthPlanDaoProvider;

  public final Provider<FacilityTypeDao> facilityTypeDaoProvider;

  public LocalDataRepositoryFactory(Provider<ServiceAtGlanceDao> serviceAtGlanceDaoProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<HealthPlanDao> healthPlanDaoProvider,
      Provider<FacilityTypeDao> facilityTypeDaoProvider) {
    this.serviceAtGlanceDaoProvider = serviceAtGlanceDaoProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.healthPlanDaoProvider = healthPlanDaoProvider;
    this.facilityTypeDaoProvider = facilityTypeDaoProvider;
  }

  @Override
  public LocalDataRepository get() {
    // Providers are read left to right in constructor-argument order; if one throws, no
    // LocalDataRepository is built.
    return newInstance(serviceAtGlanceDaoProvider.get(), localDataSourceProvider.get(), healthPlanDaoProvider.get(), facilityTypeDaoProvider.get());
  }

  public static LocalDataRepositoryFactory create(Provider<ServiceAtGlanceDao> serviceAtGlanceDaoProvider,
      Provider<LocalDataSource> localDataSourceProvider, Provider<HealthPlanDao> healthPlanDaoProvider,
      Provider<FacilityTypeDao> facilityTypeDaoProvider) {
    return new LocalDataRepositoryFactory(serviceAtGlanceDaoProvider, localDataSourceProvider, healthPlanDaoProvider, facilityTypeDaoProvider);
  }

  public static LocalDataRepository newInstance(ServiceAtGlanceDao serviceAtGlanceDao,
      LocalDataSource localDataSource, HealthPlanDao healthPlanDao,
      FacilityTypeDao facilityTypeDao) {
    return new LocalDataRepository(serviceAtGlanceDao, localDataSource, healthPlanDao, facilityTypeDao);
  }
}
