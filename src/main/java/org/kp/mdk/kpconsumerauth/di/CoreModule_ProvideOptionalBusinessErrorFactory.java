/*
 * Supplies the OptionalBusinessError array by calling CoreModule.provideOptionalBusinessError
 * again on each get().
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;

import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;

public final class CoreModule_ProvideOptionalBusinessErrorFactory implements Factory<OptionalBusinessError[]> {
  private final CoreModule module;

  public CoreModule_ProvideOptionalBusinessErrorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public OptionalBusinessError[] get() {
    return provideOptionalBusinessError(module);
  }

  public static CoreModule_ProvideOptionalBusinessErrorFactory create(CoreModule module) {
    return new CoreModule_ProvideOptionalBusinessErrorFactory(module);
  }

  public static OptionalBusinessError[] provideOptionalBusinessError(CoreModule instance) {
    // Unlike most factories in this package, the result is returned without a null check, so a
    // null array from the module reaches the caller as is.
    return instance.provideOptionalBusinessError();
  }
}
