/*
 * Supplies a LocatorManager from the module's no-argument provideLocatorModule and throws if it
 * returns null. PharmacyLocatorUseCaseFactory consumes this type through its
 * locatorModuleProvider.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.locator.LocatorManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocatorModuleFactory implements Factory<LocatorManager> {
  public final LocatorDiModule module;

  public LocatorModuleFactory(LocatorDiModule module) {
    this.module = module;
  }

  @Override
  public LocatorManager get() {
    // No other provider is needed, so get() only forwards to the static method.
    return provideLocatorModule(module);
  }

  public static LocatorModuleFactory create(LocatorDiModule module) {
    return new LocatorModuleFactory(module);
  }

  public static LocatorManager provideLocatorModule(LocatorDiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLocatorModule());
  }
}
