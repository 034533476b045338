/*
 * Hands out one shared factory through create(), while each get() or newInstance() builds a new
 * AboutKpRepositoryImpl, which needs no dependencies.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.repository;

import dagger.internal.Factory;

public final class AboutKpRepositoryImpl_Factory implements Factory {
  @Override
  public AboutKpRepositoryImpl get() {
    return newInstance();
  }

  public static AboutKpRepositoryImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AboutKpRepositoryImpl newInstance() {
    return new AboutKpRepositoryImpl();
  }

  /**
   * Static nested holder; the JVM initializes INSTANCE on first access to this class.
   */
  public abstract static class InstanceHolder {
    public static final AboutKpRepositoryImpl_Factory INSTANCE = new AboutKpRepositoryImpl_Factory();

    public static AboutKpRepositoryImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
