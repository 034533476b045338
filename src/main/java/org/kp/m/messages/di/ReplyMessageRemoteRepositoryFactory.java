/*
 * Builds the ReplyRecipientsRepository from a RequestExecutor, a SessionManager and a
 * BuildConfiguration, by delegating to
 * MessagesDiModule.MessagesProviders.provideReplyMessageRemoteRepository. The providers are stored
 * at construction. Each get() call reads all three and passes the values to the static method,
 * which refuses a null result. ReplyMessageUseCaseFactory takes this same repository type as its
 * first input.
 */
package org.kp.m.messages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.commons.SessionManager;
import org.kp.m.messages.replymessage.repository.ReplyRecipientsRepository;
import org.kp.m.network.RequestExecutor;

public final class ReplyMessageRemoteRepositoryFactory implements Factory<ReplyRecipientsRepository> {
  /**
   * Final provider fields, read only by get().
   */
  public final Provider<RequestExecutor> networkProvider;

  /**
   * Provides a SessionManager.
   */
  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public ReplyMessageRemoteRepositoryFactory(Provider<RequestExecutor> networkProvider,
                                             Provider<SessionManager> commonsProvider,
                                             Provider<BuildConfiguration> configurationProvider) {
    this.networkProvider = networkProvider;
    this.commonsProvider = commonsProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ReplyRecipientsRepository get() {
    // Evaluates the network, session and configuration providers in that order on every call.
    return provideReplyMessageRemoteRepository(networkProvider.get(), commonsProvider.get(), configurationProvider.get());
  }

  public static ReplyMessageRemoteRepositoryFactory create(Provider<RequestExecutor> networkProvider,
                                                           Provider<SessionManager> commonsProvider,
                                                           Provider<BuildConfiguration> configurationProvider) {
    // Equivalent to the constructor. A null provider is not caught here and only fails when get()
    // runs.
    return new ReplyMessageRemoteRepositoryFactory(networkProvider, commonsProvider, configurationProvider);
  }

  public static ReplyRecipientsRepository provideReplyMessageRemoteRepository(
      RequestExecutor networkProvider, SessionManager commonsProvider,
      BuildConfiguration configurationProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideReplyMessageRemoteRepository(networkProvider, commonsProvider, configurationProvider));
  }
}
