/*
 * Supplies a Gson from CoreModule.Companion.provideGson and rejects null through
 * Preconditions.checkNotNullFromProvides. The factory has no inputs, so create hands out the
 * single instance kept in the nested holder.
 */
package org.kp.m.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static GsonFactory create() {
    return GsonFactoryHolder.getInstance();
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideGson());
  }

  public abstract static class GsonFactoryHolder {
    public static final GsonFactory instance = new GsonFactory();

    public static GsonFactory getInstance() {
      return instance;
    }
  }

}
