/*
 * Exposes only the static providesPlatformConfig, which returns the module's
 * PlatformConfigProvider and throws NullPointerException if it is null; the class is abstract and
 * cannot be instantiated.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider;

public abstract class PlatformConfigFactory implements Factory<PlatformConfigProvider> {
  public static PlatformConfigProvider providesPlatformConfig() {
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.providesPlatformConfig());
  }
}
