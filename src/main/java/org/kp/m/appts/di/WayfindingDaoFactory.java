/*
 * Provides a WayfindingFacilityDao built by AppointmentsDiModule from the Application, which is
 * resolved from its provider on each get(), and rejects a null DAO.
 */
package org.kp.m.appts.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locationsprovider.wayfinding.local.WayfindingFacilityDao;

public final class WayfindingDaoFactory implements Factory<WayfindingFacilityDao> {
  public final AppointmentsDiModule module;

  public final Provider<Application> applicationProvider;

  public WayfindingDaoFactory(AppointmentsDiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WayfindingFacilityDao get() {
    // Every call resolves the Application and asks the module again; any reuse of one DAO depends
    // on the module or the binding scope.
    return providesWayfindingDao(module, applicationProvider.get());
  }

  public static WayfindingDaoFactory create(AppointmentsDiModule module,
      Provider<Application> applicationProvider) {
    // Returns a new factory on each call.
    return new WayfindingDaoFactory(module, applicationProvider);
  }

  public static WayfindingFacilityDao providesWayfindingDao(AppointmentsDiModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.providesWayfindingDao(application));
  }
}
