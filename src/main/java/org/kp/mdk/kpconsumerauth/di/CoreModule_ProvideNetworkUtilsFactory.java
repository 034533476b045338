/*
 * Supplies the NetworkUtils from CoreModule, the type the interrupt controller factory takes as
 * its seventh dependency; this factory keeps nothing between get() calls.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.util.NetworkUtils;

public final class CoreModule_ProvideNetworkUtilsFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideNetworkUtilsFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtils get() {
    return provideNetworkUtils(module);
  }

  public static CoreModule_ProvideNetworkUtilsFactory create(CoreModule module) {
    return new CoreModule_ProvideNetworkUtilsFactory(module);
  }

  public static NetworkUtils provideNetworkUtils(CoreModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if provideNetworkUtils returns null,
    // so consumers never see a null value.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtils());
  }
}
