/*
 * Builds the RequestExecutor from eight dependencies: each get resolves every provider in field
 * order and passes the results positionally to CoreModule.provideRemoteApiExecutor. The static
 * provideRemoteApiExecutor offers the same construction to callers that already hold the objects.
 * It wraps the result in Preconditions.checkNotNullFromProvides, so a null executor throws instead
 * of being injected. create is equivalent to calling the constructor.
 */
package org.kp.m.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.kpnetworking.dispatcher.RequestDispatcher;
import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.network.HeaderValidator;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.NetworkConnectivity;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserAPILog;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RemoteApiExecutorFactory implements Factory<RequestExecutor> {
  /**
   * Supplies the NetworkConnectivity that becomes the module's first argument; go by the type, not
   * the field name.
   */
  public final Provider<NetworkConnectivity> networkConfigProvider;

  public final Provider<RequestDispatcher> dispatcherProvider;

  /**
   * Supplies the HeaderValidator, which is passed third to the module under the parameter name
   * requestService.
   */
  public final Provider<HeaderValidator> requestServiceProvider;

  public final Provider<KpNetworkConfig> requestConfigProvider;

  public final Provider<AnalyticsManager2> analyticsManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<KaiserDeviceLog> deviceLoggerProvider;

  public final Provider<KaiserAPILog> apiLoggerProvider;

  /**
   * All eight parameter types differ, so reordering arguments here, in create, or in the module
   * call fails to compile rather than silently swapping dependencies.
   */
  public RemoteApiExecutorFactory(
      Provider<NetworkConnectivity> networkConfigProvider, 
      Provider<RequestDispatcher> dispatcherProvider, 
      Provider<HeaderValidator> requestServiceProvider, 
      Provider<KpNetworkConfig> requestConfigProvider, 
      Provider<AnalyticsManager2> analyticsManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<KaiserDeviceLog> deviceLoggerProvider, 
      Provider<KaiserAPILog> apiLoggerProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.requestConfigProvider = requestConfigProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.gsonProvider = gsonProvider;
    this.deviceLoggerProvider = deviceLoggerProvider;
    this.apiLoggerProvider = apiLoggerProvider;
  }

  @Override
  public RequestExecutor get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later providers
    // are not called and the module is never reached.
    return provideRemoteApiExecutor(
        networkConfigProvider.get(), 
        dispatcherProvider.get(), 
        requestServiceProvider.get(), 
        requestConfigProvider.get(), 
        analyticsManagerProvider.get(), 
        gsonProvider.get(), 
        deviceLoggerProvider.get(), 
        apiLoggerProvider.get());
  }

  public static RemoteApiExecutorFactory create(
      Provider<NetworkConnectivity> networkConfigProvider, 
      Provider<RequestDispatcher> dispatcherProvider, 
      Provider<HeaderValidator> requestServiceProvider, 
      Provider<KpNetworkConfig> requestConfigProvider, 
      Provider<AnalyticsManager2> analyticsManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<KaiserDeviceLog> deviceLoggerProvider, 
      Provider<KaiserAPILog> apiLoggerProvider) {
    return new RemoteApiExecutorFactory(
        networkConfigProvider, 
        dispatcherProvider, 
        requestServiceProvider, 
        requestConfigProvider, 
        analyticsManagerProvider, 
        gsonProvider, 
        deviceLoggerProvider, 
        apiLoggerProvider);
  }

  public static RequestExecutor provideRemoteApiExecutor(
      NetworkConnectivity networkConfig, 
      RequestDispatcher dispatcher, 
      HeaderValidator requestService, 
      KpNetworkConfig requestConfig, 
      AnalyticsManager2 analyticsManager, 
      Gson gson, 
      KaiserDeviceLog deviceLogger, 
      KaiserAPILog apiLogger) {
    // This call goes to CoreModule directly, whereas the other factories here reach their module
    // methods through CoreModule.Companion.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideRemoteApiExecutor(
        networkConfig, 
        dispatcher, 
        requestService, 
        requestConfig, 
        analyticsManager, 
        gson, 
        deviceLogger, 
        apiLogger));
  }

}
