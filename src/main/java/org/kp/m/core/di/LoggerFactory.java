/*
 * Supplies a KaiserDeviceLog from CoreModule.Companion.provideLogger, and
 * Preconditions.checkNotNullFromProvides throws on null. The factory takes no inputs, so create
 * returns the one instance held in the nested holder.
 */
package org.kp.m.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.log.KaiserDeviceLog;

public final class LoggerFactory implements Factory<KaiserDeviceLog> {
  @Override
  public KaiserDeviceLog get() {
    return provideLogger();
  }

  public static LoggerFactory create() {
    return LoggerFactoryHolder.getInstance();
  }

  public static KaiserDeviceLog provideLogger() {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideLogger());
  }

  public abstract static class LoggerFactoryHolder {
    public static final LoggerFactory instance = new LoggerFactory();

    public static LoggerFactory getInstance() {
      return instance;
    }
  }

}
