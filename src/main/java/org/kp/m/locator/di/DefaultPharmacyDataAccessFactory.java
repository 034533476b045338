/*
 * Supplies a DefaultPickupPharmacyManager by handing a logger from its provider to the module's
 * provideDefaultPharmacyDataAccess, and rejects a null result.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings("unchecked")
public final class DefaultPharmacyDataAccessFactory implements Factory<DefaultPickupPharmacyManager> {
  public final LocatorDiModule component;

  public final Provider<KaiserDeviceLog> logProvider;

  public DefaultPharmacyDataAccessFactory(LocatorDiModule component,
      Provider<KaiserDeviceLog> logProvider) {
    this.component = component;
    this.logProvider = logProvider;
  }

  @Override
  public DefaultPickupPharmacyManager get() {
    // Reads the log provider on every call, so each call runs the module method once more.
    return provideDefaultPharmacyDataAccess(component, logProvider.get());
  }

  public static DefaultPharmacyDataAccessFactory create(LocatorDiModule component,
      Provider<KaiserDeviceLog> logProvider) {
    // Same as the constructor; the provider is not read here.
    return new DefaultPharmacyDataAccessFactory(component, logProvider);
  }

  public static DefaultPickupPharmacyManager provideDefaultPharmacyDataAccess(LocatorDiModule instance,
      KaiserDeviceLog log) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPharmacyDataAccess(log));
  }
}
