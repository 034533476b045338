/*
 * Supplies NCalAppointmentsFetchCallbacks, built by AppointmentsDiModule from the Application,
 * session manager, build configuration, content repository, request executor, Gson and device log.
 * The factory keeps the module and seven providers. Each get() resolves all seven in declaration
 * order and passes the values to the static provide method, which forwards them to the module and
 * throws when it returns null. Values of this type are what NcalAppointmentRepositoryFactory takes
 * through its coordinator provider.
 */
package org.kp.m.appts.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.base.ncal.NCalAppointmentsFetchCallbacks;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

public final class NcalAppointmentFetchCoordinatorFactory implements Factory<NCalAppointmentsFetchCallbacks> {
  public final AppointmentsDiModule component;

  /**
   * The Application is resolved on each get() like the other inputs; the factory holds only the
   * provider, never the Application itself.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configProvider;

  public final Provider<AemContentRepository> repositoryProvider;

  /**
   * Supplies the RequestExecutor passed fifth to the module.
   */
  public final Provider<RequestExecutor> networkProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public NcalAppointmentFetchCoordinatorFactory(AppointmentsDiModule component,
      Provider<Application> applicationProvider, Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> configProvider,
      Provider<AemContentRepository> repositoryProvider, Provider<RequestExecutor> networkProvider,
      Provider<Gson> gsonProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
    this.commonsProvider = commonsProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.gsonProvider = gsonProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public NCalAppointmentsFetchCallbacks get() {
    // Seven provider calls per invocation. If any dependency fails to resolve, its exception ends
    // the whole build and the module method never runs.
    return providesNcalAppointmentFetchCoordinator(component, applicationProvider.get(), commonsProvider.get(), configProvider.get(), repositoryProvider.get(), networkProvider.get(), gsonProvider.get(), deviceLogProvider.get());
  }

  public static NcalAppointmentFetchCoordinatorFactory create(AppointmentsDiModule component,
      Provider<Application> applicationProvider, Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> configProvider,
      Provider<AemContentRepository> repositoryProvider, Provider<RequestExecutor> networkProvider,
      Provider<Gson> gsonProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new NcalAppointmentFetchCoordinatorFactory(component, applicationProvider, commonsProvider, configProvider, repositoryProvider, networkProvider, gsonProvider, deviceLogProvider);
  }

  public static NCalAppointmentsFetchCallbacks providesNcalAppointmentFetchCoordinator(
      AppointmentsDiModule instance, Application application, SessionManager sessionManager,
      BuildConfiguration configuration, AemContentRepository repository,
      RequestExecutor executor, Gson gsonProvider, KaiserDeviceLog deviceLog) {
    // The Gson parameter is named gsonProvider but is a resolved Gson instance, like every other
    // parameter here; a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNcalAppointmentFetchCoordinator(application, sessionManager, configuration, repository, executor, gsonProvider, deviceLog));
  }
}
