/*
 * Dagger factory for OnPremBeaconSettings that takes no inputs and delegates to
 * LocationsProviderModule.Companion.
 */
package org.kp.m.locationsprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.locationsprovider.arrivalnotification.local.OnPremBeaconSettings;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnPremBeaconRepoFactory implements Factory<OnPremBeaconSettings> {
  @Override
  public OnPremBeaconSettings get() {
    return providesOnPremBeaconNotificationLocalRepo();
  }

  public static OnPremBeaconRepoFactory create() {
    // Returns the one shared factory from InstanceHolder, because a factory with no providers
    // holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static OnPremBeaconSettings providesOnPremBeaconNotificationLocalRepo() {
    return Preconditions.checkNotNullFromProvides(LocationsProviderModule.Companion.providesOnPremBeaconNotificationLocalRepo());
  }

  // The JVM initializes the holder class on first access, so INSTANCE is created lazily and only
  // once.
  private static final class InstanceHolder {
    static final OnPremBeaconRepoFactory INSTANCE = new OnPremBeaconRepoFactory();
  }
}
