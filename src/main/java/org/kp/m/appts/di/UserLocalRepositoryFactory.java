/*
 * Provides ProxyUserInfo for injection by resolving a SessionManager and a KaiserDeviceLog and
 * passing them to AppointmentsDiModule.providesUserLocalRepository, with a non-null check on the
 * result.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.data.user.ProxyUserInfo;
import org.kp.mdk.log.KaiserDeviceLog;

public final class UserLocalRepositoryFactory implements Factory<ProxyUserInfo> {
  public final AppointmentsDiModule module;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public UserLocalRepositoryFactory(AppointmentsDiModule module,
      Provider<SessionManager> commonsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.commonsProvider = commonsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ProxyUserInfo get() {
    // The session manager comes first and the logger second, as the module expects; both are
    // resolved again on every call.
    return providesUserLocalRepository(module, commonsProvider.get(), deviceLogProvider.get());
  }

  public static UserLocalRepositoryFactory create(AppointmentsDiModule module,
      Provider<SessionManager> commonsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // Builds a new factory on each call, holding the given providers.
    return new UserLocalRepositoryFactory(module, commonsProvider, deviceLogProvider);
  }

  public static ProxyUserInfo providesUserLocalRepository(AppointmentsDiModule module,
      SessionManager sessionManager, KaiserDeviceLog logger) {
    // Throws a NullPointerException via checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesUserLocalRepository(sessionManager, logger));
  }
}
