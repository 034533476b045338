/*
 * Supplies the SessionManager from WayfindingModule2's companion and fails on null. create()
 * always returns the one shared, stateless factory held in InstanceHolder, while each get() asks
 * the module again.
 */
package org.kp.m.wayfinding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

public final class KpSessionManagerFactory implements Factory<SessionManager> {
  @Override
  public SessionManager get() {
    return providesKpSessionManager();
  }

  public static KpSessionManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionManager providesKpSessionManager() {
    return Preconditions.checkNotNullFromProvides(WayfindingModule2.Companion.providesKpSessionManager());
  }

  public abstract static class InstanceHolder {
    public static final KpSessionManagerFactory INSTANCE = new KpSessionManagerFactory();
  }
}
