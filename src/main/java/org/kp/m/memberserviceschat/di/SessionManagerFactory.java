/*
 * Dagger factory for the SessionManager with no inputs. Each get() asks MemberServicesChatModule
 * for it and throws NullPointerException on null. create() returns the single InstanceHolder
 * factory.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.commons.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory<SessionManager> {
  @Override
  public SessionManager get() {
    return providesKpSessionManager();
  }

  public static SessionManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static SessionManager providesKpSessionManager() {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesKpSessionManager());
  }

  public static abstract class InstanceHolder {
    public static final SessionManagerFactory INSTANCE = new SessionManagerFactory();

    public static SessionManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
