/*
 * Supplies UserFeatureConfig from a SessionModule.SessionProviders method that takes no inputs;
 * the factory holds no state, so create() hands out one shared instance kept in InstanceHolder.
 */
package org.kp.m.session.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.config.UserFeatureConfig;

public final class CommonsConfigFactory implements Factory<UserFeatureConfig> {
  @Override
  public UserFeatureConfig get() {
    return providesCommonsConfig();
  }

  public static CommonsConfigFactory create() {
    return InstanceHolder.getInstance();
  }

  public static UserFeatureConfig providesCommonsConfig() {
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.providesCommonsConfig());
  }

  public abstract static class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first used.
     */
    public static final CommonsConfigFactory INSTANCE = new CommonsConfigFactory();

    public static CommonsConfigFactory getInstance() {
      return INSTANCE;
    }
  }
}
