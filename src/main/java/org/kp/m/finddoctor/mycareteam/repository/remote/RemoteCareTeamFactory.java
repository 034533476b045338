/*
 * Supplies UserInfoRemoteRepositoryImpl instances for Dagger from providers of a SessionManager, a
 * RequestExecutor and a BuildConfiguration; unlike the booking factory, it takes no Gson. get
 * reads each provider at call time and forwards the values to newInstance, which always constructs
 * a new repository, so repeated get calls never share an instance. create and newInstance are
 * static entry points for callers holding either the providers or the dependencies.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

import javax.inject.Provider;

@SuppressWarnings("squid:S1135")
public final class RemoteCareTeamFactory implements Factory<UserInfoRemoteRepositoryImpl> {
  public final Provider<SessionManager> commonsProvider;
  public final Provider<RequestExecutor> networkProvider;
  public final Provider<BuildConfiguration> configurationProvider;
  public RemoteCareTeamFactory(Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider,
    Provider<BuildConfiguration> configurationProvider) {
    this.commonsProvider = commonsProvider;
    this.networkProvider = networkProvider;
    this.configurationProvider = configurationProvider;
  }
  @Override
  public UserInfoRemoteRepositoryImpl get() {
    // The provider order here must match newInstance: session manager, then executor, then
    // configuration.
    return newInstance(commonsProvider.get(), networkProvider.get(), configurationProvider.get());
  }
  public static RemoteCareTeamFactory create(
    Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider,
    Provider<BuildConfiguration> configurationProvider
  ) {
    return new RemoteCareTeamFactory(commonsProvider, networkProvider, configurationProvider);
  }
  public static UserInfoRemoteRepositoryImpl newInstance(
    SessionManager sessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration) {
    return new UserInfoRemoteRepositoryImpl(sessionManager, requestExecutor, buildConfiguration);
  }
}
