/*
 * Supplies a LocationHelper by handing the device log from its provider to the module's
 * provideLocationUtil, and rejects a null result. The helper it yields is the type
 * PharmacyDetailViewModelFactory asks for through its utilProvider.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.util.LocationHelper;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationUtilFactory implements Factory<LocationHelper> {
  public final LocatorDiModule module;

  public final Provider<KaiserDeviceLog> logProvider;

  public LocationUtilFactory(LocatorDiModule module, Provider<KaiserDeviceLog> logProvider) {
    this.module = module;
    this.logProvider = logProvider;
  }

  @Override
  public LocationHelper get() {
    // The log is resolved from its provider on every call; whether the helper is new each time is
    // up to the module.
    return provideLocationUtil(module, logProvider.get());
  }

  public static LocationUtilFactory create(LocatorDiModule module,
      Provider<KaiserDeviceLog> logProvider) {
    return new LocationUtilFactory(module, logProvider);
  }

  public static LocationHelper provideLocationUtil(LocatorDiModule module, KaiserDeviceLog log) {
    return Preconditions.checkNotNullFromProvides(module.provideLocationUtil(log));
  }
}
