/*
 * Builds a KaiserAPILog through CoreModule.providesKaiserApiLog, passing it a
 * KaiserLogComponentProvider taken from the injected provider. The component provider is resolved
 * on each get(), and the module then derives the API log from it.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserAPILog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public final class CoreModule_ProvidesKaiserApiLogFactory implements Factory<KaiserAPILog> {
  private final CoreModule module;

  /**
   * Yields the KaiserLogComponentProvider that the module method needs; it is not read until get()
   * runs.
   */
  private final Provider<KaiserLogComponentProvider> providerProvider;

  public CoreModule_ProvidesKaiserApiLogFactory(CoreModule module,
      Provider<KaiserLogComponentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public KaiserAPILog get() {
    // The component provider is fetched before the module is called, so a failure in that provider
    // stops the call before any log is built.
    return providesKaiserApiLog(module, providerProvider.get());
  }

  public static CoreModule_ProvidesKaiserApiLogFactory create(CoreModule module,
      Provider<KaiserLogComponentProvider> providerProvider) {
    return new CoreModule_ProvidesKaiserApiLogFactory(module, providerProvider);
  }

  public static KaiserAPILog providesKaiserApiLog(CoreModule instance,
      KaiserLogComponentProvider provider) {
    // A null API log from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesKaiserApiLog(provider));
  }
}
