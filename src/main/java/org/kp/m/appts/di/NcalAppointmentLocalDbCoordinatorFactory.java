/*
 * Supplies the NCalAppointmentsRepository that AppointmentsDiModule builds from database access,
 * the session manager, an appointment change notifier, the Application and the device log. Each
 * get() resolves the five providers and sends the results through the static provide method, which
 * calls the module and rejects null. Its product is the type that
 * NcalAppointmentLocalRepositoryFactory takes as input.
 */
package org.kp.m.appts.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.AppointmentChangeNotifier;
import org.kp.m.appts.base.ncal.NCalAppointmentsRepository;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.provider.DatabaseAccess;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

public final class NcalAppointmentLocalDbCoordinatorFactory implements Factory<NCalAppointmentsRepository> {
  public final AppointmentsDiModule component;

  /**
   * Supplies DatabaseAccess, the first argument to the module.
   */
  public final Provider<DatabaseAccess> providerProvider;

  public final Provider<SessionManager> commonsProvider;

  /**
   * This notifier type comes from the appts package itself, not from the appts.util package that
   * AppointmentsViewModelFactory uses.
   */
  public final Provider<AppointmentChangeNotifier> appointmentsProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public NcalAppointmentLocalDbCoordinatorFactory(AppointmentsDiModule component,
      Provider<DatabaseAccess> providerProvider, Provider<SessionManager> commonsProvider,
      Provider<AppointmentChangeNotifier> appointmentsProvider,
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.component = component;
    this.providerProvider = providerProvider;
    this.commonsProvider = commonsProvider;
    this.appointmentsProvider = appointmentsProvider;
    this.applicationProvider = applicationProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public NCalAppointmentsRepository get() {
    // Nothing is cached: two calls resolve the providers twice and call the module twice.
    return providesNcalAppointmentLocalDbCoordinator(component, providerProvider.get(), commonsProvider.get(), appointmentsProvider.get(), applicationProvider.get(), deviceLogProvider.get());
  }

  public static NcalAppointmentLocalDbCoordinatorFactory create(AppointmentsDiModule component,
      Provider<DatabaseAccess> providerProvider, Provider<SessionManager> commonsProvider,
      Provider<AppointmentChangeNotifier> appointmentsProvider,
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new NcalAppointmentLocalDbCoordinatorFactory(component, providerProvider, commonsProvider, appointmentsProvider, applicationProvider, deviceLogProvider);
  }

  public static NCalAppointmentsRepository providesNcalAppointmentLocalDbCoordinator(
      AppointmentsDiModule instance, DatabaseAccess providerProvider,
      SessionManager commonsProvider, AppointmentChangeNotifier appointmentsProvider,
      Application applicationProvider, KaiserDeviceLog deviceLogProvider) {
    // Parameter names end in Provider but hold resolved values; the module's result must be
    // non-null or a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.providesNcalAppointmentLocalDbCoordinator(providerProvider, commonsProvider, appointmentsProvider, applicationProvider, deviceLogProvider));
  }
}
