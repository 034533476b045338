/*
 * Supplies the FragmentHelper from CoreModule, the type the interrupt controller factory takes as
 * its last dependency; a null result is rejected by checkNotNullFromProvides.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.util.FragmentHelper;

public final class CoreModule_ProvideFragmentHelperFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideFragmentHelperFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public FragmentHelper get() {
    // Delegates to the static method so both routes share the module call and its null check.
    return provideFragmentHelper(module);
  }

  public static CoreModule_ProvideFragmentHelperFactory create(CoreModule module) {
    return new CoreModule_ProvideFragmentHelperFactory(module);
  }

  public static FragmentHelper provideFragmentHelper(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentHelper());
  }
}
