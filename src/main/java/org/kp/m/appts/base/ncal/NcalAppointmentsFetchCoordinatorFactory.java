/*
 * Builds NcalAppointmentsFetchCoordinatorImpl instances from seven providers: context, session
 * manager, build configuration, content repository, request executor, Gson and log. get() resolves
 * each provider when it is called and passes the values by position to newInstance, which calls
 * the coordinator constructor. create is a static wrapper around the factory constructor, and the
 * factory keeps no state beyond the providers.
 */
package org.kp.m.appts.base.ncal;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NcalAppointmentsFetchCoordinatorFactory implements Factory<NcalAppointmentsFetchCoordinatorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> utilsProvider;

  private final Provider<BuildConfiguration> configurationProvider;

  private final Provider<AemContentRepository> repositoryProvider;

  private final Provider<RequestExecutor> networkProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<KaiserDeviceLog> logProvider;

  public NcalAppointmentsFetchCoordinatorFactory(Provider<Context> contextProvider,
      Provider<SessionManager> utilsProvider, Provider<BuildConfiguration> configurationProvider,
      Provider<AemContentRepository> repositoryProvider,
      Provider<RequestExecutor> networkProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.configurationProvider = configurationProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.gsonProvider = gsonProvider;
    this.logProvider = logProvider;
  }

  @Override
  public NcalAppointmentsFetchCoordinatorImpl get() {
    // Every call yields a new coordinator, because newInstance always uses new. The dependencies
    // inside it are whatever each provider returns at that moment, and the argument order must
    // match newInstance's parameter list.
    return newInstance(contextProvider.get(), utilsProvider.get(), configurationProvider.get(), repositoryProvider.get(), networkProvider.get(), gsonProvider.get(), logProvider.get());
  }

  public static NcalAppointmentsFetchCoordinatorFactory create(
      Provider<Context> contextProvider, Provider<SessionManager> utilsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AemContentRepository> repositoryProvider,
      Provider<RequestExecutor> networkProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new NcalAppointmentsFetchCoordinatorFactory(contextProvider, utilsProvider, configurationProvider, repositoryProvider, networkProvider, gsonProvider, logProvider);
  }

  public static NcalAppointmentsFetchCoordinatorImpl newInstance(Context contextProvider,
      SessionManager utilsProvider, BuildConfiguration configurationProvider,
      AemContentRepository repositoryProvider, RequestExecutor networkProvider, Gson gsonProvider,
      KaiserDeviceLog logProvider) {
    // The parameters hold resolved values despite their provider-style names, and they pass
    // straight through in the order the constructor takes them.
    return new NcalAppointmentsFetchCoordinatorImpl(contextProvider, utilsProvider, configurationProvider, repositoryProvider, networkProvider, gsonProvider, logProvider);
  }
}
