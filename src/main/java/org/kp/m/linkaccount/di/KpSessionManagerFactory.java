/*
 * Exposes the module's session manager to the component graph through one shared, stateless
 * factory. Both get() and the static method go to the module on every call, and a null is rejected
 * by the provides check.
 */
package org.kp.m.linkaccount.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class KpSessionManagerFactory implements Factory<SessionManager> {
  @Override
  public SessionManager get() {
    return providesKpSessionManager();
  }

  public static KpSessionManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionManager providesKpSessionManager() {
    return Preconditions.checkNotNullFromProvides(LinkAccountModule.Companion.providesKpSessionManager());
  }

  // Holds the single factory instance, created when this holder is first initialized.
  public abstract static class InstanceHolder {
    public static final KpSessionManagerFactory INSTANCE = new KpSessionManagerFactory();
  }
}
