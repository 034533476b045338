/*
 * Creates MyCareTeamRepositoryImpl objects for Dagger from a SessionManager, a RequestExecutor and
 * a MyCareTeamRequest, each obtained through its Provider. get() resolves all three on every call
 * and hands them to newInstance, so the factory caches nothing. create stores the providers, and
 * newInstance is the only place in this class that calls the constructor.
 */
package org.kp.m.dashboard.mycareteam.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.mycareteam.repository.remote.requestmodel.MyCareTeamRequest;
import org.kp.m.network.RequestExecutor;

public final class MyCareTeamRemoteDataSourceFactory implements Factory<MyCareTeamRepositoryImpl> {
  public final Provider<SessionManager> commonsProvider;

  public final Provider<RequestExecutor> networkProvider;

  public final Provider<MyCareTeamRequest> requestProvider;

  public MyCareTeamRemoteDataSourceFactory(
      Provider<SessionManager> commonsProvider,
      Provider<RequestExecutor> networkProvider,
      Provider<MyCareTeamRequest> requestProvider) {
    this.commonsProvider = commonsProvider;
    this.networkProvider = networkProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public MyCareTeamRepositoryImpl get() {
    // The providers are read in session, executor, request order, which is also the constructor's
    // parameter order.
    return newInstance(commonsProvider.get(), networkProvider.get(), requestProvider.get());
  }

  public static MyCareTeamRemoteDataSourceFactory create(
      Provider<SessionManager> commonsProvider,
      Provider<RequestExecutor> networkProvider,
      Provider<MyCareTeamRequest> requestProvider) {
    return new MyCareTeamRemoteDataSourceFactory(commonsProvider, networkProvider, requestProvider);
  }

  public static MyCareTeamRepositoryImpl newInstance(
      SessionManager sessionManager, RequestExecutor requestExecutor, MyCareTeamRequest request) {
    return new MyCareTeamRepositoryImpl(sessionManager, requestExecutor, request);
  }
}
