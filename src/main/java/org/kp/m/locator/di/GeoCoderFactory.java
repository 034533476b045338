/*
 * Supplies an Android Geocoder that the module builds from a Context. The Context is read from its
 * provider on every get, and a null result is rejected.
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
public final class GeoCoderFactory implements Factory<Geocoder> {
  public final LocatorDiModule component;

  public final Provider<Context> contextProvider;

  public GeoCoderFactory(LocatorDiModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // Each call reads the Context provider and runs the module's provideGeoCoder again.
    return provideGeoCoder(component, contextProvider.get());
  }

  public static GeoCoderFactory create(LocatorDiModule component,
      Provider<Context> contextProvider) {
    // Only stores its arguments; the Context is not read here.
    return new GeoCoderFactory(component, contextProvider);
  }

  public static Geocoder provideGeoCoder(LocatorDiModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoCoder(context));
  }
}
