/*
 * Creates RefreshTokenController objects for Dagger. On each get it resolves a Context provider
 * and a device log provider and passes the two values to the controller's constructor through
 * newInstance.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class RefreshTokenController_Factory implements Factory<RefreshTokenController> {
  private final Provider<Context> contextProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public RefreshTokenController_Factory(Provider<Context> contextProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.contextProvider = contextProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public RefreshTokenController get() {
    return newInstance(contextProvider.get(), deviceLogProvider.get());
  }

  public static RefreshTokenController_Factory create(Provider<Context> contextProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // Stores the providers without calling them; nothing is resolved until get.
    return new RefreshTokenController_Factory(contextProvider, deviceLogProvider);
  }

  public static RefreshTokenController newInstance(Context context, KaiserDeviceLog deviceLog) {
    // The context comes first and the log second, matching the constructor's parameter order.
    return new RefreshTokenController(context, deviceLog);
  }
}
