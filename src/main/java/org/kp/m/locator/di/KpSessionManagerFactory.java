/*
 * Supplies a SessionManager straight from the module's argument-free providesKpSessionManager, and
 * throws if that returns null.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

@SuppressWarnings("unchecked")
public final class KpSessionManagerFactory implements Factory<SessionManager> {
  public final LocatorDiModule component;

  public KpSessionManagerFactory(LocatorDiModule component) {
    this.component = component;
  }

  @Override
  public SessionManager get() {
    // No providers are held, so the result depends only on the module call.
    return providesKpSessionManager(component);
  }

  public static KpSessionManagerFactory create(LocatorDiModule component) {
    return new KpSessionManagerFactory(component);
  }

  public static SessionManager providesKpSessionManager(LocatorDiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesKpSessionManager());
  }
}
