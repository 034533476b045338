/*
 * Exposes the NavigationLauncher from NavigationModule's shared instance as a Dagger Factory, with
 * one shared factory object held in FactoryHolder. Each get() asks the module again and throws a
 * NullPointerException if the module returns null.
 */
package org.kp.designsystem.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

@SuppressWarnings("unchecked")
public final class NavigateToDesignSystemFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToDesignSystem();
  }

  public static NavigateToDesignSystemFactory create() {
    return NavigateToDesignSystemFactory.FactoryHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToDesignSystem() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.instance.providesNavigateToDesignSystem());
  }

  public abstract static class FactoryHolder {
    public static final NavigateToDesignSystemFactory instance = new NavigateToDesignSystemFactory();

    public static NavigateToDesignSystemFactory getInstance() {
      return instance;
    }
  }
}
