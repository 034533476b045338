/*
 * Dagger factory that yields an OnPremPayloadDao by handing the Context from its provider to
 * LocationsProviderModule.Companion.provideOnPremPayload.
 */
package org.kp.m.locationsprovider.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locationsprovider.arrivalnotification.local.OnPremPayloadDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnPremPayloadDaoFactory implements Factory<OnPremPayloadDao> {
  private final Provider<Context> contextProvider;

  public OnPremPayloadDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnPremPayloadDao get() {
    // The context provider is queried on every get, and this factory caches neither the context
    // nor the DAO.
    return provideOnPremPayload(contextProvider.get());
  }

  public static OnPremPayloadDaoFactory create(Provider<Context> contextProvider) {
    return new OnPremPayloadDaoFactory(contextProvider);
  }

  public static OnPremPayloadDao provideOnPremPayload(Context context) {
    // A null DAO from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(LocationsProviderModule.Companion.provideOnPremPayload(context));
  }
}
