/*
 * Dagger factory that builds the member details remote data source from a request executor, the
 * session manager and the build configuration. get reads the three providers and calls the static
 * provide method, which delegates to the module's Companion and refuses a null result.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.pharmacy.memberdetails.repository.remote.MemberDetailsRemoteDataSource;

public final class MemberDetailsRemoteRepositoryFactory implements Factory<MemberDetailsRemoteDataSource> {
  public final Provider<RequestExecutor> networkProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  /**
   * Keeps the providers as given; none is dereferenced until get runs.
   */
  public MemberDetailsRemoteRepositoryFactory(Provider<RequestExecutor> networkProvider,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configurationProvider) {
    this.networkProvider = networkProvider;
    this.commonsProvider = commonsProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public MemberDetailsRemoteDataSource get() {
    return provideMemberDetailsRemoteRepository(networkProvider.get(), commonsProvider.get(), configurationProvider.get());
  }

  public static MemberDetailsRemoteRepositoryFactory create(Provider<RequestExecutor> networkProvider,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configurationProvider) {
    return new MemberDetailsRemoteRepositoryFactory(networkProvider, commonsProvider, configurationProvider);
  }

  /**
   * Callable directly with resolved dependencies; checkNotNullFromProvides turns a null from the
   * module into a NullPointerException here instead of later at a use site.
   */
  public static MemberDetailsRemoteDataSource provideMemberDetailsRemoteRepository(
      RequestExecutor network, SessionManager commons, BuildConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideMemberDetailsRemoteRepository(network, commons, configuration));
  }
}
