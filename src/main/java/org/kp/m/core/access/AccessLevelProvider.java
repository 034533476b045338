package org.kp.m.core.access;

/**
 * Resolves the {@link FeatureAccessLevel} for a {@link Feature}.
 */
public interface AccessLevelProvider {

  /**
   * Returns the current {@link FeatureAccessLevel} for the given {@link Feature}.
   */
  FeatureAccessLevel getAccessLevel(Feature feature);
}
