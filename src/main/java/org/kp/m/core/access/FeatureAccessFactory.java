/*
 * Dagger factory that builds a FeatureAccessChecker around a FeatureOverrides taken from the
 * injected provider, with static create and newInstance entry points.
 */
package org.kp.m.core.access;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeatureAccessFactory implements Factory<FeatureAccessChecker> {
  public final Provider<FeatureOverrides> overridesProvider;

  public FeatureAccessFactory(Provider<FeatureOverrides> overridesProvider) {
    this.overridesProvider = overridesProvider;
  }

  @Override
  public FeatureAccessChecker get() {
    // The overrides are fetched at each call, not at construction, and each call builds a new
    // checker.
    return newInstance(overridesProvider.get());
  }

  public static FeatureAccessFactory create(Provider<FeatureOverrides> overridesProvider) {
    return new FeatureAccessFactory(overridesProvider);
  }

  public static FeatureAccessChecker newInstance(FeatureOverrides overrides) {
    return new FeatureAccessChecker(overrides);
  }
}
