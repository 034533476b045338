/*
 * Supplies BookAppointmentRemoteRepositoryImpl instances for Dagger from providers of the session
 * manager, request executor, build configuration and Gson. create only stores the four providers.
 * get pulls one value from each provider at call time and passes them to newInstance, which
 * constructs the repository, so every get returns a fresh repository. newInstance can also be
 * called directly with ready-made dependencies.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

import javax.inject.Provider;

@SuppressWarnings("squid:S1135")
public final class RemoteApiFactory implements Factory<BookAppointmentRemoteRepositoryImpl> {
  /**
   * The provider field names follow the packages the types are imported from (commons, network,
   * configuration), not the types themselves. Each one is passed on in the same position that
   * newInstance expects.
   */
  public final Provider<SessionManager> commonsProvider;
  public final Provider<RequestExecutor> networkProvider;
  public final Provider<BuildConfiguration> configurationProvider;
  public final Provider<Gson> gsonProvider;
  public RemoteApiFactory(Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider,
    Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider) {
    this.commonsProvider = commonsProvider;
    this.networkProvider = networkProvider;
    this.configurationProvider = configurationProvider;
    this.gsonProvider = gsonProvider;
  }
  @Override
  public BookAppointmentRemoteRepositoryImpl get() {
    return newInstance(commonsProvider.get(), networkProvider.get(), configurationProvider.get(), gsonProvider.get());
  }
  public static RemoteApiFactory create(Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider,
    Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider
  ) {
    return new RemoteApiFactory(commonsProvider, networkProvider, configurationProvider, gsonProvider);
  }
  public static BookAppointmentRemoteRepositoryImpl newInstance(
    SessionManager sessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration,
      Gson gson) {
    return new BookAppointmentRemoteRepositoryImpl(sessionManager, requestExecutor, buildConfiguration, gson);
  }
}
