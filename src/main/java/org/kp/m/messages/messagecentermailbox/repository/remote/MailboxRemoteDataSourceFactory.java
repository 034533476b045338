/*
 * Dependency-injection factory that builds a MessageListRemoteRepositoryImpl from a request
 * executor, a user session manager and a build configuration. It pulls each from its own provider
 * every time an instance is requested.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;

public final class MailboxRemoteDataSourceFactory implements Factory<MessageListRemoteRepositoryImpl> {
  /**
   * Source of the executor the built repository uses for network calls.
   */
  public final Provider<RequestExecutor> networkProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<BuildConfiguration> configProvider;

  public MailboxRemoteDataSourceFactory(
      Provider<RequestExecutor> networkProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<BuildConfiguration> configProvider) {
    this.networkProvider = networkProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.configProvider = configProvider;
  }

  /**
   * Every call asks all three providers again and constructs a new repository, so nothing is
   * cached here. Instances are shared only if the providers' bindings share them.
   */
  @Override
  public MessageListRemoteRepositoryImpl get() {
    return newInstance(
        networkProvider.get(), userSessionUseCaseProvider.get(), configProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static MailboxRemoteDataSourceFactory create(
      Provider<RequestExecutor> networkProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<BuildConfiguration> configProvider) {
    return new MailboxRemoteDataSourceFactory(
        networkProvider, userSessionUseCaseProvider, configProvider);
  }

  /**
   * Builds directly from ready instances, bypassing the providers, and get() delegates here after
   * resolving them.
   */
  public static MessageListRemoteRepositoryImpl newInstance(
      RequestExecutor network,
      UserSessionManager userSessionUseCase,
      BuildConfiguration config) {
    return new MessageListRemoteRepositoryImpl(network, userSessionUseCase, config);
  }
}
