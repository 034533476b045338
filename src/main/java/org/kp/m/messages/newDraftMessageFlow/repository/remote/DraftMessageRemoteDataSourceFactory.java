/*
 * Dependency-injection factory that builds a NewDraftMessageRemoteRepository from a request
 * executor, a user session manager and a build configuration. It pulls each one from its own
 * provider every time an instance is requested.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;

/**
 * Creates the implementation class, not the DraftMessageRemoteDataSource interface.
 */
public final class DraftMessageRemoteDataSourceFactory
    implements Factory<NewDraftMessageRemoteRepository> {
  public final Provider<RequestExecutor> networkProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<BuildConfiguration> configProvider;

  public DraftMessageRemoteDataSourceFactory(
      Provider<RequestExecutor> networkProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<BuildConfiguration> configProvider) {
    this.networkProvider = networkProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.configProvider = configProvider;
  }

  /**
   * Each call resolves all three providers again and constructs a new repository; any sharing of
   * dependencies comes from the providers' bindings.
   */
  @Override
  public NewDraftMessageRemoteRepository get() {
    return newInstance(
        networkProvider.get(), userSessionUseCaseProvider.get(), configProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static DraftMessageRemoteDataSourceFactory create(
      Provider<RequestExecutor> networkProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<BuildConfiguration> configProvider) {
    return new DraftMessageRemoteDataSourceFactory(
        networkProvider, userSessionUseCaseProvider, configProvider);
  }

  /**
   * Builds from ready instances without providers, and get() delegates here.
   */
  public static NewDraftMessageRemoteRepository newInstance(
      RequestExecutor network,
      UserSessionManager userSessionUseCase,
      BuildConfiguration config) {
    return new NewDraftMessageRemoteRepository(network, userSessionUseCase, config);
  }
}
