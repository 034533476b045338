/*
 * Supplies a Transformer2 mapper from AppModule.Companion with no inputs; create returns the one
 * factory held in InstanceHolder, and get delegates to the static method on each call.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.Transformer2;

public final class FavoriteFacilitiesDataMapperFactory implements Factory<Transformer2> {

  @Override
  public Transformer2 get() {
    return providesFavoriteFacilitiesDataMapper();
  }

  public static FavoriteFacilitiesDataMapperFactory create() {
    return InstanceHolder.instance();
  }

  public static Transformer2 providesFavoriteFacilitiesDataMapper() {
    // A null mapper from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesFavoriteFacilitiesDataMapper());
  }

  public static abstract class InstanceHolder {

    public static final FavoriteFacilitiesDataMapperFactory INSTANCE = new FavoriteFacilitiesDataMapperFactory();

    public static FavoriteFacilitiesDataMapperFactory instance() {
      return INSTANCE;
    }
  }
}
