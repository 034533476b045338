/*
 * Supplies the ComposeEpicRecipientsRemoteSource that MessagesDiModule.MessagesProviders builds
 * from a RequestExecutor, a UserSessionManager and a BuildConfiguration. The constructor and
 * create() only store the three providers. Each get() resolves them in that order and hands the
 * values to the static provide method, which refuses a null result. Code that already holds the
 * three values can call the provide method directly.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.messages.composeepicmessage.repository.remote.ComposeEpicRecipientsRemoteSource;
import org.kp.m.network.RequestExecutor;

public final class EpicMessageRemoteRepositoryFactory implements Factory<ComposeEpicRecipientsRemoteSource> {
  /**
   * Held as a Provider so the executor is looked up on each get(), not when this factory is made.
   */
  public final Provider<RequestExecutor> networkProvider;

  public final Provider<UserSessionManager> userSessionProvider;

  public final Provider<BuildConfiguration> configProvider;

  public EpicMessageRemoteRepositoryFactory(Provider<RequestExecutor> networkProvider,
      Provider<UserSessionManager> userSessionProvider,
      Provider<BuildConfiguration> configProvider) {
    this.networkProvider = networkProvider;
    this.userSessionProvider = userSessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ComposeEpicRecipientsRemoteSource get() {
    // Each call resolves all three providers again. A scoped provider may return a shared
    // instance, while an unscoped one builds a new one.
    return provideEpicMessageRemoteRepository(networkProvider.get(), userSessionProvider.get(), configProvider.get());
  }

  public static EpicMessageRemoteRepositoryFactory create(Provider<RequestExecutor> networkProvider,
      Provider<UserSessionManager> userSessionProvider,
      Provider<BuildConfiguration> configProvider) {
    return new EpicMessageRemoteRepositoryFactory(networkProvider, userSessionProvider, configProvider);
  }

  public static ComposeEpicRecipientsRemoteSource provideEpicMessageRemoteRepository(
      RequestExecutor requestExecutor, UserSessionManager userSession,
      BuildConfiguration buildConfiguration) {
    // Throws NullPointerException when the module returns null, so a missing remote source fails
    // at injection time instead of at first use.
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideEpicMessageRemoteRepository(requestExecutor, userSession, buildConfiguration));
  }
}
