/*
 * Supplies ClientInfo for Dagger by calling CoreModule.provideClientInfo with no inputs of its
 * own; ClientInfo is the type that the audit log, tracing and analytics factories here take as
 * input.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;

public final class CoreModule_ProvideClientInfoFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideClientInfoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ClientInfo get() {
    return provideClientInfo(module);
  }

  public static CoreModule_ProvideClientInfoFactory create(CoreModule module) {
    return new CoreModule_ProvideClientInfoFactory(module);
  }

  public static ClientInfo provideClientInfo(CoreModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injection sites never receive a null ClientInfo.
    return Preconditions.checkNotNullFromProvides(instance.provideClientInfo());
  }
}
