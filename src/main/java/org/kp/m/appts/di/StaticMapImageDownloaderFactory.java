/*
 * Holds a static helper that asks AppointmentsDiModule for a StaticMapFetcher, with no inputs, and
 * throws if the module returns null.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.staticmap.StaticMapFetcher;

public abstract class StaticMapImageDownloaderFactory implements Factory<StaticMapFetcher> {
  public static StaticMapFetcher provideStaticMapImageDownloader(AppointmentsDiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStaticMapImageDownloader());
  }
}
