/*
 * Supplies the KaiserLogComponentProvider through CoreModule.providesLogComponentProvider on each
 * get(). Its type is the input that both Kaiser log factories in this package take.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.log.KaiserLogComponentProvider;

public final class CoreModule_ProvidesLogComponentProviderFactory implements Factory<KaiserLogComponentProvider> {
  private final CoreModule module;

  public CoreModule_ProvidesLogComponentProviderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KaiserLogComponentProvider get() {
    return providesLogComponentProvider(module);
  }

  public static CoreModule_ProvidesLogComponentProviderFactory create(CoreModule module) {
    return new CoreModule_ProvidesLogComponentProviderFactory(module);
  }

  public static KaiserLogComponentProvider providesLogComponentProvider(CoreModule instance) {
    // A null component provider from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLogComponentProvider());
  }
}
