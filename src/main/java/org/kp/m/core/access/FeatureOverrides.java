package org.kp.m.core.access;

/**
 * Stores overrides for feature toggles.
 */
public interface FeatureOverrides {

  /** Sets an override for the given feature toggle. */
  void setFeatureEnabled(FeatureToggle feature, boolean enabled);

  /**
   * Returns {@code true} if the feature toggle is enabled.
   */
  boolean isFeatureEnabled(FeatureToggle feature);

  /** Removes all overrides. */
  void clearAllOverrides();
}
