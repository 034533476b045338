/*
 * Being abstract, this class cannot be instantiated directly, so callers use the static method.
 * That method returns CoreModule.Companion.providesKillSwitch() and throws if the result is null.
 */
package org.kp.m.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.domain.killswitch.KillSwitch;

public abstract class KillSwitchFactory implements Factory<KillSwitch> {
  public static KillSwitch providesKillSwitch() {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providesKillSwitch());
  }

}
