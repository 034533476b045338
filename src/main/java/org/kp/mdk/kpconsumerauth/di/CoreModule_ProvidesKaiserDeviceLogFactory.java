/*
 * Builds a KaiserDeviceLog through CoreModule.providesKaiserDeviceLog, passing it a
 * KaiserLogComponentProvider that is resolved on each get().
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public final class CoreModule_ProvidesKaiserDeviceLogFactory implements Factory<KaiserDeviceLog> {
  private final CoreModule module;

  private final Provider<KaiserLogComponentProvider> providerProvider;

  public CoreModule_ProvidesKaiserDeviceLogFactory(CoreModule module,
      Provider<KaiserLogComponentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public KaiserDeviceLog get() {
    // The component provider is resolved first and its result is handed to the module along with
    // the stored module instance.
    return providesKaiserDeviceLog(module, providerProvider.get());
  }

  public static CoreModule_ProvidesKaiserDeviceLogFactory create(CoreModule module,
      Provider<KaiserLogComponentProvider> providerProvider) {
    return new CoreModule_ProvidesKaiserDeviceLogFactory(module, providerProvider);
  }

  public static KaiserDeviceLog providesKaiserDeviceLog(CoreModule instance,
      KaiserLogComponentProvider provider) {
    // Unlike the API-log factory, the result is returned without a null check, so a null device
    // log from the module reaches the caller unchanged.
    return instance.providesKaiserDeviceLog(provider);
  }
}
