/*
 * Assembles an AppointmentDetailsRemoteRepository from seven dependencies: the session manager,
 * the user session manager, the request executor, the Pexip environment use case, the build
 * configuration, Gson and a device log. A fixed AppointmentsDiModule instance does the
 * construction through providesEpicAppointmentDetailsRemoteRepository. This class only holds the
 * providers, resolves them when get() runs and forwards the values in the module method's
 * parameter order.
 */
package org.kp.m.appts.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.appointmentdetail.epic.repository.remote.AppointmentDetailsRemoteRepository;
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class EpicAppointmentDetailsRemoteRepositoryFactory implements Factory<AppointmentDetailsRemoteRepository> {
  /**
   * The module instance whose method builds the repository; it is set once and shared by every
   * get() call.
   */
  public final AppointmentsDiModule appointmentComponent;

  /**
   * Supplies the SessionManager; the user-level session manager comes separately from
   * userSessionProvider.
   */
  public final Provider<SessionManager> commonsProvider;

  public final Provider<UserSessionManager> userSessionProvider;

  public final Provider<RequestExecutor> networkProvider;

  public final Provider<PexipEnvironmentUseCase> environmentUseCaseProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public EpicAppointmentDetailsRemoteRepositoryFactory(AppointmentsDiModule appointmentComponent,
      Provider<SessionManager> commonsProvider, Provider<UserSessionManager> userSessionProvider,
      Provider<RequestExecutor> networkProvider,
      Provider<PexipEnvironmentUseCase> environmentUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.appointmentComponent = appointmentComponent;
    this.commonsProvider = commonsProvider;
    this.userSessionProvider = userSessionProvider;
    this.networkProvider = networkProvider;
    this.environmentUseCaseProvider = environmentUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.gsonProvider = gsonProvider;
    this.logProvider = logProvider;
  }

  @Override
  public AppointmentDetailsRemoteRepository get() {
    // Each call resolves all seven providers left to right, so the session manager is fetched
    // first and the log last, then asks the module for a repository; nothing is stored between
    // calls.
    return providesEpicAppointmentDetailsRemoteRepository(appointmentComponent, commonsProvider.get(), userSessionProvider.get(), networkProvider.get(), environmentUseCaseProvider.get(), configurationProvider.get(), gsonProvider.get(), logProvider.get());
  }

  /**
   * Stores the module and providers without resolving anything, so creation stays cheap and
   * dependency failures surface only when get() runs.
   */
  public static EpicAppointmentDetailsRemoteRepositoryFactory create(
      AppointmentsDiModule appointmentComponent, Provider<SessionManager> commonsProvider,
      Provider<UserSessionManager> userSessionProvider, Provider<RequestExecutor> networkProvider,
      Provider<PexipEnvironmentUseCase> environmentUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new EpicAppointmentDetailsRemoteRepositoryFactory(appointmentComponent, commonsProvider, userSessionProvider, networkProvider, environmentUseCaseProvider, configurationProvider, gsonProvider, logProvider);
  }

  public static AppointmentDetailsRemoteRepository providesEpicAppointmentDetailsRemoteRepository(
      AppointmentsDiModule appointmentComponent, SessionManager commons,
      UserSessionManager userSession, RequestExecutor network,
      PexipEnvironmentUseCase environmentUseCase, BuildConfiguration configuration, Gson gson,
      KaiserDeviceLog log) {
    // Throws NullPointerException if the module returns null, so injection sites never receive a
    // null repository.
    return checkNotNullFromProvides(appointmentComponent.providesEpicAppointmentDetailsRemoteRepository(commons, userSession, network, environmentUseCase, configuration, gson, log));
  }
}
