/*
 * Yields the KPAnalytics.Companion object from CoreModule.provideKPAnalytics, feeding it a
 * Context, an EnvironmentConfig and a ClientInfo drawn from three providers. get() resolves all
 * three on every call, in that order, and the module's result passes through Dagger's null check
 * before being returned.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.analytics.core.KPAnalytics;
import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;

public final class CoreModule_ProvideKPAnalyticsFactory implements Factory {
  private final CoreModule module;

  private final Provider mContextProvider;

  private final Provider mEnvironmentConfigProvider;

  private final Provider clientInfoProvider;

  public CoreModule_ProvideKPAnalyticsFactory(CoreModule module,
      Provider mContextProvider, Provider mEnvironmentConfigProvider,
      Provider clientInfoProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.mEnvironmentConfigProvider = mEnvironmentConfigProvider;
    this.clientInfoProvider = clientInfoProvider;
  }

  @Override
  public KPAnalytics.Companion get() {
    // Casts on the raw provider outputs fail with ClassCastException if the wiring supplies
    // another type.
    return provideKPAnalytics(module, (Context) mContextProvider.get(), (EnvironmentConfig) mEnvironmentConfigProvider.get(), (ClientInfo) clientInfoProvider.get());
  }

  public static CoreModule_ProvideKPAnalyticsFactory create(CoreModule module,
      Provider mContextProvider, Provider mEnvironmentConfigProvider,
      Provider clientInfoProvider) {
    return new CoreModule_ProvideKPAnalyticsFactory(module, mContextProvider, mEnvironmentConfigProvider, clientInfoProvider);
  }

  public static KPAnalytics.Companion provideKPAnalytics(CoreModule instance, Context mContext,
      EnvironmentConfig mEnvironmentConfig, ClientInfo clientInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideKPAnalytics(mContext, mEnvironmentConfig, clientInfo));
  }
}
