/*
 * Supplies the SessionManager that FindDoctorModule.Companion.providesKpSessionManager returns,
 * after a null check. It needs no inputs, so create() returns the one InstanceHolder instance.
 */
package org.kp.m.finddoctor.di;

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
    // SessionManager is also the type that AemContentDelegateFactory,
    // ProviderDetailViewModelFactory and others take through their providers.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesKpSessionManager());
  }

  public abstract static class InstanceHolder {
    public static final KpSessionManagerFactory INSTANCE = new KpSessionManagerFactory();

    public static KpSessionManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
