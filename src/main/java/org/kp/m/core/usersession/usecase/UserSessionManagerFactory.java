/*
 * Supplies SessionManagerImpl instances for dependency injection from six providers: cookie store,
 * local session repository, shared preferences, remote session repository, log and app flow. The
 * constructor and create() only keep the providers. get() resolves all six on every call, casts
 * each to the matching parameter type and hands them to newInstance, so each call yields a new
 * manager. Callers that already hold the dependencies can call newInstance directly and skip the
 * providers.
 */
package org.kp.m.core.usersession.usecase;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.usersession.repository.local.UserSessionLocalRepository;
import org.kp.m.core.usersession.repository.remote.UserSessionRemoteRepository;
import org.kp.m.network.SessionCookieStore;
import org.kp.mdk.log.KaiserDeviceLog;

public final class UserSessionManagerFactory implements Factory<SessionManagerImpl> {
  /**
   * Despite its name, this provider must supply the SessionCookieStore that get() casts it to.
   */
  public final Provider networkProvider;

  public final Provider localRepositoryProvider;

  public final Provider preferencesProvider;

  public final Provider remoteRepositoryProvider;

  public final Provider logProvider;

  public final Provider appFlowProvider;

  @Override
  public SessionManagerImpl get() {
    // Providers are queried in argument order on each call. A provider bound to a type other than
    // its cast target throws ClassCastException here rather than at construction.
    return newInstance(
        (SessionCookieStore) networkProvider.get(),
        (UserSessionLocalRepository) localRepositoryProvider.get(),
        (SharedPreferences) preferencesProvider.get(),
        (UserSessionRemoteRepository) remoteRepositoryProvider.get(),
        (KaiserDeviceLog) logProvider.get(),
        (AppFlow) appFlowProvider.get());
  }

  public UserSessionManagerFactory(Provider networkProvider,
                                   Provider localRepositoryProvider, Provider preferencesProvider,
                                   Provider remoteRepositoryProvider, Provider logProvider,
                                   Provider appFlowProvider) {
    this.networkProvider = networkProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.logProvider = logProvider;
    this.appFlowProvider = appFlowProvider;
  }

  public static UserSessionManagerFactory create(Provider networkProvider,
                                                 Provider localRepositoryProvider,
                                                 Provider preferencesProvider,
                                                 Provider remoteRepositoryProvider,
                                                 Provider logProvider,
                                                 Provider appFlowProvider) {
    return new UserSessionManagerFactory(networkProvider, localRepositoryProvider, preferencesProvider, remoteRepositoryProvider, logProvider, appFlowProvider);
  }

  /**
   * Argument order must match the SessionManagerImpl constructor. Both repositories are
   * interfaces, so any implementation can be passed.
   */
  public static SessionManagerImpl newInstance(
      SessionCookieStore network, UserSessionLocalRepository localRepository,
      SharedPreferences sharedPreferences, UserSessionRemoteRepository remoteRepository,
      KaiserDeviceLog logger, AppFlow appFlow) {
    return new SessionManagerImpl(
        network, localRepository, sharedPreferences, remoteRepository, logger, appFlow);
  }
}
