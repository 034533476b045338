/*
 * Produces MyCareTeamRequest objects for Dagger from a SessionManager and EnvironmentUrls. Each
 * get() call reads both providers and passes them to newInstance, which calls the constructor, so
 * every call returns a new request object. create only wraps the two providers.
 */
package org.kp.m.dashboard.mycareteam.repository.remote.requestmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.environment.EnvironmentUrls;

public final class MyCareTeamRequestFactory implements Factory<MyCareTeamRequest> {
  public final Provider<SessionManager> commonsProvider;

  public final Provider<EnvironmentUrls> environmentProvider;

  public MyCareTeamRequestFactory(
      Provider<SessionManager> commonsProvider, Provider<EnvironmentUrls> environmentProvider) {
    this.commonsProvider = commonsProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MyCareTeamRequest get() {
    // Both providers are queried on each call, and the factory keeps no built request between
    // calls.
    return newInstance(commonsProvider.get(), environmentProvider.get());
  }

  public static MyCareTeamRequestFactory create(
      Provider<SessionManager> commonsProvider, Provider<EnvironmentUrls> environmentProvider) {
    return new MyCareTeamRequestFactory(commonsProvider, environmentProvider);
  }

  public static MyCareTeamRequest newInstance(
      SessionManager sessionManager, EnvironmentUrls environmentUrls) {
    return new MyCareTeamRequest(sessionManager, environmentUrls);
  }
}
