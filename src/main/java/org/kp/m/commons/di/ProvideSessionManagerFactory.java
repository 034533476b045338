/*
 * Supplies the SessionManager that SessionModule provides, through an instance get() or the static
 * providesKpSessionManager.
 */
package org.kp.m.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

public final class ProvideSessionManagerFactory implements Factory<SessionManager> {
  public final SessionModule module;

  public ProvideSessionManagerFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return providesKpSessionManager(module);
  }

  public static ProvideSessionManagerFactory create(SessionModule module) {
    return new ProvideSessionManagerFactory(module);
  }

  public static SessionManager providesKpSessionManager(SessionModule instance) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so callers never receive a null SessionManager.
    return Preconditions.checkNotNullFromProvides(instance.providesKpSessionManager());
  }
}
