/*
 * Produces a DynaTraceUtil by pulling a Context and a ClientInfo from two providers and passing
 * them, in that order, to CoreModule.provideDynaTraceUtil. Both providers are read on every get(),
 * and a null result from the module raises an exception instead of being injected.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil;

public final class CoreModule_ProvideDynaTraceUtilFactory implements Factory {
  private final CoreModule module;

  private final Provider mContextProvider;

  private final Provider mClientInfoProvider;

  public CoreModule_ProvideDynaTraceUtilFactory(CoreModule module,
      Provider mContextProvider, Provider mClientInfoProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.mClientInfoProvider = mClientInfoProvider;
  }

  @Override
  public DynaTraceUtil get() {
    // Casting the raw provider outputs enforces the expected types at runtime; a miswired provider
    // fails here with ClassCastException.
    return provideDynaTraceUtil(module, (Context) mContextProvider.get(), (ClientInfo) mClientInfoProvider.get());
  }

  public static CoreModule_ProvideDynaTraceUtilFactory create(CoreModule module,
      Provider mContextProvider, Provider mClientInfoProvider) {
    return new CoreModule_ProvideDynaTraceUtilFactory(module, mContextProvider, mClientInfoProvider);
  }

  /**
   * Callers that already hold a Context and ClientInfo can use this static method directly and
   * skip the providers, while keeping the same null check.
   */
  public static DynaTraceUtil provideDynaTraceUtil(CoreModule instance, Context mContext,
      ClientInfo mClientInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynaTraceUtil(mContext, mClientInfo));
  }
}
