/*
 * Dagger factory that builds a PendingClaimsUseCaseImpl from three providers: the remote API,
 * shared preferences and a logger. get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor, so every get() makes a new use case.
 */
package org.kp.m.coverageandcosts.pendingclaims.usecase;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsApi;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PendingClaimsUseCaseFactory implements Factory {
  public final Provider remoteProvider;

  public final Provider preferencesProvider;

  public final Provider loggerProvider;

  public PendingClaimsUseCaseFactory(Provider remoteProvider,
      Provider preferencesProvider,
      Provider loggerProvider) {
    this.remoteProvider = remoteProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PendingClaimsUseCaseImpl get() {
    // The providers are raw, so each cast is checked only here; a provider that yields the wrong
    // type throws ClassCastException at this call.
    return newInstance((PendingClaimsApi) remoteProvider.get(), (SharedPreferences) preferencesProvider.get(),
        (KaiserDeviceLog) loggerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is built until get().
   */
  public static PendingClaimsUseCaseFactory create(Provider remoteProvider,
      Provider preferencesProvider,
      Provider loggerProvider) {
    return new PendingClaimsUseCaseFactory(remoteProvider, preferencesProvider, loggerProvider);
  }

  /**
   * Proxies {@link PendingClaimsUseCaseImpl#PendingClaimsUseCaseImpl(PendingClaimsApi, SharedPreferences, KaiserDeviceLog)}.
   */
  public static PendingClaimsUseCaseImpl newInstance(PendingClaimsApi remote,
      SharedPreferences preferences,
      KaiserDeviceLog logger) {
    return new PendingClaimsUseCaseImpl(remote, preferences, logger);
  }
}
