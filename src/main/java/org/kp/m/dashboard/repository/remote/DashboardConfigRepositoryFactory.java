/*
 * Dagger factory that builds a VideoVisitConfigRepository from a context, a session manager, a
 * build configuration and a device log. get resolves all four providers and constructs a new
 * repository on every call, keeping nothing between calls. newInstance does the same construction
 * for callers that already hold the dependencies.
 */
package org.kp.m.dashboard.repository.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DashboardConfigRepositoryFactory implements Factory<VideoVisitConfigRepository> {
  public final Provider contextProvider;

  public final Provider commonsProvider;

  public final Provider configProvider;

  public final Provider deviceLogProvider;

  public DashboardConfigRepositoryFactory(Provider contextProvider,
      Provider commonsProvider, Provider configProvider,
      Provider deviceLogProvider) {
    this.contextProvider = contextProvider;
    this.commonsProvider = commonsProvider;
    this.configProvider = configProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public VideoVisitConfigRepository get() {
    // Casts each raw provider result to the type at the same constructor position, so a provider
    // bound to the wrong type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (SessionManager) commonsProvider.get(), (BuildConfiguration) configProvider.get(), (KaiserDeviceLog) deviceLogProvider.get());
  }

  public static DashboardConfigRepositoryFactory create(Provider contextProvider,
      Provider commonsProvider, Provider configProvider,
      Provider deviceLogProvider) {
    return new DashboardConfigRepositoryFactory(contextProvider, commonsProvider, configProvider, deviceLogProvider);
  }

  public static VideoVisitConfigRepository newInstance(Context context,
      SessionManager commons, BuildConfiguration config, KaiserDeviceLog deviceLog) {
    return new VideoVisitConfigRepository(context, commons, config, deviceLog);
  }
}
