/*
 * Supplies a KeyStoreFactory from CoreModule with no dependencies of its own; get() and the static
 * method share one path through the module.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.util.security.KeyStoreFactory;

public final class CoreModule_ProvideKeyStoreFactoryFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideKeyStoreFactoryFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KeyStoreFactory get() {
    return provideKeyStoreFactory(module);
  }

  public static CoreModule_ProvideKeyStoreFactoryFactory create(CoreModule module) {
    return new CoreModule_ProvideKeyStoreFactoryFactory(module);
  }

  public static KeyStoreFactory provideKeyStoreFactory(CoreModule instance) {
    // A null from provideKeyStoreFactory makes checkNotNullFromProvides throw rather than inject
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStoreFactory());
  }
}
