/*
 * Supplies a KpTrustManager from CoreModule with no injected inputs, separate from the
 * KpFullTrustManager binding.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.util.security.KpTrustManager;

public final class CoreModule_ProvideKpTrustManagerFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideKpTrustManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KpTrustManager get() {
    return provideKpTrustManager(module);
  }

  public static CoreModule_ProvideKpTrustManagerFactory create(CoreModule module) {
    return new CoreModule_ProvideKpTrustManagerFactory(module);
  }

  public static KpTrustManager provideKpTrustManager(CoreModule instance) {
    // The module is called on every get(), and a null return is turned into a NullPointerException
    // by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideKpTrustManager());
  }
}
