/*
 * Supplies an NCALAppointmentStore by handing AppointmentsDiModule one NCalAppointmentsRepository,
 * the type that NcalAppointmentLocalDbCoordinatorFactory produces. Each get() resolves that
 * provider and passes the value through the static provide method, which rejects a null store.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.base.ncal.NCalAppointmentsRepository;
import org.kp.m.appts.data.local.NCALAppointmentStore;

import javax.inject.Provider;

public final class NcalAppointmentLocalRepositoryFactory implements Factory<NCALAppointmentStore> {
  public final AppointmentsDiModule component;

  public final Provider<NCalAppointmentsRepository> coordinatorProvider;

  public NcalAppointmentLocalRepositoryFactory(AppointmentsDiModule component,
      Provider<NCalAppointmentsRepository> coordinatorProvider) {
    this.component = component;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public NCALAppointmentStore get() {
    // The repository is resolved before the module is asked, so an exception there stops store
    // creation and propagates unchanged.
    return providesNcalAppointmentLocalRepository(component, coordinatorProvider.get());
  }

  public static NcalAppointmentLocalRepositoryFactory create(AppointmentsDiModule component,
      Provider<NCalAppointmentsRepository> coordinatorProvider) {
    return new NcalAppointmentLocalRepositoryFactory(component, coordinatorProvider);
  }

  public static NCALAppointmentStore providesNcalAppointmentLocalRepository(
      AppointmentsDiModule instance, NCalAppointmentsRepository coordinatorProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesNcalAppointmentLocalRepository(coordinatorProvider));
  }
}
