/*
 * Dagger factory that yields a FacilityDao by passing the Context from its provider to
 * LocationsProviderModule.Companion.provideFacilityDao.
 */
package org.kp.m.locationsprovider.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locationsprovider.locationdb.repository.local.FacilityDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacilityDaoFactory implements Factory<FacilityDao> {
  private final Provider<Context> contextProvider;

  public FacilityDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityDao get() {
    // The context provider is asked on every call, so nothing is cached here.
    return provideFacilityDao(contextProvider.get());
  }

  public static FacilityDaoFactory create(Provider<Context> contextProvider) {
    return new FacilityDaoFactory(contextProvider);
  }

  public static FacilityDao provideFacilityDao(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(LocationsProviderModule.Companion.provideFacilityDao(context));
  }
}
