/*
 * Dagger factory for GMWAemRemoteRepoImpl, wiring a SessionManager, a RequestExecutor, a
 * BuildConfiguration, a MobileConfig and an AppFlow into its constructor. create() and the
 * constructor only store the five providers; get() resolves each one and passes the values through
 * newInstance(), which performs the construction. Each get() call yields a newly constructed
 * repository, since newInstance() always uses new.
 */
package org.kp.m.gmw.repository.remote;

import dagger.internal.Factory;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class RemoteDataSourceFactory implements Factory<GMWAemRemoteRepoImpl> {
  public final javax.inject.Provider<org.kp.m.commons.SessionManager> commonsProvider;

  public final javax.inject.Provider<org.kp.m.network.RequestExecutor> networkProvider;

  public final javax.inject.Provider<org.kp.m.configuration.BuildConfiguration> configurationProvider;

  public final javax.inject.Provider<org.kp.m.commons.config.MobileConfig> commonsConfigProvider;

  public final javax.inject.Provider<org.kp.m.appflow.AppFlow> appFlowProvider;

  public RemoteDataSourceFactory(
      javax.inject.Provider<org.kp.m.commons.SessionManager> commonsProvider,
      javax.inject.Provider<org.kp.m.network.RequestExecutor> networkProvider,
      javax.inject.Provider<org.kp.m.configuration.BuildConfiguration> configurationProvider,
      javax.inject.Provider<org.kp.m.commons.config.MobileConfig> commonsConfigProvider,
      javax.inject.Provider<org.kp.m.appflow.AppFlow> appFlowProvider) {
    this.commonsProvider = commonsProvider;
    this.networkProvider = networkProvider;
    this.configurationProvider = configurationProvider;
    this.commonsConfigProvider = commonsConfigProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public GMWAemRemoteRepoImpl get() {
    // Provider results are handed over by position, matching newInstance(): session manager,
    // request executor, build configuration, mobile config, app flow.
    return newInstance(commonsProvider.get(), networkProvider.get(), configurationProvider.get(), commonsConfigProvider.get(), appFlowProvider.get());
  }

  /**
   * Equivalent to the constructor and resolves nothing, so any failure inside a provider appears
   * only when get() is first called.
   */
  public static RemoteDataSourceFactory create(
      javax.inject.Provider<org.kp.m.commons.SessionManager> commonsProvider,
      javax.inject.Provider<org.kp.m.network.RequestExecutor> networkProvider,
      javax.inject.Provider<org.kp.m.configuration.BuildConfiguration> configurationProvider,
      javax.inject.Provider<org.kp.m.commons.config.MobileConfig> commonsConfigProvider,
      javax.inject.Provider<org.kp.m.appflow.AppFlow> appFlowProvider) {
    return new RemoteDataSourceFactory(commonsProvider, networkProvider, configurationProvider, commonsConfigProvider, appFlowProvider);
  }

  /**
   * Takes resolved instances rather than providers, so code outside the Dagger graph, such as a
   * test, can construct the repository directly.
   */
  public static GMWAemRemoteRepoImpl newInstance(SessionManager commonsProvider, RequestExecutor networkProvider, BuildConfiguration configurationProvider, MobileConfig applicationProvider, AppFlow appFlowProvider) {
    return new GMWAemRemoteRepoImpl(commonsProvider, networkProvider, configurationProvider, applicationProvider, appFlowProvider);
  }
}
