/*
 * Supplies an AlertManager from MmrModule.providesAlertManager, which takes no inputs. Both get
 * and the static method go through that call and throw if it returns null.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.model.alerts.AlertManager;

public final class AlertManagerFactory implements Factory<AlertManager> {
  public final MmrModule module;

  public AlertManagerFactory(MmrModule module) {
    this.module = module;
  }

  @Override
  public AlertManager get() {
    return providesAlertManager(module);
  }

  public static AlertManagerFactory create(MmrModule module) {
    return new AlertManagerFactory(module);
  }

  public static AlertManager providesAlertManager(MmrModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAlertManager());
  }
}
