/*
 * Supplies a SessionManager from the module's providesKpSessionManager, which takes no arguments,
 * and null-checks it. Because Factory extends Provider, this factory fits any
 * Provider<SessionManager> parameter of the other factories here.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

public final class KpSessionManagerFactory implements Factory<SessionManager> {
  public final AppointmentsDiModule component;

  public KpSessionManagerFactory(AppointmentsDiModule component) {
    this.component = component;
  }

  @Override
  public SessionManager get() {
    return providesKpSessionManager(component);
  }

  public static KpSessionManagerFactory create(AppointmentsDiModule component) {
    return new KpSessionManagerFactory(component);
  }

  public static SessionManager providesKpSessionManager(AppointmentsDiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesKpSessionManager());
  }
}
