/*
 * Supplies an Android Geocoder for injection: get() pulls a Context from its provider and hands
 * it, with the stored LocatorDiModule, to the static provider method, which calls the module and
 * rejects a null result. The static method can also be called directly with a Context already in
 * hand.
 */
package org.kp.m.locator.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeocoderFactory implements Factory<Geocoder> {
  public final LocatorDiModule module;

  public final Provider<Context> contextProvider;

  public GeocoderFactory(LocatorDiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeoCoderWithUsLocale(module, contextProvider.get());
  }

  public static GeocoderFactory create(LocatorDiModule module,
      Provider<Context> contextProvider) {
    return new GeocoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeoCoderWithUsLocale(LocatorDiModule module, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null Geocoder.
    return Preconditions.checkNotNullFromProvides(module.provideGeoCoderWithUsLocale(context));
  }
}
