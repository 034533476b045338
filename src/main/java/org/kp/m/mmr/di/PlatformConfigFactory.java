/*
 * Being abstract, this class has no instances and defines no get of its own. Callers use the
 * static method, which asks MmrModule for the PlatformConfigProvider and throws on a null result.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider;

public abstract class PlatformConfigFactory implements Factory<PlatformConfigProvider> {
  public static PlatformConfigProvider providesPlatformConfig(MmrModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPlatformConfig());
  }
}
