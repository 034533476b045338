/*
 * Supplies AuthenticationInstructionController instances through Dagger's Factory interface. The
 * factory holds six providers. On each get it asks every provider for a value and passes the
 * values in a fixed order to the controller's constructor via newInstance. create builds the
 * factory from providers, and newInstance builds a controller directly from dependencies a caller
 * already holds.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.repository.AuthRepository;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AuthenticationInstructionController_Factory implements Factory<AuthenticationInstructionController> {
  /**
   * The providers are stored, not called. Each dependency is resolved only when get runs, once per
   * request.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public AuthenticationInstructionController_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider,
      Provider<Executor> executorProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.errorBuilderProvider = errorBuilderProvider;
    this.executorProvider = executorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AuthenticationInstructionController get() {
    // Each call builds a new controller. Whether the dependencies themselves are shared depends on
    // what each provider returns. The argument order must match the constructor's parameter order.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), errorBuilderProvider.get(), executorProvider.get(), networkUtilsProvider.get(), deviceLogProvider.get());
  }

  public static AuthenticationInstructionController_Factory create(
      Provider<Context> contextProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<Executor> executorProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new AuthenticationInstructionController_Factory(contextProvider, authRepositoryProvider, errorBuilderProvider, executorProvider, networkUtilsProvider, deviceLogProvider);
  }

  public static AuthenticationInstructionController newInstance(Context context,
      AuthRepository authRepository, NativeAuthErrorBuilder errorBuilder, Executor executor,
      NetworkUtils networkUtils, KaiserDeviceLog deviceLog) {
    // Takes values that are already resolved, so no provider is touched here.
    return new AuthenticationInstructionController(context, authRepository, errorBuilder, executor, networkUtils, deviceLog);
  }
}
