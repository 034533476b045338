/*
 * Supplies an AlertManager by delegating to AppModule.Companion and rejecting a null result; since
 * it takes no inputs, create hands out one shared factory instance.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.model.alerts.AlertManager;

public final class AlertManagerFactory implements Factory<AlertManager> {

  @Override
  public AlertManager get() {
    return provideAlertManager();
  }

  public static AlertManagerFactory create() {
    return InstanceHolder.instance();
  }

  public static AlertManager provideAlertManager() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAlertManager());
  }

  public static abstract class InstanceHolder {

    public static final AlertManagerFactory INSTANCE = new AlertManagerFactory();

    public static AlertManagerFactory instance() {
      return INSTANCE;
    }
  }
}
