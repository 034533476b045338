/*
 * Dagger factory for GMWRemoteRepoImpl, which takes seven dependencies: a RequestExecutor, a
 * BuildConfiguration, a KpNetworkConfig, a SessionManager, a Gson, an AppFlow and a
 * KaiserDeviceLog. The constructor and create() only hold the providers; get() resolves all seven
 * and hands them, in constructor order, to newInstance(), which builds a new repository on each
 * call. Field names match the constructor parameter names, so read each field by its Provider
 * type.
 */
package org.kp.m.gmw.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RemoteRepoFactory implements Factory<GMWRemoteRepoImpl> {
  /**
   * Supplies the RequestExecutor, the first constructor argument.
   */
  public final javax.inject.Provider<org.kp.m.network.RequestExecutor> commonsProvider;

  public final javax.inject.Provider<org.kp.m.configuration.BuildConfiguration> configurationProvider;

  /**
   * Supplies the KpNetworkConfig, passed third.
   */
  public final javax.inject.Provider<org.kp.m.network.KpNetworkConfig> networkProvider;

  /**
   * Supplies the SessionManager, passed fourth.
   */
  public final javax.inject.Provider<org.kp.m.commons.SessionManager> commonsQProvider;

  public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public final javax.inject.Provider<org.kp.m.appflow.AppFlow> appFlowProvider;

  public final javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> logProvider;

  public RemoteRepoFactory(
      javax.inject.Provider<org.kp.m.network.RequestExecutor> commonsProvider,
      javax.inject.Provider<org.kp.m.configuration.BuildConfiguration> configurationProvider,
      javax.inject.Provider<org.kp.m.network.KpNetworkConfig> networkProvider,
      javax.inject.Provider<org.kp.m.commons.SessionManager> commonsQProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<org.kp.m.appflow.AppFlow> appFlowProvider,
      javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> logProvider) {
    this.commonsProvider = commonsProvider;
    this.configurationProvider = configurationProvider;
    this.networkProvider = networkProvider;
    this.commonsQProvider = commonsQProvider;
    this.gsonProvider = gsonProvider;
    this.appFlowProvider = appFlowProvider;
    this.logProvider = logProvider;
  }

  @Override
  public GMWRemoteRepoImpl get() {
    // All seven provider calls happen here, in argument order; a provider that throws stops
    // construction before the repository exists, and each provider is consulted exactly once per
    // call.
    return newInstance(commonsProvider.get(), configurationProvider.get(), networkProvider.get(), commonsQProvider.get(), gsonProvider.get(), appFlowProvider.get(), logProvider.get());
  }

  public static RemoteRepoFactory create(
      javax.inject.Provider<org.kp.m.network.RequestExecutor> commonsProvider,
      javax.inject.Provider<org.kp.m.configuration.BuildConfiguration> configurationProvider,
      javax.inject.Provider<org.kp.m.network.KpNetworkConfig> networkProvider,
      javax.inject.Provider<org.kp.m.commons.SessionManager> commonsQProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<org.kp.m.appflow.AppFlow> appFlowProvider,
      javax.inject.Provider<org.kp.mdk.log.KaiserDeviceLog> logProvider) {
    return new RemoteRepoFactory(commonsProvider, configurationProvider, networkProvider, commonsQProvider, gsonProvider, appFlowProvider, logProvider);
  }

  /**
   * Builds from already resolved values, so it can be used outside the Dagger graph; argument
   * order must match the GMWRemoteRepoImpl constructor exactly.
   */
  public static GMWRemoteRepoImpl newInstance(RequestExecutor commonsProvider, BuildConfiguration configurationProvider, KpNetworkConfig networkProvider, SessionManager commonsQProvider, Gson gsonProvider, AppFlow appFlowProvider, KaiserDeviceLog logProvider) {
    return new GMWRemoteRepoImpl(commonsProvider, configurationProvider, networkProvider, commonsQProvider, gsonProvider, appFlowProvider, logProvider);
  }
}
