/*
 * Supplies a KpFullTrustManager from CoreModule; it is a separate binding from KpTrustManager, so
 * the two types are injected independently.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.util.security.KpFullTrustManager;

public final class CoreModule_ProvideKpFullTrustManagerFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideKpFullTrustManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KpFullTrustManager get() {
    return provideKpFullTrustManager(module);
  }

  public static CoreModule_ProvideKpFullTrustManagerFactory create(CoreModule module) {
    return new CoreModule_ProvideKpFullTrustManagerFactory(module);
  }

  public static KpFullTrustManager provideKpFullTrustManager(CoreModule instance) {
    // Each call asks the module again, and a null result makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideKpFullTrustManager());
  }
}
