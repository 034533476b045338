/*
 * Dagger factory method that asks a QualtricsModule for its PlatformConfigProvider; Preconditions
 * turns a null result into a NullPointerException instead of returning it.
 */
package org.kp.m.qualtrics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class PlatformConfigRepositoryModule implements Factory<PlatformConfigProvider> {

  public static PlatformConfigProvider providesPlatformConfigRepository(QualtricsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPlatformConfigRepository());
  }
}
