/*
 * A static bridge from the component to NavigatorModule. It casts the typed map to a raw Map for
 * providesNavigator, and throws if that method returns null.
 */
package org.kp.m.navigation.di;

import java.util.Map;

import javax.inject.Provider;

import org.kp.app.navigation.NavigationDestination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NavigationModuleProviders implements Factory<Navigator> {
  public static Navigator providesNavigator(NavigatorModule instance,
      Map<Class<? extends NavigationDestination>, Provider> availableLaunchers) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigator((Map) availableLaunchers));
  }
}
