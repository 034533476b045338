/*
 * Builds NavigationComponent instances from a map of destination classes to providers. The Builder
 * must receive that map before build(), which pairs it with a new NavigatorModule. Each
 * providesNavigator call then passes the module and the map to NavigationModuleProviders to obtain
 * a Navigator.
 */
package org.kp.m.navigation.di;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.app.navigation.NavigationDestination;

public abstract class DaggerNavigationComponent {

  public static NavigationComponent.Builder builder() {
    return new Builder();
  }

  public static final class NavigationComponentImpl implements NavigationComponent {
    public final NavigatorModule navigationModule;

    public final Map<Class<? extends NavigationDestination>, Provider> navigationMappings;

    public final NavigationComponentImpl navigationComponentImpl = this;

    public NavigationComponentImpl(NavigatorModule navigationModuleParam,
        Map<Class<? extends NavigationDestination>, Provider> navigationMappingsParam) {
      this.navigationModule = navigationModuleParam;
      this.navigationMappings = navigationMappingsParam;
    }

    @Override
    public Navigator providesNavigator() {
      // Delegates on every call instead of keeping a Navigator in a field.
      return NavigationModuleProviders.providesNavigator(navigationModule, navigationMappings);
    }
  }

  public static final class Builder implements NavigationComponent.Builder {
    public Map<Class<? extends NavigationDestination>, Provider> navigationMappings;

    public Builder() {
    }

    @Override
    public NavigationComponent build() {
      // Throws if navigationMappings was never set, so build() cannot succeed before
      // navigationMappings() has been called.
      Preconditions.checkBuilderRequirement(navigationMappings, Map.class);
      // A new NavigatorModule is created for each build, so components share no module instance.
      return new NavigationComponentImpl(new NavigatorModule(), navigationMappings);
    }

    @Override
    public Builder navigationMappings(Map<Class<? extends NavigationDestination>, Provider> navigationMappings) {
      // A null map is rejected here at once, and returning this allows chained calls.
      this.navigationMappings = Preconditions.checkNotNull(navigationMappings);
      return this;
    }
  }
}
