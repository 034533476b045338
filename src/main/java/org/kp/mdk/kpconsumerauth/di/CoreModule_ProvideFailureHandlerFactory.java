/*
 * Builds an InterruptFailureHandler by fetching a KaiserDeviceLog from its provider and passing it
 * to CoreModule.provideFailureHandler, whose result must not be null or Dagger's check throws.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideFailureHandlerFactory implements Factory {
  private final CoreModule module;

  private final Provider deviceLogProvider;

  public CoreModule_ProvideFailureHandlerFactory(CoreModule module, Provider deviceLogProvider) {
    this.module = module;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public InterruptFailureHandler get() {
    // The device log is fetched on each get(); the cast fails with ClassCastException if the
    // provider yields another type.
    return provideFailureHandler(module, (KaiserDeviceLog) deviceLogProvider.get());
  }

  public static CoreModule_ProvideFailureHandlerFactory create(CoreModule module,
      Provider deviceLogProvider) {
    return new CoreModule_ProvideFailureHandlerFactory(module, deviceLogProvider);
  }

  /**
   * Static entry point for callers already holding a device log; it applies the same null check as
   * get().
   */
  public static InterruptFailureHandler provideFailureHandler(CoreModule instance,
      KaiserDeviceLog log) {
    return Preconditions.checkNotNullFromProvides(instance.provideFailureHandler(log));
  }
}
