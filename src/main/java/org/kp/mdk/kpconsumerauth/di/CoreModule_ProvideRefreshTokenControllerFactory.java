/*
 * Builds a RefreshTokenController through CoreModule.provideRefreshTokenController, given a
 * KaiserDeviceLog from the injected provider. The same controller type is one of the inputs of the
 * OAuthInterruptRepository factory in this package.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideRefreshTokenControllerFactory implements Factory<RefreshTokenController> {
  private final CoreModule module;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public CoreModule_ProvideRefreshTokenControllerFactory(CoreModule module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public RefreshTokenController get() {
    // Each call resolves the log provider again and asks the module for a controller; nothing is
    // held between calls.
    return provideRefreshTokenController(module, deviceLogProvider.get());
  }

  public static CoreModule_ProvideRefreshTokenControllerFactory create(CoreModule module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new CoreModule_ProvideRefreshTokenControllerFactory(module, deviceLogProvider);
  }

  public static RefreshTokenController provideRefreshTokenController(CoreModule instance,
      KaiserDeviceLog kaiserDeviceLog) {
    // Throws a NullPointerException if the module returns no controller.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenController(kaiserDeviceLog));
  }
}
