/*
 * Provides Gson for Dagger by calling CoreModule.provideGson on every get, and
 * checkNotNullFromProvides rejects a null result with NullPointerException. A single Gson is
 * reused only because the component wraps this factory in DoubleCheck.
 */
package org.kp.mdk.kpmario.library.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory {
  public final CoreModule module;

  public GsonFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(CoreModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
