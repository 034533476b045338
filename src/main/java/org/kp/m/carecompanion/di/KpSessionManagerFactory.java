/*
 * Hands out the SessionManager that CareCompanionModule.Companion provides, and needs no inputs.
 * create() always returns the one shared factory in InstanceHolder. get() and the static method
 * call the module each time and throw NullPointerException on a null result.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

public final class KpSessionManagerFactory implements Factory<SessionManager> {
  @Override
  public SessionManager get() {
    return providesKpSessionManager();
  }

  public static KpSessionManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static SessionManager providesKpSessionManager() {
    return Preconditions.checkNotNullFromProvides(
        CareCompanionModule.Companion.providesKpSessionManager());
  }

  public abstract static class InstanceHolder {
    public static final KpSessionManagerFactory INSTANCE = new KpSessionManagerFactory();

    public static KpSessionManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
