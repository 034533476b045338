/*
 * Supplies a ColoradoFilterHolder straight from the module's argument-free providesLocatorUtility.
 * A null result is rejected with NullPointerException.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.locator.utils.ColoradoFilterHolder;

@SuppressWarnings("unchecked")
public final class LocatorUtilityFactory implements Factory<ColoradoFilterHolder> {
  public final LocatorDiModule component;

  public LocatorUtilityFactory(LocatorDiModule component) {
    this.component = component;
  }

  @Override
  public ColoradoFilterHolder get() {
    // No providers are held, so every call is just the module call.
    return providesLocatorUtility(component);
  }

  public static LocatorUtilityFactory create(LocatorDiModule component) {
    return new LocatorUtilityFactory(component);
  }

  public static ColoradoFilterHolder providesLocatorUtility(LocatorDiModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLocatorUtility());
  }
}
