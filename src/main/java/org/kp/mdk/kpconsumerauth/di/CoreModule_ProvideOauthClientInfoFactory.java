/*
 * Supplies OAuthClientInfo by calling CoreModule.provideOauthClientInfo on each get(); the factory
 * keeps no instance between calls.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo;

public final class CoreModule_ProvideOauthClientInfoFactory implements Factory<OAuthClientInfo> {
  private final CoreModule module;

  public CoreModule_ProvideOauthClientInfoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public OAuthClientInfo get() {
    return provideOauthClientInfo(module);
  }

  public static CoreModule_ProvideOauthClientInfoFactory create(CoreModule module) {
    return new CoreModule_ProvideOauthClientInfoFactory(module);
  }

  public static OAuthClientInfo provideOauthClientInfo(CoreModule instance) {
    // A null from the module method becomes a NullPointerException here instead of being returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideOauthClientInfo());
  }
}
