/*
 * Supplies a KaiserAPILog from CoreModule.Companion.provideApiLogger, and a null result is
 * rejected by Preconditions.checkNotNullFromProvides. The factory holds no inputs, so create
 * returns the single instance kept in the nested holder instead of allocating a new factory.
 */
package org.kp.m.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.log.KaiserAPILog;

public final class ApiLoggerFactory implements Factory<KaiserAPILog> {
  @Override
  public KaiserAPILog get() {
    return provideApiLogger();
  }

  public static ApiLoggerFactory create() {
    return ApiLoggerFactoryHolder.getInstance();
  }

  public static KaiserAPILog provideApiLogger() {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideApiLogger());
  }

  public abstract static class ApiLoggerFactoryHolder {
    public static final ApiLoggerFactory instance = new ApiLoggerFactory();

    public static ApiLoggerFactory getInstance() {
      return instance;
    }
  }

}
