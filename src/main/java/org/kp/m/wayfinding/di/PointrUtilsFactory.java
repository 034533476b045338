/*
 * Supplies PointrUtils from WayfindingModule2's companion and rejects null. create() returns one
 * shared factory from InstanceHolder, and each get() asks the module again for a value.
 */
package org.kp.m.wayfinding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.wayfinding.PointrUtils;

public final class PointrUtilsFactory implements Factory<PointrUtils> {
  @Override
  public PointrUtils get() {
    return providePointrUtils();
  }

  public static PointrUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PointrUtils providePointrUtils() {
    return Preconditions.checkNotNullFromProvides(WayfindingModule2.Companion.providePointrUtils());
  }

  public abstract static class InstanceHolder {
    public static final PointrUtilsFactory INSTANCE = new PointrUtilsFactory();
  }
}
