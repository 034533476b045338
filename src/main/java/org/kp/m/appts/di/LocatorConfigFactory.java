/*
 * Supplies a LocationsProviderConfig from an AppointmentDetailModule instance: get() calls its
 * provideLocatorConfig and needs no other dependencies.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;

import org.kp.m.locationsprovider.config.LocationsProviderConfig;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class LocatorConfigFactory implements Factory<LocationsProviderConfig> {
  /**
   * Fixed at construction; the only input this factory needs.
   */
  public final AppointmentDetailModule locatorComponent;

  public LocatorConfigFactory(AppointmentDetailModule locatorComponent) {
    this.locatorComponent = locatorComponent;
  }

  @Override
  public LocationsProviderConfig get() {
    return provideLocatorConfig(locatorComponent);
  }

  public static LocatorConfigFactory create(AppointmentDetailModule locatorComponent) {
    return new LocatorConfigFactory(locatorComponent);
  }

  public static LocationsProviderConfig provideLocatorConfig(
      AppointmentDetailModule locatorComponent) {
    // The module call takes no arguments and repeats on every get(); a null config triggers
    // NullPointerException.
    return checkNotNullFromProvides(locatorComponent.provideLocatorConfig());
  }
}
