/*
 * Supplies a BitmapCache from DmcDiModule.provideDmcCardCache, which takes no dependencies, so
 * only the module is stored and get simply delegates to the static provide method.
 */
package org.kp.m.dmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dmc.emailcard.viewmodel.BitmapCache;

public final class DmcCardCacheFactory implements Factory<BitmapCache> {
  public final DmcDiModule module;

  public DmcCardCacheFactory(DmcDiModule module) {
    this.module = module;
  }

  @Override
  public BitmapCache get() {
    return provideDmcCardCache(module);
  }

  public static DmcCardCacheFactory create(DmcDiModule module) {
    return new DmcCardCacheFactory(module);
  }

  public static BitmapCache provideDmcCardCache(DmcDiModule module) {
    // A null cache from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideDmcCardCache());
  }
}
