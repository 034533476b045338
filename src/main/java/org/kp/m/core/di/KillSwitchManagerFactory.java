/*
 * Being abstract, this class cannot be created directly. Its static method returns the
 * FeatureStore from CoreModule.Companion.providesKillSwitchManager and throws if that is null.
 */
package org.kp.m.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.domain.killswitch.FeatureStore;

public abstract class KillSwitchManagerFactory implements Factory<FeatureStore> {
  public static FeatureStore providesKillSwitchManager() {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providesKillSwitchManager());
  }

}
